/*
 * Dialog button handler that only cancels the dialog it belongs to; the stored activity is not
 * read here.
 */
package com.mm.android.direct.gdmsspad;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	CancelDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
