/*
 * Each tick adds one second to the activity's count and posts message 1, which CallHandler then
 * shows on the main thread.
 */
package com.mm.android.direct.gdmsspad.door;

import java.util.TimerTask;

/** Counts the call's seconds. */
class CallTimerTask extends TimerTask {

    final DoorCallActivity activity;

    CallTimerTask(DoorCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.elapsedSeconds++;
        activity.handler.sendEmptyMessage(1);
    }
}
