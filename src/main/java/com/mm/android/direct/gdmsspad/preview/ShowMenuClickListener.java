/*
 * Click handler that opens the window menu for the fragment's current window, passing 2 and the
 * clicked view to showWindowMenu.
 */
package com.mm.android.direct.gdmsspad.preview;

import android.view.View;

class ShowMenuClickListener
  implements View.OnClickListener
{
  final LivePreviewFragment fragment;

  ShowMenuClickListener(LivePreviewFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view)
  {
    LivePreviewFragment.showWindowMenu(this.fragment, this.fragment.mCurrentWindowIndex, 2, view);
  }
}
