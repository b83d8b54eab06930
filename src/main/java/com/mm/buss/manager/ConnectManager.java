/*
 * Pushes a channel's "Encode" config to a device on a new worker thread, then reports the outcome
 * as a text event rather than a callback. Subscribers read the code after the STREAM_CONFIG
 * prefix.
 */
package com.mm.buss.manager;

import com.company.NetSDK.CFG_ENCODE_INFO;
import com.company.NetSDK.INetSDK;
import com.mm.buss.session.SessionManager;
import com.mm.common.baseClass.MessageEvent;
import com.mm.device.DeviceInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * Sends stream settings to a device off the UI thread. The answer is posted on the default
 * EventBus as a MessageEvent: STREAM_CONFIG and the SDK's result (0 for success).
 */
public class ConnectManager {

    public static final String STREAM_CONFIG = "streamConfig:";
    private static ConnectManager instance;

    public static synchronized ConnectManager getInstance() {
        if (instance == null) {
            instance = new ConnectManager();
        }
        return instance;
    }

    public void setStreamConfig(final DeviceInfo device, final int channel, final CFG_ENCODE_INFO config) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A null device counts as having no login, so the set fails and the SDK's last
                // error is posted.
                long login = device == null ? 0 : SessionManager.getInstance().getSession(device);
                boolean ok = login != 0 && INetSDK.SetDevConfig(login, "Encode", channel, config);
                // The text is the prefix plus the code, e.g. "streamConfig:0" on success.
                EventBus.getDefault().post(new MessageEvent(STREAM_CONFIG + (ok ? 0 : INetSDK.GetLastError())));
            }
        }, "stream-config").start();
    }
}
