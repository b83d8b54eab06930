/*
 * Implements the add-device action for the live preview screen. It closes the fragment's popups,
 * then starts AddDeviceActivity with request code 109, so the result comes back to the fragment.
 */
package com.mm.android.direct.gdmsspad.preview;

import android.content.Intent;

import com.mm.android.direct.gdmsspad.list.AddDeviceAction;

class AddDeviceCallback
  implements AddDeviceAction
{
  final LivePreviewFragment fragment;

  AddDeviceCallback(LivePreviewFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onAddDevice()
  {
    this.fragment.dismissPopups();
    Intent intent = new Intent();
    intent.setClass(this.fragment.mActivity, AddDeviceActivity.class);
    this.fragment.startActivityForResult(intent, 109);
  }
}
