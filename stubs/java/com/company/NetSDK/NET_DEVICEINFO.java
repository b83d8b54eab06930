/* Stand-in for the device network SDK's login answer: what the device reports about itself. */
package com.company.NetSDK;

public class NET_DEVICEINFO {
    public String sSerialNumber = "";
    public int nChanNum;
    public int nAlarmInPortNum;
    public int nAlarmOutPortNum;
    public int nDVRType;
    public boolean bFlashLight;
}
