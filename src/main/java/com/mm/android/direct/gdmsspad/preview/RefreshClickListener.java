/*
 * Click handler that only dismisses the fragment's popups; it does not call refresh.
 */
package com.mm.android.direct.gdmsspad.preview;

import android.view.View;

class RefreshClickListener
  implements View.OnClickListener
{
  final LivePreviewFragment fragment;

  RefreshClickListener(LivePreviewFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view)
  {
    this.fragment.dismissPopups();
  }
}
