/* Stand-in for the device network SDK's IPC offline alarm config. */
package com.company.NetSDK;

import java.io.Serializable;

public class CFG_NET_MONITOR_ABORT_INFO implements Serializable {
    public boolean bEnable;
    public CFG_ALARM_MSG_HANDLE stuEventHandler = new CFG_ALARM_MSG_HANDLE();
}
