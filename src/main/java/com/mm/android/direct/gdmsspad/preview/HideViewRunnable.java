/*
 * Posted by CountdownThread. It animates the fragment's control bar out and sets it GONE, but only
 * in portrait with mAutoHide on.
 */
package com.mm.android.direct.gdmsspad.preview;

import android.view.View;

class HideViewRunnable
  implements Runnable
{
  final CountdownThread thread;

  HideViewRunnable(CountdownThread thread)
  {
    this.thread = thread;
  }

  @Override
  public void run()
  {
    // In landscape, or with auto-hide off, the bar stays as it is.
    if ((!this.thread.fragment.mIsLandscape) && (this.thread.fragment.mAutoHide))
    {
      this.thread.fragment.mControlBar.startAnimation(this.thread.fragment.mHideAnimation);
      this.thread.fragment.mControlBar.setVisibility(View.GONE);
    }
  }
}
