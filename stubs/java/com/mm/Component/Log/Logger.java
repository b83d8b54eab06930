/* Stand-in for the maker's native log component (which can't be had): keeps the file and level it is given. */
package com.mm.Component.Log;

public class Logger {

    private static String logFile;
    private static int maxSize;
    private static int fileCount;
    private static int level;
    private static String filter;

    public static void setLogFile(String path, int size, int count) {
        logFile = path;
        maxSize = size;
        fileCount = count;
    }

    public static void setLogLevel(int logLevel, String tagFilter) {
        level = logLevel;
        filter = tagFilter;
    }
}
