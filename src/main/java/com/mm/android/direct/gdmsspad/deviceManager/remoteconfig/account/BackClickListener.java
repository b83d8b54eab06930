/*
 * Click listener for the title bar's back button. It calls closePage, which hides the progress
 * dialog and pops the password page off the back stack.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.account;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final ModifyPasswordFragment fragment;

    BackClickListener(ModifyPasswordFragment fragment) {
        this.fragment = fragment;
    }

	@Override
    public void onClick(View v) {
        fragment.closePage();
    }
}
