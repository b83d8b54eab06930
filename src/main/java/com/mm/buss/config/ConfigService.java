/*
 * Singleton front for a channel's network-monitor abort config that hands every call to the
 * ConfigManager singleton. Register a listener with setListener before calling requestConfig or
 * saveConfig; ConfigManager reports their outcome to it.
 */
package com.mm.buss.config;

import com.company.NetSDK.CFG_NET_MONITOR_ABORT_INFO;
import com.mm.device.DeviceInfo;

/** The IPC offline alarm config, read and written by ConfigManager. */
public class ConfigService {

    private static ConfigService instance;

    public static synchronized ConfigService instance() {
        if (instance == null) {
            instance = new ConfigService();
        }
        return instance;
    }

    /**
     * ConfigManager holds a single listener, so each call replaces the one set before.
     */
    public void setListener(ConfigResultListener listener) {
        ConfigManager.getInstance().resultListener = listener;
    }

    public void requestConfig(DeviceInfo device, int channel) {
        ConfigManager.getInstance().loadNetAbort(device, channel);
    }

    public void saveConfig(DeviceInfo device, int channel, CFG_NET_MONITOR_ABORT_INFO config) {
        ConfigManager.getInstance().saveNetAbort(device, channel, config);
    }
}
