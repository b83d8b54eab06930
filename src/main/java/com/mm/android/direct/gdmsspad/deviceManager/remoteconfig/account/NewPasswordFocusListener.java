/*
 * Focus listener on the new-password field. It shows the strength bar while the field has focus
 * and sets it to GONE, freeing its layout space, when focus leaves.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.account;

import android.view.View;

class NewPasswordFocusListener implements View.OnFocusChangeListener {
    final ModifyPasswordFragment fragment;

    NewPasswordFocusListener(ModifyPasswordFragment fragment) {
        this.fragment = fragment;
    }

	@Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            fragment.strengthBar.setVisibility(View.VISIBLE);
        }
        else {
            fragment.strengthBar.setVisibility(View.GONE);
        }
    }
}
