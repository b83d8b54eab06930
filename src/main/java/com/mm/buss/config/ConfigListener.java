/*
 * ConfigManager calls these on the main thread; count is always 1 and info is null when the read
 * failed.
 */
package com.mm.buss.config;

import com.company.NetSDK.CFG_ALARMIN_INFO;
import com.mm.Component.Login.LoginHandle;

/** Answers about the local alarm config; result 0 is success. */
public interface ConfigListener {
    void onAlarmInConfigLoaded(int result, LoginHandle loginHandle, Integer channel, Integer count, CFG_ALARMIN_INFO info);

    void onConfigSaved(int result);
}
