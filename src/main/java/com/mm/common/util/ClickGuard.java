/*
 * Static UI helpers. The fast-click state and the context from init are static and shared by the
 * whole app.
 */
package com.mm.common.util;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import com.mm.logic.utility.NetworkUtility;

/**
 * Small view helpers: the content view, dip to px, the fast-click guard and the network check,
 * which uses the application context kept by init at start.
 */
public class ClickGuard {

    /** Taps closer together than this, in milliseconds, count as one. */
    private static final long FAST_CLICK_WINDOW = 500;
    /**
     * Starts one window in the past, so the first click is never counted as fast.
     */
    private static long lastClickTime = -FAST_CLICK_WINDOW;
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static View getContentView(Activity activity) {
        return activity.getWindow().getDecorView().findViewById(android.R.id.content);
    }

    /** True when the previous accepted click was less than FAST_CLICK_WINDOW ago. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // A fast click doesn't move lastClickTime, so the 500 ms are always counted from the last
        // accepted click.
        if (now - lastClickTime < FAST_CLICK_WINDOW) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 rounds to nearest: 3 dp at density 1.5 gives 4.5 + 0.5, i.e. 5 px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isNetworkConnected() {
        // False until init has run.
        return appContext != null && NetworkUtility.isNetworkAvailable(appContext);
    }
}
