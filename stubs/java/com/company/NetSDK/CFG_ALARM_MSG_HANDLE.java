/* Stand-in for the device network SDK's alarm linkage: what an alarm triggers, and for how long. */
package com.company.NetSDK;

import java.io.Serializable;

public class CFG_ALARM_MSG_HANDLE implements Serializable {
    public boolean abFlashEn;
    public boolean bFlashEnable;
    public boolean bRecordEnable;
    public boolean bAlarmOutEn;
    public boolean bSnapshotEn;
    public boolean abRecordMask;
    public boolean abAlarmOutMask;
    public boolean abSnapshot;
    public int nEventLatch;
    public int nFlashLatch;
    public int nRecordLatch;
    public int nAlarmOutLatch;
    public int[] dwRecordMask = new int[16];
    public int[] dwAlarmOutMask = new int[16];
    public int[] dwSnapshot = new int[16];
    public CFG_TIME_SCHEDULE stuTimeSection = new CFG_TIME_SCHEDULE();

    static CFG_TIME_SECTION[][] newWeek() {
        CFG_TIME_SECTION[][] week = new CFG_TIME_SECTION[7][6];
        for (int i = 0; i < 7; i++) {
            for (int j = 0; j < 6; j++) {
                week[i][j] = new CFG_TIME_SECTION();
            }
        }
        return week;
    }
}
