/*
 * Dialog button handler that only cancels the dialog it is given, whichever button was pressed.
 */
package com.mm.android.direct.gdmsspad.door;

import android.content.DialogInterface;

/** Closes the clear-country question with no other effect. */
class ClearCountryCancelListener implements DialogInterface.OnClickListener {

    final DoorActivity activity;

    ClearCountryCancelListener(DoorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
