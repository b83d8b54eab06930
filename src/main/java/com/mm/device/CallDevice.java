/*
 * DeviceManager.read builds this subtype for rows with module type 1.
 */
package com.mm.device;

/** A door station: a device of module type 1 that can call the app. Online state 0 is offline. */
public class CallDevice extends DeviceInfo {

    private int onlineState = 1;

    public int getOnlineState() {
        return onlineState;
    }
}
