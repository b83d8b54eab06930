/*
 * Turns the password protection of pushes on or off and keeps the state in private shared
 * preferences. The switch is only a view state drawn from "isOpen". Tapping it while on turns
 * protection off at once. Tapping it while off only reveals the password form, and protection
 * turns on only after the OK button accepts two matching, non-empty entries.
 */
package com.mm.android.direct.gdmsspad.localSetting;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.mm.android.direct.nmsshdlite.R;
import com.mm.common.baseClass.BaseFragment;
import com.mm.logic.LayoutResources;

/**
 * Password protection of pushes: on with a password typed twice, or off. Kept where the push
 * launch reads it ("dss_password": "password", "isOpen" 1 or 0).
 */
public class PasswordProtectionFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The "dss_password" preferences, opened in onCreateChildView before any click can arrive.
     */
    private SharedPreferences prefs;
    private View protectionSwitch;
    private View passwordLayout;
    private EditText passwordText;
    private EditText confirmText;

    @Override
    protected View onCreateChildView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(LayoutResources.localsetting_protection_fragment_layout, container, false);
        prefs = getActivity().getSharedPreferences("dss_password", Context.MODE_PRIVATE);
        protectionSwitch = view.findViewById(R.id.protection_switch);
        // The switch starts on only when "isOpen" holds exactly 1; a missing key counts as 0.
        protectionSwitch.setSelected(prefs.getInt("isOpen", 0) == 1);
        protectionSwitch.setOnClickListener(this);
        passwordLayout = view.findViewById(R.id.password_layout);
        passwordText = (EditText) passwordLayout.findViewById(R.id.password_text);
        confirmText = (EditText) passwordLayout.findViewById(R.id.password_confirm_text);
        // The OK button is the only other view that uses this listener, so every non-switch click
        // in onClick comes from it.
        passwordLayout.findViewById(R.id.password_ok).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.protection_switch) {
            if (protectionSwitch.isSelected()) {
                // Turning off writes "isOpen" 0 and removes the stored password in one synchronous
                // commit.
                prefs.edit().putInt("isOpen", 0).remove("password").commit();
                protectionSwitch.setSelected(false);
            } else {
                // Turning on waits for the form; the switch and the preferences stay unchanged
                // until OK passes both checks.
                passwordLayout.setVisibility(View.VISIBLE);
            }
            return;
        }
        String password = passwordText.getText().toString();
        // An empty first entry is refused before the two entries are compared.
        if (password.length() == 0) {
            showToast(R.string.local_cfg_pwd_null);
        } else if (!password.equals(confirmText.getText().toString())) {
            showToast(R.string.common_msg_pwd_modify_dif_pwd);
        } else {
            // Password and flag are written together, then the form is cleared and hidden, so it
            // opens empty next time.
            prefs.edit().putString("password", password).putInt("isOpen", 1).commit();
            protectionSwitch.setSelected(true);
            passwordText.setText("");
            confirmText.setText("");
            passwordLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleMessege(Message message) {
    }
}
