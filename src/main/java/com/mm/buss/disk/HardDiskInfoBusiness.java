/*
 * Queries a device's hard-disk state on a new worker thread, then delivers the result to the
 * callback on the main thread. The worker gets the device's login from SessionManager, which may
 * log in first, so the caller's thread never waits on the network.
 */
package com.mm.buss.disk;

import android.os.Handler;
import android.os.Looper;

import com.company.NetSDK.INetSDK;
import com.company.NetSDK.SDK_HARDDISK_STATE;
import com.mm.buss.session.SessionManager;
import com.mm.device.DeviceInfo;

/** Reads a device's disks off the UI thread and answers on it. */
public class HardDiskInfoBusiness {

    private static HardDiskInfoBusiness instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized HardDiskInfoBusiness getInstance() {
        if (instance == null) {
            instance = new HardDiskInfoBusiness();
        }
        return instance;
    }

    public void queryHardDiskState(final DeviceInfo device, final HardDiskInfoCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                long login = SessionManager.getInstance().getSession(device);
                final SDK_HARDDISK_STATE state = new SDK_HARDDISK_STATE();
                // Success gives 0; with no login (handle 0) no query is made, and the SDK's last
                // error is reported.
                final int result = login != 0 && INetSDK.QueryDiskState(login, state) ? 0 : INetSDK.GetLastError();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The error count passed is always 0.
                        callback.onHardDiskState(result, 0, state);
                    }
                });
            }
        }, "disk-state").start();
    }
}
