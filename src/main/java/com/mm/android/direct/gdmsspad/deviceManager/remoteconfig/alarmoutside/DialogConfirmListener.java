/*
 * Handles the confirm button of the dialog built by AlarmConfirmDialogRunnable. When that
 * runnable's refreshOnConfirm flag is set, confirming closes the fragment; otherwise the click
 * only dismisses the dialog.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutside;

import android.content.DialogInterface;

class DialogConfirmListener implements android.content.DialogInterface.OnClickListener {
    final AlarmConfirmDialogRunnable dialogTask;

    DialogConfirmListener(AlarmConfirmDialogRunnable dialogTask) {
        super();
        this.dialogTask = dialogTask;
    }


    public void onClick(DialogInterface dialog, int which) {
        if (dialogTask.refreshOnConfirm) {
            dialogTask.fragment.closeFragment();
        }
    }
}
