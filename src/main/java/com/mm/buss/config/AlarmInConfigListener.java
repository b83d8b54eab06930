/*
 * Called on the main thread by ConfigManager; count is always 1 and info null when the read
 * failed.
 */
package com.mm.buss.config;

import com.company.NetSDK.CFG_EXALARMINPUT_INFO;
import com.mm.Component.Login.LoginHandle;

/** Answers about the IPC external alarm config; result 0 is success. */
public interface AlarmInConfigListener {
    void onAlarmInConfigResult(int result, LoginHandle loginHandle, Integer channel, Integer count, CFG_EXALARMINPUT_INFO info);

    void onSaveConfigResult(int result);
}
