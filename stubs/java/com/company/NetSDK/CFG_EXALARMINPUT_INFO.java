/* Stand-in for the device network SDK's IPC external alarm input config. */
package com.company.NetSDK;

import java.io.Serializable;

public class CFG_EXALARMINPUT_INFO implements Serializable {
    public CFG_ALARMIN_INFO stuAlarmIn = new CFG_ALARMIN_INFO();
}
