/*
 * Handles the confirm button of the dialog that ShowMessageRunnable builds, and closes the
 * fragment's page only when that message was posted as cancelable.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmnet;

import android.content.DialogInterface;

class DialogOkClickListener
implements DialogInterface.OnClickListener {
    final ShowMessageRunnable runnable;

    DialogOkClickListener(ShowMessageRunnable showMessageRunnable) {
        this.runnable = showMessageRunnable;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (this.runnable.cancelable) {
            this.runnable.fragment.closePage();
        }
    }
}
