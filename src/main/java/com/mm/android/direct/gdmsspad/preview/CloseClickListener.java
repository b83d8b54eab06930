/*
 * Click handler that finishes the FaqActvivity it was built with, whichever view is clicked.
 */
package com.mm.android.direct.gdmsspad.preview;

import android.view.View;

class CloseClickListener
  implements View.OnClickListener
{
  final FaqActvivity activity;

  CloseClickListener(FaqActvivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.finish();
  }
}
