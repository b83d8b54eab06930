/*
 * Turns rudder widget input into PTZ commands for the fragment's current window. A value change is
 * sent at once as command 10, with the value in a byte. Button commands are mapped to codes 4 to 9
 * and started at mPtzSpeed.
 */
package com.mm.android.direct.gdmsspad.preview;

import com.mm.android.direct.gdmsspad.widget.rudder.RudderCommand;
import com.mm.android.direct.gdmsspad.widget.rudder.RudderCommandCallback;

class RudderCommandListener
  implements RudderCommandCallback
{
  final LivePreviewFragment fragment;

  RudderCommandListener(LivePreviewFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onValueChanged(int value)
  {
    // The byte cast keeps only the low eight bits, so 200 is sent as -56.
    this.fragment.mPlayManager.sendPtzCommand(this.fragment.mCurrentWindowIndex, 10, (byte) 0, (byte) value, false);
  }

  @Override
  public void onCommand(RudderCommand command)
  {
    // command code 4 is zoom increase, used when nothing else matches
    int commandType = 4;
    // For example, FOCUS_DECREASE starts command 7, while any constant not listed below falls to
    // default and starts command 4.
    switch (command)
    {
    case ZOOM_DECREASE:
      commandType = 5;
      break;
    case FOCUS_INCREASE:
      commandType = 6;
      break;
    case FOCUS_DECREASE:
      commandType = 7;
      break;
    case APERTURE_INCREASE:
      commandType = 8;
      break;
    case APRETURE_DECREASE:
      commandType = 9;
      break;
    default:
      break;
    }
    this.fragment.mPlayManager.startPtzCommand(this.fragment.mCurrentWindowIndex, commandType, (byte) 0, (byte) this.fragment.mPtzSpeed);
  }
}
