/*
 * Forwards to ConfigManager as a thin singleton: its listener goes straight into ConfigManager's
 * alarmInListener slot, so only one listener is held at a time and clearListeners there drops it
 * too.
 */
package com.mm.buss.config;

import com.company.NetSDK.CFG_EXALARMINPUT_INFO;
import com.mm.device.DeviceInfo;

/** The IPC external alarm input config, read and written by ConfigManager. */
public class AlarmInConfigManager {

    private static AlarmInConfigManager instance;

    public static synchronized AlarmInConfigManager getInstance() {
        if (instance == null) {
            instance = new AlarmInConfigManager();
        }
        return instance;
    }

    public void setListener(AlarmInConfigListener listener) {
        ConfigManager.getInstance().alarmInListener = listener;
    }

    public void requestAlarmInConfig(DeviceInfo device, int channel) {
        // The answer arrives later, on the main thread, through the listener, not as a return
        // value.
        ConfigManager.getInstance().loadExAlarmInput(device, channel);
    }

    public void saveAlarmInConfig(DeviceInfo device, int channel, CFG_EXALARMINPUT_INFO config) {
        ConfigManager.getInstance().saveExAlarmInput(device, channel, config);
    }
}
