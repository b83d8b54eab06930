package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutline;

import android.content.DialogInterface;

class ConfirmDialogClickListener
  implements DialogInterface.OnClickListener
{
  final ErrorDialogRunnable dialogRunnable;
  
  ConfirmDialogClickListener(ErrorDialogRunnable paramErrorDialogRunnable)
  {
    this.dialogRunnable = paramErrorDialogRunnable;
  }
  
  /**
   * Without backOnConfirm, confirming just closes the dialog and the user stays on the page.
   */
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    if (this.dialogRunnable.backOnConfirm) {
      this.dialogRunnable.fragment.onBackPressedAction();
    }
  }
}
