/* Stand-in for the device network SDK's time section of a schedule. */
package com.company.NetSDK;

import java.io.Serializable;

public class CFG_TIME_SECTION implements Serializable {
    public int dwRecordMask;
    public int nBeginHour;
    public int nBeginMin;
    public int nBeginSec;
    public int nEndHour;
    public int nEndMin;
    public int nEndSec;
}
