/*
 * Handles the confirm button of the dialog built by ErrorDialogRunnable. It closes the password
 * page only when that runnable was created with finishPageAfterClickConfirm set; otherwise
 * pressing the button just dismisses the dialog.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.account;

import android.content.DialogInterface;

class DialogConfirmListener implements DialogInterface.OnClickListener {
    final ErrorDialogRunnable parent;

    DialogConfirmListener(ErrorDialogRunnable parent) {
        this.parent = parent;
    }

	@Override
    public void onClick(DialogInterface dialog, int which) {
        if (parent.finishPageAfterClickConfirm) {
            parent.fragment.closePage();
        }
    }
}
