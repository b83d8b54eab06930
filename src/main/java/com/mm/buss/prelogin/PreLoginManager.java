/*
 * Warms SessionManager's login cache on a worker thread by asking for each stored device's session
 * once.
 */
package com.mm.buss.prelogin;

import com.mm.buss.session.SessionManager;
import com.mm.device.DeviceInfo;
import com.mm.device.DeviceManager;

/** Logs in to the stored devices in the background at start, so their pages find a session. */
public class PreLoginManager {

    private static PreLoginManager instance;

    public static synchronized PreLoginManager getInstance() {
        if (instance == null) {
            instance = new PreLoginManager();
        }
        return instance;
    }

    public void start() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (DeviceInfo device : DeviceManager.getInstance().getDeviceList()) {
                    // The handle is discarded; a failed login isn't cached, so the device is tried
                    // again on its next use.
                    SessionManager.getInstance().getSession(device);
                }
            }
        }, "pre-login").start();
    }
}
