/* Stand-in for the device network SDK's state of one disk (sizes in MB). */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_DEV_DISKSTATE implements Serializable {
    public int dwVolume;
    public int dwFreeSpace;
    /** 0 sleeping, 1 active, 2 faulty. */
    public int dwStatus;
    /** 0 local, 1 remote. */
    public int bDiskType;
}
