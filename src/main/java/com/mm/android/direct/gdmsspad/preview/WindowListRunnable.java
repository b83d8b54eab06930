/*
 * Runnable that, when run, gives the list passed at construction to the fragment's play manager
 * through setWindowList.
 */
package com.mm.android.direct.gdmsspad.preview;

import java.util.ArrayList;

class WindowListRunnable
  implements Runnable
{
  final LivePreviewFragment fragment;
  final ArrayList list;

  WindowListRunnable(LivePreviewFragment fragment, ArrayList list)
  {
    this.fragment = fragment;
    this.list = list;
  }

  @Override
  public void run()
  {
    this.fragment.mPlayManager.setWindowList(this.list);
  }
}
