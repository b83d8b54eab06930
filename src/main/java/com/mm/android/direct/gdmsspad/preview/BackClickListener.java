/*
 * Title-bar handler that sends every title click to the owning StreamCustomActivity's goBack,
 * whichever view was clicked.
 */
package com.mm.android.direct.gdmsspad.preview;

import android.view.View;

import com.mm.controller.title.TitleListener;

class BackClickListener
  implements TitleListener
{
  final StreamCustomActivity activity;

  BackClickListener(StreamCustomActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onTitleClick(View view)
  {
    this.activity.goBack();
  }
}
