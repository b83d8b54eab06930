/*
 * Holds one question and answer pair for the FAQ screen's list.
 */
package com.mm.android.direct.gdmsspad.preview;

class FaqItem
{
  String question;
  String answer;
  final FaqActvivity activity;

  FaqItem(FaqActvivity activity)
  {
    this.activity = activity;
  }
}
