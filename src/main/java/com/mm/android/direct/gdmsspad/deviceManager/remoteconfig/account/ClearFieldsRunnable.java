/*
 * Runnable that empties the old, new and confirm password fields. The fragment posts it through
 * its handler after a successful change.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.account;

class ClearFieldsRunnable implements Runnable {
    final ModifyPasswordFragment fragment;

    ClearFieldsRunnable(ModifyPasswordFragment fragment) {
        this.fragment = fragment;
    }

	@Override
	public void run() {
        fragment.oldPassword.setText("");
        fragment.newPassword.setText("");
        fragment.confirmPassword.setText("");
    }
}
