/*
 * Holds an hour, minute and second and converts them to a total count of seconds; the values are
 * not range-checked.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.time;

public class TimeOfDay {
	int hour;
	int minute;
	int second;
	public TimeOfDay(int hour, int minute, int second){
		this.hour = hour;
		this.minute = minute;
		this.second = second;
	}
	public long toSeconds() {
		// For example, 1:02:03 gives 3600 + 120 + 3 = 3723.
		long seconds =  hour * 3600L + minute * 60 + second;
		return seconds;
	}
}
