/*
 * Runnable that calls the fragment's refresh method each time it is run.
 */
package com.mm.android.direct.gdmsspad.preview;

class RefreshRunnable
  implements Runnable
{
  final LivePreviewFragment fragment;

  RefreshRunnable(LivePreviewFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void run()
  {
    this.fragment.refresh();
  }
}
