package com.mm.android.direct.gdmsspad.preview;

import android.view.View;

/**
 * Sends a tap on the groups tab to the live preview fragment, which then lists the favourites
 * groups.
 */
class GroupsTabClickListener
  implements View.OnClickListener
{
  final LivePreviewFragment fragment;

  GroupsTabClickListener(LivePreviewFragment fragment)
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
