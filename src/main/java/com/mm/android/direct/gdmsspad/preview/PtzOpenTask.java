/*
 * Runs the PTZ check that LivePreviewFragment starts when its PTZ button is tapped, and hands the
 * result code back on the UI thread.
 */
package com.mm.android.direct.gdmsspad.preview;

import android.view.View;

import com.company.NetSDK.INetSDK;
import com.mm.buss.session.SessionManager;
import com.mm.device.DeviceInfo;

/**
 * Opens PTZ on the current window off the UI thread: a stop command tells whether the device takes
 * PTZ from this user. The outcome (104 no permission, 105 other failure, 0 open) goes to
 * PlaybackResultRunnable on the UI thread.
 */
class PtzOpenTask implements Runnable {

    final LivePreviewFragment fragment;
    final View view;

    PtzOpenTask(LivePreviewFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        // Stays 0 unless one of the steps below fails.
        int result = 0;
        DeviceInfo device = fragment.mPlayManager.getDevice(fragment.mCurrentWindowIndex);
        // Without a device in the current window, or without a session for it, the login is 0 and
        // the result is 105.
        long login = device == null ? 0 : SessionManager.getInstance().getSession(device);
        if (login == 0) {
            result = 105;
        } else if (!INetSDK.PTZControl(login, fragment.mPlayManager.getCurrentStreamInfo().getChannel(), 0, (byte) 0, (byte) 0, true)) {
            result = INetSDK.GetLastError() == INetSDK.NET_NO_RIGHT ? 104 : 105;
        }
        // If the fragment left its activity while this thread ran, the result is dropped.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new PlaybackResultRunnable(this, result));
        }
    }
}
