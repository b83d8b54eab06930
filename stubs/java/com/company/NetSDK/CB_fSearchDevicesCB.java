/* Stand-in for the device network SDK's LAN search callback. */
package com.company.NetSDK;

public interface CB_fSearchDevicesCB {
    void invoke(DEVICE_NET_INFO_EX pDevNetInfo);
}
