/*
 * Called on the main thread; alarmChannels is null whenever the query failed.
 */
package com.mm.buss.alarm;

import com.company.NetSDK.ALARM_CONTROL;

/** The answer of AlarmControlBusiness: result 0 and the outputs, or the SDK's error. */
public interface HardDiskStateCallback {
    void onAlarmControls(int result, int errorCount, ALARM_CONTROL[] alarmChannels);
}
