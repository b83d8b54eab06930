/*
 * Handles the confirm button of the error dialog built by TeleConfigErrorDialogTask, reporting
 * back to the list fragment.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig;

import android.content.DialogInterface;

class TeleConfigErrorDialogListener implements DialogInterface.OnClickListener {

    final TeleConfigErrorDialogTask errorTask;

    TeleConfigErrorDialogListener(TeleConfigErrorDialogTask errorTask) {
        this.errorTask = errorTask;
    }

    @Override
    public void onClick(DialogInterface di, int i) {
        // Only errors raised as cancelable call onErrorConfirmed; for the rest the button just
        // dismisses the dialog.
        if (errorTask.cancelable) {
            errorTask.fragment.onErrorConfirmed();
        }
    }

}
