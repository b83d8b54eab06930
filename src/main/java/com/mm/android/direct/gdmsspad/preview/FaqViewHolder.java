/*
 * Keeps one FAQ row's question and answer text views, so FaqAdapter can rebind a reused row.
 */
package com.mm.android.direct.gdmsspad.preview;

import android.widget.TextView;

class FaqViewHolder
{
  TextView question;
  TextView answer;
  final FaqActvivity activity;

  FaqViewHolder(FaqActvivity activity)
  {
    this.activity = activity;
  }
}
