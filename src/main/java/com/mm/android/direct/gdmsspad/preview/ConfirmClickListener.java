/*
 * Confirm handler for the fragment's menu popup; it closes the popup and calls onConfirmed.
 */
package com.mm.android.direct.gdmsspad.preview;

import android.view.View;

class ConfirmClickListener
  implements View.OnClickListener
{
  final LivePreviewFragment fragment;

  ConfirmClickListener(LivePreviewFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view)
  {
    // When checkState returns false the click does nothing: the popup stays open and onConfirmed
    // is not called.
    if (this.fragment.mPlayManager.checkState())
    {
      this.fragment.mMenuPopup.dismiss();
      this.fragment.onConfirmed();
    }
  }
}
