/*
 * Dialog button that opens the system wireless settings from the splash screen and expects a
 * result back.
 */
package com.mm.android.direct.gdmsspad;

import android.content.Intent;
import android.provider.Settings;

import com.mm.common.dialog.AlertDialog2;
import com.mm.common.dialog.DialogClickListener;

class SplashSettingsListener implements DialogClickListener {
	final SplashActivity activity;

	SplashSettingsListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(AlertDialog2 dialog, int buttonWhich) {
		Intent network = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
		// Request code 117 lets the splash activity recognise this return in onActivityResult.
		activity.startActivityForResult(network, 117);
	}
}
