/*
 * Holds the activity rather than the ringtone, so stop(0) acts on whatever ringtone the field
 * holds when this runs.
 */
package com.mm.android.direct.gdmsspad.door;

/** Stops the ring, off the UI thread, on hanging up. */
class ReleaseRingtoneRunnable implements Runnable {

    final DoorCallActivity activity;

    ReleaseRingtoneRunnable(DoorCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.ringtone.stop(0);
    }
}
