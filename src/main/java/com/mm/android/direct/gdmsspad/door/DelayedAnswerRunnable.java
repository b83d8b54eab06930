/*
 * Runnable that enables the answer button in DoorCallActivity's view tree. It touches a view, so
 * it must run on the UI thread.
 */
package com.mm.android.direct.gdmsspad.door;

import com.mm.android.direct.nmsshdlite.R;

/** The call can be answered once its screen is up. */
class DelayedAnswerRunnable implements Runnable {

    final DoorCallActivity activity;

    DelayedAnswerRunnable(DoorCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.findViewById(R.id.answer).setEnabled(true);
    }
}
