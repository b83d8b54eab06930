/*
 * Confirm button of a splash dialog; moves the splash screen on to its next screen.
 */
package com.mm.android.direct.gdmsspad;

import com.mm.common.dialog.AlertDialog2;
import com.mm.common.dialog.DialogClickListener;

class SplashDialogConfirmListener implements DialogClickListener {
	final SplashActivity activity;

	SplashDialogConfirmListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(AlertDialog2 dialog, int buttonWhich) {
		activity.navigateNext();
	}
}
