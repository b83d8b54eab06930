/*
 * One-method callback whose implementer decides what adding a device does.
 */
package com.mm.android.direct.gdmsspad.list;

/** What the device list does when its "add device" row is tapped. */
public interface AddDeviceAction {
    void onAddDevice();
}
