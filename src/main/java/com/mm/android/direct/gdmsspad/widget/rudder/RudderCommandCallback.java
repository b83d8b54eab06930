/*
 * CloudFunPan calls onCommand on lens button clicks and onValueChanged on every speed change.
 */
package com.mm.android.direct.gdmsspad.widget.rudder;

/** Receives the PTZ panel's lens commands and its speed value. */
public interface RudderCommandCallback {
    void onValueChanged(int value);

    void onCommand(RudderCommand command);
}
