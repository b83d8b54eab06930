/*
 * A click listener that finishes the QR code activity it holds, which closes that activity from
 * whatever view the listener is set on.
 */
package com.mm.android.direct.gdmsspad.deviceManager;

import android.view.View;

/** Closes the QR code. */
class QRCodeConfirmListener implements View.OnClickListener {

	final QRCodeActivity activity;

	QRCodeConfirmListener(QRCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
