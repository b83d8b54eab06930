package com.mm.android.direct.gdmsspad.preview;

import android.view.View;

class ToggleClickListener
  implements View.OnClickListener
{
  final LivePreviewFragment fragment;

  ToggleClickListener(LivePreviewFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view)
  {
    // Switches to tab 2.
    this.fragment.selectTab(2);
  }
}
