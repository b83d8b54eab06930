/*
 * Stores the user-experience consent flag in the app's private preferences.
 */
package com.mm.common.config;

import android.content.Context;

/** The user-experience consent: analytics may run only while the user has agreed. */
public class ConfigChecker {

    private static final String PREFS = "user_experience";
    private static final String KEY = "enabled";

    public static boolean isUserExperienceEnabled(Context context) {
        // False until it is set, so consent starts off.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY, false);
    }

    public static void setUserExperienceEnabled(Context context, boolean enabled) {
        // commit writes to disk synchronously, so the value is stored when the call returns.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY, enabled).commit();
    }

    public static boolean isAvailable(Context context) {
        // Reports exactly the consent flag.
        return isUserExperienceEnabled(context);
    }
}
