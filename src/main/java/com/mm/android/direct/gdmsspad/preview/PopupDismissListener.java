/*
 * When the fragment's option popup closes, this clears the selected state of that popup's content
 * view.
 */
package com.mm.android.direct.gdmsspad.preview;

import android.widget.PopupWindow;

class PopupDismissListener
  implements PopupWindow.OnDismissListener
{
  final LivePreviewFragment fragment;

  PopupDismissListener(LivePreviewFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onDismiss()
  {
    this.fragment.mOptionPopup.getContentView().setSelected(false);
  }
}
