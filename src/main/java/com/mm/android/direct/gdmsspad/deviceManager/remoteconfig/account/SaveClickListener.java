/*
 * Click listener for the title bar's save button. It starts validation and the password change
 * through the fragment's saveNewPassword.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.account;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final ModifyPasswordFragment fragment;

    SaveClickListener(ModifyPasswordFragment fragment) {
        this.fragment = fragment;
    }

	@Override
    public void onClick(View v) {
        fragment.saveNewPassword();
    }
}
