/*
 * When run, shows the help-back view of the window whose index was fixed at construction. It does
 * so only if that window exists and reports its help-back as visible.
 */
package com.mm.android.direct.gdmsspad.preview;

class HelpBackRunnable
  implements Runnable
{
  final LivePreviewFragment fragment;
  final int windowIndex;

  HelpBackRunnable(LivePreviewFragment fragment, int windowIndex)
  {
    this.fragment = fragment;
    this.windowIndex = windowIndex;
  }

  @Override
  public void run()
  {
    if ((this.fragment.mWindowList.getWindow(this.windowIndex) != null) && (this.fragment.mWindowList.getWindow(this.windowIndex).isHelpBackVisiable()))
      this.fragment.mWindowList.getWindow(this.windowIndex).showHelpBack();
  }
}
