/*
 * Background thread that adds one to the fragment's mHideCounter and sleeps a second on each pass
 * while mIsCounting stays set. When the counter equals 3 it clears the flag and posts
 * HideViewRunnable to the fragment's handler, so the control bar is hidden on the handler's
 * thread.
 */
package com.mm.android.direct.gdmsspad.preview;

class CountdownThread extends Thread
{
  final LivePreviewFragment fragment;

  CountdownThread(LivePreviewFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void run()
  {
    // counts seconds and hides the control bar after the third one
    while (this.fragment.mIsCounting)
    {
      this.fragment.mHideCounter += 1;
      try
      {
        Thread.sleep(1000L);
      }
      catch (InterruptedException e)
      {
        // An interrupt only prints the trace, and the pass still counts.
        e.printStackTrace();
      }
      // For example, with the counter starting at 0, passes reach 1, 2 and 3, and the hide is
      // posted about three seconds after the start.
      if (this.fragment.mHideCounter != 3)
        continue;
      this.fragment.mIsCounting = false;
      this.fragment.mHandler.post(new HideViewRunnable(this));
    }
  }
}
