/*
 * Click handler that sets the fragment to split mode 16 through LivePreviewFragment.setSplitMode,
 * whichever view is clicked.
 */
package com.mm.android.direct.gdmsspad.preview;

import android.view.View;

class Mode16ClickListener
  implements View.OnClickListener
{
  final LivePreviewFragment fragment;

  Mode16ClickListener(LivePreviewFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view)
  {
    LivePreviewFragment.setSplitMode(this.fragment, 16);
  }
}
