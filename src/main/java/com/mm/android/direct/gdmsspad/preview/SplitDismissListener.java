/*
 * Runs when the split popup closes. It clears the fragment's split menu button selection, lets the
 * fragment react through onMenuDismissed, and hides the main activity's popup background.
 */
package com.mm.android.direct.gdmsspad.preview;

import android.widget.PopupWindow;

import com.mm.android.direct.gdmsspad.MainActivity;

class SplitDismissListener
  implements PopupWindow.OnDismissListener
{
  final LivePreviewFragment fragment;

  SplitDismissListener(LivePreviewFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onDismiss()
  {
    this.fragment.mMenuSplit.setSelected(false);
    this.fragment.onMenuDismissed();
    MainActivity.getInstance().hidePopWindowBg();
  }
}
