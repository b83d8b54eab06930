/*
 * Positive-button handler for the dialog built by ErrorDialogRunnable; it reads that runnable's
 * flag to decide whether confirming also closes the fragment.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmmotion;

import android.content.DialogInterface;

class DialogConfirmClickListener implements DialogInterface.OnClickListener {
	final ErrorDialogRunnable dialog;

	DialogConfirmClickListener(ErrorDialogRunnable errorDialogRunnable) {
		dialog = errorDialogRunnable;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// When the flag is false, the dialog just dismisses and the screen stays open.
		if (this.dialog.finishOnConfirm) {
			this.dialog.fragment.closeFragment();
		}
	}
}
