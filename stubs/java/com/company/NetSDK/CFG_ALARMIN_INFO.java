/* Stand-in for the device network SDK's local alarm input config. */
package com.company.NetSDK;

import java.io.Serializable;

public class CFG_ALARMIN_INFO implements Serializable {
    public boolean bEnable;
    public int nAlarmType;
    public CFG_ALARM_MSG_HANDLE stuEventHandler = new CFG_ALARM_MSG_HANDLE();
    public CFG_TIME_SECTION[][] stuTimeSection = CFG_ALARM_MSG_HANDLE.newWeek();
}
