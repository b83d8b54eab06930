/*
 * Dialog button listener that ends the app through exitApp on the MainActivity it was built with.
 */
package com.mm.android.direct.gdmsspad;

import com.mm.common.dialog.AlertDialog2;
import com.mm.common.dialog.DialogClickListener;

class ExitDialogListener implements DialogClickListener {
	final MainActivity activity;

	ExitDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(AlertDialog2 dialog, int which) {
		// Every button exits the app; which is not checked.
		activity.exitApp();
	}
}
