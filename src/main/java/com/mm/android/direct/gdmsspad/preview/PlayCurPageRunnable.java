/*
 * Runnable that, when run, asks the fragment's window list to play its current page
 * asynchronously.
 */
package com.mm.android.direct.gdmsspad.preview;

class PlayCurPageRunnable
  implements Runnable
{
  final LivePreviewFragment fragment;

  PlayCurPageRunnable(LivePreviewFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void run()
  {
    this.fragment.mWindowList.playCurPageAsync();
  }
}
