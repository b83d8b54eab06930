/*
 * Order matters: CloudFunPan maps its six lens buttons to values() by index.
 */
package com.mm.android.direct.gdmsspad.widget.rudder;

/** The lens commands of the PTZ panel. */
public enum RudderCommand {
    ZOOM_INCREASE, ZOOM_DECREASE, FOCUS_INCREASE, FOCUS_DECREASE, APERTURE_INCREASE, APRETURE_DECREASE
}
