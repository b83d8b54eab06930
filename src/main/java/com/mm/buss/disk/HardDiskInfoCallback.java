/*
 * Receives a hard-disk state query's outcome on the main thread.
 */
package com.mm.buss.disk;

import com.company.NetSDK.SDK_HARDDISK_STATE;

/** The answer of HardDiskInfoBusiness: result 0 and the disks, or the SDK's error. */
public interface HardDiskInfoCallback {
    void onHardDiskState(int result, int errorCount, SDK_HARDDISK_STATE state);
}
