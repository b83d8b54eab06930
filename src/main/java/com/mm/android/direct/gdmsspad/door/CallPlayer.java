/*
 * Holds the call's device id and opens that device's channel 0 through a PlayManager bound to the
 * call's play window. setPlayWindow must come first, because play and release use the manager it
 * creates. prepare or openDevice then sets the device, and play looks it up in DeviceManager again
 * on every call.
 */
package com.mm.android.direct.gdmsspad.door;

import com.mm.buss.player.PlayManager;
import com.mm.buss.player.PlayerCallback;
import com.mm.device.DeviceInfo;
import com.mm.device.DeviceManager;
import com.mm.uc.IWindowListener;
import com.mm.uc.PlayWindow;

/** Plays the calling door station's video in the call's play window. */
class CallPlayer implements IWindowListener, PlayerCallback {

    private PlayManager playManager;
    private int deviceId = -1;

    void setPlayWindow(PlayWindow window) {
        playManager = new PlayManager(window, this);
    }

    /** The device whose video is played (for an incoming call or not: both play the same way). */
    void prepare(boolean incomingCall, int deviceId) {
        this.deviceId = deviceId;
    }

    /** Opens the prepared device's first channel in a window. */
    void play(int windowIndex) {
        DeviceInfo device = DeviceManager.getInstance().getDevice(deviceId);
        if (device != null) {
            // When DeviceManager has no device for the id, no channel is opened.
            playManager.openChannel(windowIndex, device, 0);
        }
    }

    /** Takes another device and plays it in the first window. */
    void openDevice(int deviceId, int windowCount) {
        this.deviceId = deviceId;
        play(0);
    }

    void release() {
        // Stops every window this manager opened.
        playManager.stopAll();
    }

    @Override
    public void onPlayEvent(int windowNum) {
    }
}
