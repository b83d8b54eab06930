/*
 * Caches one SDK login per device name, together with the device info returned at login. Every
 * method holds the instance lock, so the SDK login in getSession blocks other callers until it
 * returns. clearSession and release log handles out and drop them from both maps.
 */
package com.mm.buss.session;

import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_DEVICEINFO;
import com.mm.device.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

/** The logins to the stored devices, one a device name, made on first use and kept until cleared. */
public class SessionManager {

    private static SessionManager instance;
    /**
     * Keyed by device name, so two devices with the same name would share one session.
     */
    private final Map<String, Long> sessions = new HashMap<String, Long>();
    /**
     * Filled only alongside sessions, so it has an entry exactly when a session exists.
     */
    private final Map<String, NET_DEVICEINFO> infos = new HashMap<String, NET_DEVICEINFO>();

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    /** The device's login handle, logging in when there is none; 0 when the login fails. */
    public synchronized long getSession(DeviceInfo device) {
        // A cached handle is returned without checking whether the device is still connected.
        Long handle = sessions.get(device.getDeviceName());
        if (handle != null) {
            return handle;
        }
        NET_DEVICEINFO info = new NET_DEVICEINFO();
        int port = 0;
        try {
            // A port that isn't a number, e.g. "abc", falls back to 0.
            port = Integer.parseInt(device.getPort());
        } catch (NumberFormatException e) {
            port = 0;
        }
        long login = INetSDK.LoginEx(device.getLoginAddress(), port, device.getUserName(), device.getPassword(), info);
        // Failed logins (0) are not cached, so each later call tries again.
        if (login != 0) {
            sessions.put(device.getDeviceName(), login);
            infos.put(device.getDeviceName(), info);
        }
        return login;
    }

    /** What the device reported at login, or null while it has no session. */
    public synchronized NET_DEVICEINFO getDeviceInfo(DeviceInfo device) {
        return infos.get(device.getDeviceName());
    }

    public synchronized void clearSession(String deviceName) {
        // An unknown name removes nothing and logs nothing out.
        Long handle = sessions.remove(deviceName);
        infos.remove(deviceName);
        if (handle != null) {
            INetSDK.Logout(handle);
        }
    }

    public synchronized void release() {
        for (Long handle : sessions.values()) {
            INetSDK.Logout(handle);
        }
        sessions.clear();
        infos.clear();
    }
}
