/*
 * Applies the outcome of a PtzOpenTask. It first hides the progress dialog. It then either shows
 * an error toast for result 105 or 104, or turns PTZ on and brings the rudder and PTZ control
 * views to the front.
 */
package com.mm.android.direct.gdmsspad.preview;

import android.view.View;

import com.company.NetSDK.INetSDK;
import com.mm.logic.utility.ErrorMessages;
import com.mm.android.direct.nmsshdlite.R;

class PlaybackResultRunnable implements Runnable
{
  final PtzOpenTask task;
  final int result;

   PlaybackResultRunnable(PtzOpenTask task, int result)
   {
     this.task = task;
    this.result = result;
   }

  @Override
  public void run()
  {
    this.task.fragment.hideProgressDialog();
    if (this.result == 105)
    {
      // For result 105, the network SDK's last error code is turned into text by ErrorMessages;
      // result 104 shows a fixed no-permission message.
      this.task.fragment.showToast(ErrorMessages.getErrorMessage(INetSDK.GetLastError(), this.task.fragment.getActivity()));
      return;
    }
    if (this.result == 104)
    {
      this.task.fragment.showToast(R.string.common_msg_no_permission);
      return;
    }
    // Any result other than 104 and 105 counts as success. PTZ is enabled in the play manager,
    // mIsPtzOpen is set, and the task's view is marked selected.
    this.task.fragment.mPlayManager.setPtzEnable(true);
    this.task.fragment.mIsPtzOpen = true;
    this.task.view.setSelected(true);
    this.task.fragment.mRudderView.setVisibility(View.VISIBLE);
    this.task.fragment.mRudderView.bringToFront();
    this.task.fragment.mPtzControlView.setVisibility(View.VISIBLE);
    this.task.fragment.mPtzControlView.bringToFront();
  }
}
