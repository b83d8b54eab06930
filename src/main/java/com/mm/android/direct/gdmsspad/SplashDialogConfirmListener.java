package com.mm.android.direct.gdmsspad;

import com.mm.android.direct.gdmsspad.widget.dialog.AlertDialog2;
import com.mm.android.direct.gdmsspad.widget.dialog.AlertDialogListener;

class SplashDialogConfirmListener implements AlertDialogListener {
	final SplashActivity activity;

	SplashDialogConfirmListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDialogClick(AlertDialog2 dialog, int buttonWhich) {
		// Every button continues to the next screen; buttonWhich is not checked.
		activity.navigateNext();
	}
}
