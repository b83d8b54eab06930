/*
 * Window policy whose isShowSwapWindowColor always returns true; every other policy behaviour
 * comes from WindowPolicy.
 */
package com.mm.android.direct.gdmsspad.preview;

import com.mm.uc.WindowPolicy;

class SwapColorWindowPolicy extends WindowPolicy
{
  final LivePreviewFragment fragment;

  SwapColorWindowPolicy(LivePreviewFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public boolean isShowSwapWindowColor()
  {
    return true;
  }
}
