/*
 * Focus listener on the confirm-password field. It removes any error shown on the field when the
 * field loses focus, and gaining focus leaves the error in place.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.account;

import android.view.View;

class ConfirmFocusListener implements View.OnFocusChangeListener {
    final ModifyPasswordFragment fragment;

    ConfirmFocusListener(ModifyPasswordFragment fragment) {
        this.fragment = fragment;
    }

	@Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            fragment.confirmPassword.setError(null);
        }

    }
}
