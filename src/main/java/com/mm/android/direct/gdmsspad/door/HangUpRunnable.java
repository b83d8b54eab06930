/*
 * Runnable that calls stop(0) on DoorCallActivity's ringtone. It reads the field when it runs, so
 * the ringtone must be set by then.
 */
package com.mm.android.direct.gdmsspad.door;

/** Stops the ring, off the UI thread, on the call screen closing. */
class HangUpRunnable implements Runnable {

    final DoorCallActivity activity;

    HangUpRunnable(DoorCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.ringtone.stop(0);
    }
}
