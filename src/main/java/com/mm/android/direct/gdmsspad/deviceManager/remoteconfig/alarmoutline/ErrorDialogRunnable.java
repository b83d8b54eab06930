/*
 * Shows a modal error dialog for the fragment when run, with messageRes as its text. Its confirm
 * button is wired to ConfirmDialogClickListener, which reads backOnConfirm.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutline;

import android.app.AlertDialog;

import com.mm.android.direct.nmsshdlite.R;

class ErrorDialogRunnable
  implements Runnable
{
  final AlarmIpcOutlineFragment fragment;
  final int messageRes;
  // when set, confirming the dialog leaves the page
  final boolean backOnConfirm;
  
  ErrorDialogRunnable(AlarmIpcOutlineFragment fragment, int messageRes, boolean backOnConfirm)
  {
    this.fragment = fragment;
    this.messageRes = messageRes;
    this.backOnConfirm = backOnConfirm;
  }
  
  public void run()
  {
    // Skips the dialog once the fragment is detached, when getActivity may no longer give a host.
    if (!this.fragment.isDetached()) {
      try
      {
        // setCancelable(false) means the dialog closes only through the confirm button, so
        // backOnConfirm is always applied.
        new AlertDialog.Builder(this.fragment.getActivity()).setTitle(R.string.common_msg_title).setMessage(this.messageRes).setCancelable(false).setPositiveButton(R.string.common_confirm, new ConfirmDialogClickListener(this)).show();
      }
      catch (Exception e)
      {
        // Failures are only printed, so callers see no error.
        e.printStackTrace();
      }
    }
  }
}
