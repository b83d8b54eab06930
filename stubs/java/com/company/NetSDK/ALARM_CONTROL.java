/* Stand-in for the device network SDK's alarm output state: output index and on (1) / off (0). */
package com.company.NetSDK;

public class ALARM_CONTROL {
    public int index;
    public int state;
}
