/*
 * Pair of public, mutable start and end TimeOfDay values; the constructor checks neither their
 * order nor null.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.time;

public class TimeRange {
	public TimeOfDay start;
	public TimeOfDay end;
	public TimeRange(TimeOfDay start, TimeOfDay end){
		this.start = start;
		this.end = end;
	}
}
