/*
 * Runnable that calls stop(0) on the ringtone it reads from DoorCallActivity's field at the time
 * it runs.
 */
package com.mm.android.direct.gdmsspad.door;

/** Stops the ring, off the UI thread, on answering. */
class ReleaseAnswerRunnable implements Runnable {

    final DoorCallActivity activity;

    ReleaseAnswerRunnable(DoorCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.ringtone.stop(0);
    }
}
