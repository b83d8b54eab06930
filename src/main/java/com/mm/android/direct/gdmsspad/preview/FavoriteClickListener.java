/*
 * Opens the favorite popup for the current stream's channel. It builds a PopupMenuWindow for that
 * channel and gives it the selected window's device and a cancel callback. The popup is shown at
 * the screen centre, and the menu popup is closed, the background dimmed and the favorite button
 * marked only if showing succeeds.
 */
package com.mm.android.direct.gdmsspad.preview;

import android.view.View;

import com.mm.android.direct.gdmsspad.MainActivity;
import com.mm.android.direct.gdmsspad.PopupMenuWindow;
import com.mm.model.StreamInfo;

class FavoriteClickListener
  implements View.OnClickListener
{
  final LivePreviewFragment fragment;

  FavoriteClickListener(LivePreviewFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view)
  {
    StreamInfo streamInfo = this.fragment.mPlayManager.getCurrentStreamInfo();
    // With no current stream the click does nothing.
    if (streamInfo != null)
    {
      this.fragment.mFavoritePopup = new PopupMenuWindow(this.fragment.mActivity, streamInfo.getChannel());
      this.fragment.mFavoritePopup.setDevice(this.fragment.mPlayManager.getDevice(this.fragment.mWindowList.getSelectedWindowIndex()));
      // For example, in landscape with mScreenWidth 800 and mScreenHeight 1280, the popup is
      // placed at x 640, y 400.
      this.fragment.mFavoritePopup.setCompletionCallback(new FavoriteCancelCallback(this));
      // centre of the screen, width and height swapped in landscape
      if (this.fragment.mFavoritePopup.showAt(this.fragment.mRootView,
          this.fragment.mIsLandscape ? this.fragment.mScreenHeight / 2 : this.fragment.mScreenWidth / 2,
          this.fragment.mIsLandscape ? this.fragment.mScreenWidth / 2 : this.fragment.mScreenHeight / 2, 0, 0))
      {
        // Reached only when showAt reports success; otherwise the menu popup stays open and
        // neither the background nor the button changes.
        this.fragment.mMenuPopup.dismiss();
        MainActivity.getInstance().showPopWindowBg();
        this.fragment.mMenuFavorite.setSelected(true);
      }
    }
  }
}
