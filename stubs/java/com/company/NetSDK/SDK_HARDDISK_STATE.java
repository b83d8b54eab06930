/* Stand-in for the device network SDK's disk report. */
package com.company.NetSDK;

import java.io.Serializable;

public class SDK_HARDDISK_STATE implements Serializable {
    public int dwDiskNum;
    public NET_DEV_DISKSTATE[] stDisks = new NET_DEV_DISKSTATE[0];
}
