/*
 * Reads a device's IO control state through a lazily created singleton. getAvailableControls is
 * not shown; getAlarmControls starts a thread that looks up the device's login, queries the state
 * through the SDK and posts the outcome to the main looper, where the callback receives it.
 */
package com.mm.buss.alarm;

import android.os.Handler;
import android.os.Looper;

import com.company.NetSDK.ALARM_CONTROL;
import com.company.NetSDK.INetSDK;
import com.mm.buss.session.SessionManager;
import com.mm.device.DeviceInfo;

/** Reads a device's alarm outputs off the UI thread and answers on it. */
public class AlarmControlBusiness {

    private static AlarmControlBusiness instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized AlarmControlBusiness getInstance() {
        if (instance == null) {
            instance = new AlarmControlBusiness();
        }
        return instance;
    }

    public void getAlarmControls(final DeviceInfo device, final HardDiskStateCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                long login = SessionManager.getInstance().getSession(device);
                // A login of 0 skips the query and leaves controls null; a non-null array, even an
                // empty one, counts as success.
                final ALARM_CONTROL[] controls = login == 0 ? null : INetSDK.QueryIOControlState(login);
                final int result = controls == null ? INetSDK.GetLastError() : 0;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The second argument is always 0 here.
                        callback.onAlarmControls(result, 0, controls);
                    }
                });
            }
        }, "alarm-controls").start();
    }
}
