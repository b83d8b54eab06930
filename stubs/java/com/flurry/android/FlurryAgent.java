/*
 * Stand-in for Flurry's analytics agent, an outside service that is not rebuilt here. It records
 * events in memory once init has run, and nothing before; no network.
 */
package com.flurry.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class FlurryAgent {

    private static String apiKey;
    private static boolean logEvents;
    private static boolean captureUncaughtExceptions;
    private static final List<String> events = new ArrayList<String>();

    public static void setLogEvents(boolean enabled) {
        logEvents = enabled;
    }

    public static void init(Context context, String key) {
        apiKey = key;
    }

    public static void setCaptureUncaughtExceptions(boolean enabled) {
        captureUncaughtExceptions = enabled;
    }

    public static void logEvent(String event) {
        logEvent(event, false);
    }

    /**
     * The timed flag is ignored, so no duration is measured, unlike Flurry, which times such an
     * event until endTimedEvent.
     */
    public static void logEvent(String event, boolean timed) {
        if (apiKey != null && logEvents) {
            events.add(event);
        }
    }

    public static void endTimedEvent(String event) {
        if (apiKey != null && logEvents) {
            events.add(event + ":end");
        }
    }
}
