/* Stand-in for the device network SDK's network parameters (the SDK can't be had). */
package com.company.NetSDK;

public class NET_PARAM {
    public int nWaittime;
    public int nConnectTime;
    public int nSubConnectSpaceTime;
    public int nGetConnInfoTime;
}
