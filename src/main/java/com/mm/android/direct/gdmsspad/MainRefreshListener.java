package com.mm.android.direct.gdmsspad;

import com.mm.common.dialog.AlertDialog2;
import com.mm.common.dialog.DialogClickListener;

class MainRefreshListener implements DialogClickListener {
	final MainActivity activity;

	MainRefreshListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(AlertDialog2 dialog, int which) {
		// Every button exits the app; which is not checked.
		activity.exitApp();
	}
}
