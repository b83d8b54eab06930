/*
 * Confirm handler that resets every name-resolution policy, then removes all devices through
 * MainActivity, then cancels the dialog.
 */
package com.mm.android.direct.gdmsspad;

import android.content.DialogInterface;
import android.util.Log;

import com.mm.Component.NameSolution.INameSolution;

class ResetPolicyDialogListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	ResetPolicyDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Logged under the tag "nxw".
		Log.i("nxw", "policy reset");

		// reset policy
		INameSolution.instance().resetAllPolicy();

		// remove all devices
		activity.removeAllDevices();
		dialog.cancel();
	}
}
