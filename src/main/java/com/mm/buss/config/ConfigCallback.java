/*
 * ConfigManager calls these on the main thread, passing the requested channel as both alarmIn and
 * index.
 */
package com.mm.buss.config;

import com.company.NetSDK.CFG_NETALARMIN_INFO;
import com.mm.Component.Login.LoginHandle;

/** Answers about the network alarm config; result 0 is success. */
public interface ConfigCallback {
    void onConfigLoaded(int result, LoginHandle handle, Integer alarmIn, Integer index, CFG_NETALARMIN_INFO info);

    void onConfigSaved(int result);
}
