/*
 * Runs when the favorite popup closes. It clears the fragment's favorite menu button selection,
 * lets the fragment react through onMenuDismissed, and hides the main activity's popup background.
 */
package com.mm.android.direct.gdmsspad.preview;

import android.widget.PopupWindow;

import com.mm.android.direct.gdmsspad.MainActivity;

class FavoriteDismissListener
  implements PopupWindow.OnDismissListener
{
  final LivePreviewFragment fragment;

  FavoriteDismissListener(LivePreviewFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onDismiss()
  {
    this.fragment.mMenuFavorite.setSelected(false);
    this.fragment.onMenuDismissed();
    MainActivity.getInstance().hidePopWindowBg();
  }
}
