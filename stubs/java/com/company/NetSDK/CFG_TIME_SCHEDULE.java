/* Stand-in for the device network SDK's weekly schedule: 7 days of 6 sections. */
package com.company.NetSDK;

import java.io.Serializable;

public class CFG_TIME_SCHEDULE implements Serializable {
    public CFG_TIME_SECTION[][] stuTimeSection = CFG_ALARM_MSG_HANDLE.newWeek();
}
