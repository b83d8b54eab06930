/*
 * When run, updates the fragment's window state only if the index fixed at construction is still
 * the selected window. If the selection changed in between, it does nothing.
 */
package com.mm.android.direct.gdmsspad.preview;

class SelectedWindowRunnable
  implements Runnable
{
  final LivePreviewFragment fragment;
  final int windowIndex;

  SelectedWindowRunnable(LivePreviewFragment fragment, int windowIndex)
  {
    this.fragment = fragment;
    this.windowIndex = windowIndex;
  }

  @Override
  public void run()
  {
    int selectedWindowIndex = this.fragment.mWindowList.getSelectedWindowIndex();
    if (this.windowIndex == selectedWindowIndex)
      LivePreviewFragment.updateWindowState(this.fragment, true);
  }
}
