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
    private boolean incomingCall;

    void setPlayWindow(PlayWindow window) {
        playManager = new PlayManager(window, this);
    }

    /** The device whose video is played; an incoming call is not yet answered. */
    void prepare(boolean incomingCall, int deviceId) {
        this.incomingCall = incomingCall;
        this.deviceId = deviceId;
    }

    /** Opens the prepared device's first channel in a window. */
    void play(int windowIndex) {
        DeviceInfo device = DeviceManager.getInstance().getDevice(deviceId);
        if (device != null) {
            playManager.openChannel(windowIndex, device, 0);
        }
    }

    /** Takes another device and plays it in the first window. */
    void openDevice(int deviceId, int windowCount) {
        prepare(incomingCall, deviceId);
        play(0);
    }

    void release() {
        playManager.stopAll();
    }

    @Override
    public void onPlayEvent(int windowNum) {
    }
}
