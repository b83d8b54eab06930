/*
 * Changes a device user's password through a lazily created singleton. Each modifyPassword call
 * starts its own thread, which looks up the device's login and asks the SDK to change the password
 * of the device's user name. The thread then posts the result to the main looper for the callback.
 */
package com.mm.buss.account;

import android.os.Handler;
import android.os.Looper;

import com.company.NetSDK.INetSDK;
import com.mm.buss.session.SessionManager;
import com.mm.device.DeviceInfo;

/** Changes the password of the device's user off the UI thread and answers on it. */
public class ModifyPasswordManager {

    private static ModifyPasswordManager instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized ModifyPasswordManager getInstance() {
        if (instance == null) {
            instance = new ModifyPasswordManager();
        }
        return instance;
    }

    public void modifyPassword(final DeviceInfo device, final String oldPassword, final String newPassword,
            final ModifyPasswordCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                long login = SessionManager.getInstance().getSession(device);
                // A login of 0 skips the SDK call through &&, so the result is GetLastError; a
                // successful change gives 0.
                final int result = login != 0 && INetSDK.ModifyPassword(login, device.getUserName(), oldPassword, newPassword)
                        ? 0 : INetSDK.GetLastError();
                // Posting to the main looper lets the callback update views directly.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onModifyPasswordResult(result);
                    }
                });
            }
        }, "modify-password").start();
    }
}
