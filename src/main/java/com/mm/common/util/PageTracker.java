/*
 * Forwards page and event analytics to Flurry's agent. The context parameters are not used.
 */
package com.mm.common.util;

import android.content.Context;

import com.flurry.android.FlurryAgent;

/** Page and event analytics, handed to Flurry's agent (which records only once it is started). */
public class PageTracker {

    public static void onPageStart(Context context, String page) {
        // Starts a timed event named after the page; onPageEnd must pass the same name to end it.
        FlurryAgent.logEvent(page, true);
    }

    public static void onPageEnd(Context context, String page) {
        FlurryAgent.endTimedEvent(page);
    }

    public static void logEvent(Context context, String event) {
        FlurryAgent.logEvent(event);
    }
}
