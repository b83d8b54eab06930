/*
 * AlertDialog2 button handler that calls DoorActivity.exitApp for any button it is attached to,
 * without checking which button was pressed.
 */
package com.mm.android.direct.gdmsspad.door;

import com.mm.common.dialog.AlertDialog2;
import com.mm.common.dialog.DialogClickListener;

/** Confirming the exit question ends the app. */
class ExitDialogListener implements DialogClickListener {

    final DoorActivity activity;

    ExitDialogListener(DoorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(AlertDialog2 dialog, int which) {
        activity.exitApp();
    }
}
