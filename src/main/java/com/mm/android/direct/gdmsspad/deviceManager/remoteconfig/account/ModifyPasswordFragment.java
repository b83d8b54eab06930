/*
 * Screen for changing a device's login password. onCreateView loads the device named by the
 * deviceId argument and wires the title buttons, the fields and the helper listeners. The save
 * button calls saveNewPassword, which validates the entries, shows a wait dialog and asks
 * ModifyPasswordManager for the change, with this fragment as the callback. onModifyPasswordResult
 * then either stores the new password and leaves the page, or shows the error as a toast. The
 * three password fields and the strength bar are package-visible so the listener classes in this
 * package can reach them.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.account;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.logic.utility.ErrorMessages;
import com.mm.android.direct.gdmsspad.widget.PwdStrengthBar.PwdStrengthBar;
import com.mm.android.direct.nmsshdlite.R;
import com.mm.buss.account.ModifyPasswordCallback;
import com.mm.buss.account.ModifyPasswordManager;
import com.mm.buss.session.SessionManager;
import com.mm.common.baseClass.BaseFragment;
import com.mm.device.DeviceInfo;
import com.mm.device.DeviceManager;
import com.mm.logic.utility.GeneralUtility;

public class ModifyPasswordFragment extends BaseFragment implements ModifyPasswordCallback{
    /**
     * Kept so the device can be reloaded from DeviceManager after a successful change.
     */
    private int deviceId;
    private DeviceInfo device;

    EditText oldPassword;

    EditText newPassword;

    EditText confirmPassword;

    PwdStrengthBar strengthBar;

    private void initDevice() {
        // A missing argument gives -1; if no device is found, device stays null and
        // saveNewPassword shows a dialog that closes the page.
        deviceId = getArguments().getInt("deviceId", -1);

        loadDevice(deviceId);
    }

    private void loadDevice(int id) {
        device = DeviceManager.getInstance().getDevice(id);
    }

    @Override
    protected View onCreateChildView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.modify_password, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The device is loaded before the views and listeners exist, so it is set before any save
        // click can arrive.
        initDevice();
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        TextView title = (TextView) view.findViewById(R.id.title_center);
        title.setText(R.string.remote_type_account_pwd_modify);

        // back
        ImageView btn = (ImageView) view.findViewById(R.id.title_left_image);
        btn.setBackgroundResource(R.drawable.title_btn_back);
        btn.setOnClickListener(new BackClickListener(this));

        // save & apply
        ImageView save = (ImageView) view.findViewById(R.id.title_right_image);
        save.setBackgroundResource(R.drawable.title_save_btn);
        save.setVisibility(View.VISIBLE);
        save.setOnClickListener(new SaveClickListener(this));

        oldPassword = (EditText) view.findViewById(R.id.password_old_text);
        newPassword = (EditText) view.findViewById(R.id.password_new_text);
        confirmPassword = (EditText) view
                .findViewById(R.id.password_confirm_text);
        confirmPassword.setOnFocusChangeListener(new ConfirmFocusListener(this));

        strengthBar = (PwdStrengthBar) view
                .findViewById(R.id.device_new_pwd_strength);
        newPassword.addTextChangedListener(new PasswordTextWatcher(this));
        newPassword.setOnFocusChangeListener(new NewPasswordFocusListener(this));
        // The strength bar starts hidden and is made visible only while the new-password field has
        // focus.
        strengthBar.setVisibility(View.GONE);
    }
    
    /**
     * Shared by the back button and the error dialog. It hides the progress dialog before popping
     * this fragment from the back stack.
     */
    final void closePage() {
        hideLoading();
        getFragmentManager().popBackStack();
    }
    
    private void hideLoading() {
        hideProgressDialog();
    }

    final void saveNewPassword() {
		// Both entries are trimmed, so leading or trailing spaces never become part of the
		// password.
		final String newPasswordStr = newPassword.getText().toString().trim();
		final String confirmStr = confirmPassword.getText().toString().trim();
		
		// Only 60001, 60002 and 60003 are handled, each with its own toast and an early return.
		// Any other result falls through to the save step.
		int verifyResult = GeneralUtility.validatePassword(newPasswordStr, confirmStr);
		
		if (verifyResult == 60001) {
			showToast(getResources().getString(R.string.common_msg_pwd_modify_dif_pwd));
			return;
		}else if (verifyResult == 60002) {
			showToast(getResources().getString(R.string.device_password_rule));
			return;
		}else if (verifyResult == 60003) {
			showToast(getResources().getString(R.string.device_password_rule_length));
			return;
		}
        // Any earlier progress dialog is hidden before a new one may be shown below.
        hideProgressDialog();
        // Without a device the manager is not called; the timeout message is shown in a dialog
        // that closes the page on confirm.
        if (device == null) {
        	showErrorDialog (R.string.common_msg_connect_timeout, true);
        } else {
            showProgressDialog(R.string.common_msg_wait,false);
            // The old password is read and trimmed at call time, and the outcome arrives later in
            // onModifyPasswordResult.
            ModifyPasswordManager.getInstance().modifyPassword(
                device, oldPassword.getText().toString().trim(), newPasswordStr,
            		ModifyPasswordFragment.this);
        }
    }
    
    private void showErrorDialog(int msgId, boolean finishPageAfterClickConfirm) {
        // Posting through runOnUiThread lets this be called off the UI thread; the runnable itself
        // skips a detached fragment.
        getActivity().runOnUiThread(new ErrorDialogRunnable(this, msgId, finishPageAfterClickConfirm));
    }

    private void clearFields() {
        // The fields are cleared through mHandler, not inline.
        mHandler.post(new ClearFieldsRunnable(this));
    }

    @Override
    public void onModifyPasswordResult(int result) {
        hideProgressDialog();
        // 0 is success. One specific code gets a no-permission prefix, and every other code is
        // turned into text by ErrorMessages.
        if (result == 0) {
            // The new password is read from the field here, before clearFields queues the step
            // that empties it.
            device.setPassword(newPassword.getText().toString().trim());
            DeviceManager.getInstance().updateDevice(device);
            // Reloads the device so this fragment holds the copy stored by updateDevice.
            loadDevice(deviceId);
            clearFields();
            // Drops the session stored under this device's name.
            SessionManager.getInstance().clearSession(device.getDeviceName());
            showToast(R.string.common_msg_pwd_modify_success);
            // Pops the back stack directly instead of through closePage; the progress dialog was
            // already hidden at the top of the method.
            getFragmentManager().popBackStack();
        } else if (result == -2147483623) {
            // no permission for this account
            showToast(getString(R.string.common_msg_no_permission) + "," + ErrorMessages.getErrorMessage(result, getActivity()));
        } else {
        	// The toast shows ErrorMessages' text for the raw code; the branch above adds the
        	// no-permission string and a comma before it.
        	showToast(ErrorMessages.getErrorMessage(result, getActivity()));
        }
    }

	@Override
	public void handleMessege(Message msg) {
		
	}
}
