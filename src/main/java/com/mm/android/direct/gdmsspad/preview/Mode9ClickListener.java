/*
 * Click handler that sets the fragment to split mode 9 through LivePreviewFragment.setSplitMode,
 * whichever view is clicked.
 */
package com.mm.android.direct.gdmsspad.preview;

import android.view.View;

class Mode9ClickListener
  implements View.OnClickListener
{
  final LivePreviewFragment fragment;

  Mode9ClickListener(LivePreviewFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view)
  {
    LivePreviewFragment.setSplitMode(this.fragment, 9);
  }
}
