/*
 * Callback for Rudder direction changes; Rudder always passes type 1.
 */
package com.mm.android.direct.gdmsspad.widget.rudder;

import com.mm.uc.IWindowListener.Direction;

public interface RudderListener {

	public abstract void onDirectionChanged(int type,Direction direction);
}
