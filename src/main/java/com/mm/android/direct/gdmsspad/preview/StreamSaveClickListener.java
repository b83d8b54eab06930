/*
 * Shows the wait dialog on a click of the stream page's save button and hands the activity's
 * current device, channel and mStreamConfig to ConnectManager, whose STREAM_CONFIG message
 * StreamCustomActivity.onMessageEvent turns into a toast.
 */
package com.mm.android.direct.gdmsspad.preview;

import android.view.View;

import com.mm.controller.title.TitleListener;
import com.mm.android.direct.nmsshdlite.R;
import com.mm.buss.manager.ConnectManager;

class StreamSaveClickListener
  implements TitleListener
{
  final StreamCustomActivity activity;

  StreamSaveClickListener(StreamCustomActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onTitleClick(View view)
  {
    // The wait dialog is shown before the call, because setStreamConfig sends mStreamConfig for
    // mDeviceInfo and mChannel.
    this.activity.showProgressDialog(this.activity.getString(R.string.common_msg_wait), false);
    ConnectManager.getInstance().setStreamConfig(this.activity.mDeviceInfo, this.activity.mChannel, this.activity.mStreamConfig);
  }
}
