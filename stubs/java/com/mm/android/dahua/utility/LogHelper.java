/*
 * Stand-in for the maker's LogHelper logging utility, which can't be had. It keeps the save path,
 * tag filter and modes it is given and writes debug lines to android.util.Log, skipping filtered
 * tags.
 */
package com.mm.android.dahua.utility;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class LogHelper {

    private static String logSavePath;
    private static List<String> filterTags = new ArrayList<String>();
    private static boolean[] logModes = new boolean[3];

    public static void d(String tag, String message, Object extra) {
        if (!filterTags.contains(tag)) {
            Log.d(tag, message);
        }
    }

    public static void setLogSavePath(String path) {
        logSavePath = path;
    }

    public static void setFilterTagList(List<String> tags) {
        filterTags = new ArrayList<String>(tags);
    }

    public static void setLogMode(boolean first, boolean second, boolean third) {
        logModes = new boolean[] {first, second, third};
    }
}
