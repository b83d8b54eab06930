/*
 * Confirm-button handler for the clear-country question, acting on the DoorActivity it was built
 * with.
 */
package com.mm.android.direct.gdmsspad.door;

import android.content.DialogInterface;

import com.mm.Component.NameSolution.INameSolution;

/** Clearing the country resets the name solution's policies and removes the stored devices. */
class ClearCountryConfirmListener implements DialogInterface.OnClickListener {

    final DoorActivity activity;

    ClearCountryConfirmListener(DoorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        INameSolution.instance().resetAllPolicy();
        activity.clearDevices();
        // The dialog is closed only after the policies are reset and then the devices are cleared.
        dialog.cancel();
    }
}
