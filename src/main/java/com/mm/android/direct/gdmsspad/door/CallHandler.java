/*
 * Runs on the main thread and turns the timer's message 1 into the call-time label, formatting the
 * activity's elapsedSeconds as zero-padded minutes and seconds.
 */
package com.mm.android.direct.gdmsspad.door;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.mm.android.direct.nmsshdlite.R;

import java.util.Locale;

/** Shows the call's length (message 1, from CallTimerTask) as minutes and seconds. */
class CallHandler extends Handler {

    final DoorCallActivity activity;

    CallHandler(DoorCallActivity activity) {
        // Bound to the main looper, so a sendEmptyMessage from the Timer's thread is handled where
        // views may be touched.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            TextView time = (TextView) activity.findViewById(R.id.call_time);
            // For example, 125 seconds shows as "02:05". Locale.US keeps the digits ASCII.
            time.setText(String.format(Locale.US, "%02d:%02d", activity.elapsedSeconds / 60, activity.elapsedSeconds % 60));
        }
    }
}
