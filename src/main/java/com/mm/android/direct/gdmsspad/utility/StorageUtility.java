/*
 * Answers two questions before writing to external storage: whether it is mounted, and whether at
 * least MIN_FREE_SPACE is available.
 */
package com.mm.android.direct.gdmsspad.utility;

import android.os.Environment;
import android.os.StatFs;

/** The state of the external storage (the SD card) that recordings go to. */
public class StorageUtility {

    /** Less free space than this, in bytes, counts as full. */
    private static final long MIN_FREE_SPACE = 100L * 1024 * 1024;

    public static boolean hasSdCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean hasFreeSpace() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Exactly 100 MiB (104857600 bytes) still passes; getAvailableBytes counts only the space
        // available to apps.
        return stat.getAvailableBytes() >= MIN_FREE_SPACE;
    }
}
