/*
 * Wraps the SDK's GetDevConfig and SetDevConfig in a lazily created singleton. Each public call
 * names a command and a config class and hands load or save an Answer. load and save run the SDK
 * on a new thread, turn the outcome into result 0 or GetLastError, and post the Answer to the main
 * looper. The Answer then calls whichever listener of that family is set at that moment.
 * readConfig is the one blocking call, for callers already off the UI thread.
 */
package com.mm.buss.config;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.company.NetSDK.CFG_ALARMIN_INFO;
import com.company.NetSDK.CFG_EXALARMINPUT_INFO;
import com.company.NetSDK.CFG_NETALARMIN_INFO;
import com.company.NetSDK.CFG_NET_MONITOR_ABORT_INFO;
import com.company.NetSDK.INetSDK;
import com.mm.Component.Login.LoginHandle;
import com.mm.android.direct.gdmsspad.MyApplication;
import com.mm.buss.session.SessionManager;
import com.mm.device.DeviceInfo;

import java.io.Serializable;

/**
 * Reads and writes a device's alarm configs (local, network, IPC offline, IPC external alarm
 * inputs) through the device SDK, off the UI thread, answering its listeners on the UI thread with
 * result 0 or the SDK's error. When the device's login is lost it broadcasts "disconnect".
 */
public class ConfigManager {

    /**
     * Command names passed to the SDK as they stand; each pairs with the config class its load and
     * save use.
     */
    public static final String ALARM_IN = "Alarm";
    public static final String NET_ALARM = "NetAlarm";
    public static final String NET_ABORT = "NetAbort";
    public static final String EX_ALARM_INPUT = "ExAlarmInput";

    private static ConfigManager instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One slot per config family, each holding a single listener; setting a slot replaces the old
     * one, and resultListener and alarmInListener are package-private so helpers in this package
     * fill them.
     */
    private ConfigListener listener;
    private ConfigCallback callback;
    ConfigResultListener resultListener;
    AlarmInConfigListener alarmInListener;

    /** What a read gives: its result, the login it went over and the config. */
    interface Answer<T> {
        /**
         * Each load or save caller implements this to pick which listener hears the outcome;
         * result is 0 or GetLastError.
         */
        void onAnswer(int result, LoginHandle handle, T config);
    }

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    public void setListener(ConfigListener listener) {
        this.listener = listener;
    }

    public void setCallback(ConfigCallback callback) {
        this.callback = callback;
    }

    /** No listener gets answers any more. */
    public void clearListeners() {
        // Reads and saves already running still post their Answers, but these find null slots and
        // are dropped.
        listener = null;
        callback = null;
        resultListener = null;
        alarmInListener = null;
    }

    /**
     * Gives 0 for a null device or a device without session, and then tells the app through a
     * "disconnect" broadcast; only load and save use it.
     */
    private static long login(DeviceInfo device) {
        long handle = device == null ? 0 : SessionManager.getInstance().getSession(device);
        if (handle == 0) {
            MyApplication.getInstance().sendBroadcast(new Intent("disconnect"));
        }
        return handle;
    }

    /** Reads a config on the calling thread; null when the device or the read fails. */
    public static <T extends Serializable> T readConfig(DeviceInfo device, String command, int channel, Class<T> type) {
        // Unlike login, a missing session sends no broadcast; the SDK call blocks the calling
        // thread.
        long handle = device == null ? 0 : SessionManager.getInstance().getSession(device);
        return handle == 0 ? null : INetSDK.GetDevConfig(handle, command, channel, type);
    }

    <T extends Serializable> void load(final DeviceInfo device, final String command, final int channel, final Class<T> type,
            final Answer<T> answer) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                long handle = login(device);
                // With handle 0 the SDK is not asked, and the result below comes from
                // GetLastError.
                final T config = handle == 0 ? null : INetSDK.GetDevConfig(handle, command, channel, type);
                final int result = config != null ? 0 : INetSDK.GetLastError();
                // The handle is wrapped even when it is 0, so listeners always get a LoginHandle.
                final LoginHandle loginHandle = new LoginHandle(handle);
                // Posting to the main looper lets listeners update views directly.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        answer.onAnswer(result, loginHandle, config);
                    }
                });
            }
        }, "config-load").start();
    }

    void save(final DeviceInfo device, final String command, final int channel, final Serializable config,
            final Answer<Void> answer) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                long handle = login(device);
                // && skips SetDevConfig when there is no login; a successful set gives 0, a
                // refused one GetLastError.
                final int result = handle != 0 && INetSDK.SetDevConfig(handle, command, channel, config) ? 0 : INetSDK.GetLastError();
                final LoginHandle loginHandle = new LoginHandle(handle);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A save carries no config, so the Answer gets null.
                        answer.onAnswer(result, loginHandle, null);
                    }
                });
            }
        }, "config-save").start();
    }

    public void loadAlarmInConfig(DeviceInfo device, final int channel) {
        load(device, ALARM_IN, channel, CFG_ALARMIN_INFO.class, new Answer<CFG_ALARMIN_INFO>() {
            @Override
            public void onAnswer(int result, LoginHandle handle, CFG_ALARMIN_INFO config) {
                // The slot is checked when the answer runs, not when the read was asked for, so a
                // listener set in between receives it.
                if (listener != null) {
                    // A single config is read, so count is passed as 1.
                    listener.onAlarmInConfigLoaded(result, handle, channel, 1, config);
                }
            }
        });
    }

    public void saveAlarmInConfig(DeviceInfo device, int channel, CFG_ALARMIN_INFO config) {
        save(device, ALARM_IN, channel, config, new Answer<Void>() {
            @Override
            public void onAnswer(int result, LoginHandle handle, Void none) {
                if (listener != null) {
                    listener.onConfigSaved(result);
                }
            }
        });
    }

    public void getNetAlarmConfig(DeviceInfo device, final int channel) {
        load(device, NET_ALARM, channel, CFG_NETALARMIN_INFO.class, new Answer<CFG_NETALARMIN_INFO>() {
            @Override
            public void onAnswer(int result, LoginHandle handle, CFG_NETALARMIN_INFO config) {
                if (callback != null) {
                    // The channel goes in as both alarmIn and index.
                    callback.onConfigLoaded(result, handle, channel, channel, config);
                }
            }
        });
    }

    public void setNetAlarmConfig(DeviceInfo device, int channel, CFG_NETALARMIN_INFO config) {
        save(device, NET_ALARM, channel, config, new Answer<Void>() {
            @Override
            public void onAnswer(int result, LoginHandle handle, Void none) {
                if (callback != null) {
                    callback.onConfigSaved(result);
                }
            }
        });
    }

    /**
     * Package-private, like the other NetAbort and ExAlarmInput calls; answers go to
     * resultListener.
     */
    void loadNetAbort(DeviceInfo device, final int channel) {
        load(device, NET_ABORT, channel, CFG_NET_MONITOR_ABORT_INFO.class, new Answer<CFG_NET_MONITOR_ABORT_INFO>() {
            @Override
            public void onAnswer(int result, LoginHandle handle, CFG_NET_MONITOR_ABORT_INFO config) {
                if (resultListener != null) {
                    resultListener.onConfigResult(result, handle, channel, 1, config);
                }
            }
        });
    }

    void saveNetAbort(DeviceInfo device, int channel, CFG_NET_MONITOR_ABORT_INFO config) {
        save(device, NET_ABORT, channel, config, new Answer<Void>() {
            @Override
            public void onAnswer(int result, LoginHandle handle, Void none) {
                if (resultListener != null) {
                    resultListener.onSaveResult(result);
                }
            }
        });
    }

    /**
     * Called through AlarmInConfigManager; answers go to alarmInListener with count 1.
     */
    void loadExAlarmInput(DeviceInfo device, final int channel) {
        load(device, EX_ALARM_INPUT, channel, CFG_EXALARMINPUT_INFO.class, new Answer<CFG_EXALARMINPUT_INFO>() {
            @Override
            public void onAnswer(int result, LoginHandle handle, CFG_EXALARMINPUT_INFO config) {
                if (alarmInListener != null) {
                    alarmInListener.onAlarmInConfigResult(result, handle, channel, 1, config);
                }
            }
        });
    }

    void saveExAlarmInput(DeviceInfo device, int channel, CFG_EXALARMINPUT_INFO config) {
        save(device, EX_ALARM_INPUT, channel, config, new Answer<Void>() {
            @Override
            public void onAnswer(int result, LoginHandle handle, Void none) {
                if (alarmInListener != null) {
                    alarmInListener.onSaveConfigResult(result);
                }
            }
        });
    }
}
