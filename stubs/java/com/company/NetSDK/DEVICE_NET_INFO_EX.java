/* Stand-in for the device network SDK's LAN search answer: NUL-padded serial and address. */
package com.company.NetSDK;

public class DEVICE_NET_INFO_EX {
    public byte[] szSerialNo = new byte[48];
    public byte[] szIP = new byte[64];
}
