/*
 * Callback for reading and saving a channel's network-monitor abort config, reporting the result
 * code with the config read.
 */
package com.mm.buss.config;

import com.company.NetSDK.CFG_NET_MONITOR_ABORT_INFO;
import com.mm.Component.Login.LoginHandle;

/** Answers about the IPC offline alarm config; result 0 is success. */
public interface ConfigResultListener {
    void onConfigResult(int result, LoginHandle loginHandle, Integer channel, Integer count, CFG_NET_MONITOR_ABORT_INFO info);

    void onSaveResult(int result);
}
