/*
 * Long-press handler that puts the fragment into edit mode if it is not already in it.
 */
package com.mm.android.direct.gdmsspad.preview;

import android.view.View;

class LongClickListener
  implements View.OnLongClickListener
{
  final LivePreviewFragment fragment;

  LongClickListener(LivePreviewFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public boolean onLongClick(View view)
  {
    if (!this.fragment.mIsEditMode)
      this.fragment.enterEditMode();
    // Returning false leaves the long press unconsumed.
    return false;
  }
}
