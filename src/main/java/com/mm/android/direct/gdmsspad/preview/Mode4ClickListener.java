/*
 * Click handler that sets the fragment to split mode 4 through LivePreviewFragment.setSplitMode,
 * whichever view is clicked.
 */
package com.mm.android.direct.gdmsspad.preview;

import android.view.View;

class Mode4ClickListener
  implements View.OnClickListener
{
  final LivePreviewFragment fragment;

  Mode4ClickListener(LivePreviewFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view)
  {
    LivePreviewFragment.setSplitMode(this.fragment, 4);
  }
}
