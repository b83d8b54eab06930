/*
 * Holds the common layer's fixed start mode, read through getStartMode.
 */
package com.mm.logic;

/** Build-time settings of the common layer. */
public final class AppConfig {

    /** 0: the app is started on its own, so screens offer their back button. */
    private static final int START_MODE = 0;

    public static int getStartMode() {
        return START_MODE;
    }
}
