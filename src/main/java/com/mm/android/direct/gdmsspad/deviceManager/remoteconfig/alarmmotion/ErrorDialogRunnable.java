/*
 * Runnable that shows a message dialog on the fragment's activity with a single confirm button,
 * whose DialogConfirmClickListener closes the fragment when finishOnConfirm is set. It skips the
 * dialog entirely if the fragment reports isDetached.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmmotion;

import android.app.AlertDialog;

import com.mm.android.direct.nmsshdlite.R;

/**
 * 显示错误弹出框
 */
class ErrorDialogRunnable implements Runnable {

	
	final AlarmMotionFragment fragment;
	final int messageId;
	/**
	 * When true, pressing confirm leaves the screen through closeFragment.
	 */
	final boolean finishOnConfirm;

	ErrorDialogRunnable(AlarmMotionFragment alarmMotionFragment, int messageId, boolean finishOnConfirm) {
		fragment = alarmMotionFragment;
		this.messageId = messageId;
		this.finishOnConfirm = finishOnConfirm;
	}

	@Override
	public void run() {
		if (!this.fragment.isDetached()) {
			try {
				// setCancelable(false) forces the user through the confirm button, so the
				// finishOnConfirm choice is always applied.
				new AlertDialog.Builder(this.fragment.getActivity()).setTitle(R.string.common_msg_title).setMessage(this.messageId)
						.setCancelable(false).setPositiveButton(R.string.common_confirm, new DialogConfirmClickListener(this)).show();
			} catch (Exception ex) {
				// Failures while building or showing the dialog are only logged, and the runnable
				// ends quietly.
				ex.printStackTrace();
			}

		}
	}
}
