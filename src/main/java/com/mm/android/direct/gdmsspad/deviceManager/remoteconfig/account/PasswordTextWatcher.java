/*
 * Forwards each finished edit of the password field to the fragment's strengthBar; the two other
 * callbacks do nothing.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.account;

import android.text.Editable;
import android.text.TextWatcher;

/** Shows the new password's strength as it is typed. */
class PasswordTextWatcher implements TextWatcher {

    final ModifyPasswordFragment fragment;

    PasswordTextWatcher(ModifyPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every change, so the bar always gets the whole current text, including an
        // empty string once the field is cleared.
        fragment.strengthBar.setPassword(s.toString());
    }
}
