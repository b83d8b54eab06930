/*
 * Confirm handler for the push update prompt. When the dialog reports a click, it queues
 * RepushRunnable on the fragment's activity UI thread; the dialog and button value are not
 * checked.
 */
package com.mm.android.direct.gdmsspad.preview;

import com.mm.common.dialog.AlertDialog2;
import com.mm.common.dialog.DialogClickListener;

class RepushConfirmCallback
  implements DialogClickListener
{
  final RepushDialogRunnable dialogRunnable;

  RepushConfirmCallback(RepushDialogRunnable dialogRunnable)
  {
    this.dialogRunnable = dialogRunnable;
  }

  @Override
  public void onClick(AlertDialog2 dialog, int which)
  {
    this.dialogRunnable.fragment.mActivity.runOnUiThread(new RepushRunnable(this));
  }
}
