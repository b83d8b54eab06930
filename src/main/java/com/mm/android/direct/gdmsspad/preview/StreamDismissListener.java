/*
 * Runs when the stream popup closes. It clears the fragment's stream menu button selection, lets
 * the fragment react through onMenuDismissed, and hides the main activity's popup background.
 */
package com.mm.android.direct.gdmsspad.preview;

import android.widget.PopupWindow;

import com.mm.android.direct.gdmsspad.MainActivity;

class StreamDismissListener
  implements PopupWindow.OnDismissListener
{
  final LivePreviewFragment fragment;

  StreamDismissListener(LivePreviewFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onDismiss()
  {
    this.fragment.mMenuStream.setSelected(false);
    this.fragment.onMenuDismissed();
    MainActivity.getInstance().hidePopWindowBg();
  }
}
