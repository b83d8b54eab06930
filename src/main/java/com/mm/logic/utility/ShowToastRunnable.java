/*
 * Holds an activity and a message so that a short toast can be shown later, on whichever thread
 * runs it.
 */
package com.mm.logic.utility;

import android.app.Activity;
import android.widget.Toast;

/** Shows a short toast; posted to the UI thread by UIUtility.showToastOnUiThread. */
class ShowToastRunnable implements Runnable {

    private final Activity activity;
    private final String message;

    ShowToastRunnable(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // The held activity serves as the toast's context, so it is kept until run.
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
