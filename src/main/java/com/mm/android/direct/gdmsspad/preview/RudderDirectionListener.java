/*
 * Follows the direction the rudder is pushed. An unknown direction calls updateDirectionState with
 * true for the last direction and resets it. A new direction notifies the window list, then calls
 * updateDirectionState with true for the old direction and false for the new one.
 */
package com.mm.android.direct.gdmsspad.preview;

import com.mm.android.direct.gdmsspad.widget.rudder.RudderListener;
import com.mm.uc.IWindowListener;

class RudderDirectionListener
  implements RudderListener
{
  final LivePreviewFragment fragment;

  RudderDirectionListener(LivePreviewFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onDirectionChanged(int windowIndex, IWindowListener.Direction direction)
  {
    if (direction == IWindowListener.Direction.Unkown_Value)
    {
      LivePreviewFragment.updateDirectionState(this.fragment, this.fragment.mCurrentDirection, true);
      this.fragment.mCurrentDirection = IWindowListener.Direction.Unkown_Value;
    }
    else if (direction != this.fragment.mCurrentDirection)
    {
      // Events go to mCurrentWindowIndex, not to the windowIndex argument.
      this.fragment.mWindowList.notifyPTZEvent(this.fragment.mCurrentWindowIndex, direction);
      // The old direction must be updated before mCurrentDirection is overwritten, because it
      // cannot be read afterwards.
      LivePreviewFragment.updateDirectionState(this.fragment, this.fragment.mCurrentDirection, true);
      this.fragment.mCurrentDirection = direction;
      LivePreviewFragment.updateDirectionState(this.fragment, direction, false);
    }
  }
}
