/*
 * Runs when the color popup closes. It clears the fragment's color menu button selection, lets the
 * fragment react through onMenuDismissed, and hides the main activity's popup background.
 */
package com.mm.android.direct.gdmsspad.preview;

import android.widget.PopupWindow;

import com.mm.android.direct.gdmsspad.MainActivity;

class ColorDismissListener
  implements PopupWindow.OnDismissListener
{
  final LivePreviewFragment fragment;

  ColorDismissListener(LivePreviewFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onDismiss()
  {
    this.fragment.mMenuColor.setSelected(false);
    this.fragment.onMenuDismissed();
    MainActivity.getInstance().hidePopWindowBg();
  }
}
