/*
 * Handles the confirm button of the dialog built by ErrorDialogRunnable, reading that runnable's
 * fragment and backOnConfirm flag.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutline;

import android.content.DialogInterface;

class ConfirmDialogClickListener
  implements DialogInterface.OnClickListener
{
  final ErrorDialogRunnable dialogRunnable;
  
  ConfirmDialogClickListener(ErrorDialogRunnable dialogRunnable)
  {
    this.dialogRunnable = dialogRunnable;
  }
  
  public void onClick(DialogInterface dialog, int which)
  {
    // When backOnConfirm is false the click only closes the dialog; when true it also leaves the
    // page.
    if (this.dialogRunnable.backOnConfirm) {
      this.dialogRunnable.fragment.onBackPressedAction();
    }
  }
}
