/* Stand-in for the device network SDK's encode config of a channel's main stream. */
package com.company.NetSDK;

import java.io.Serializable;

public class CFG_ENCODE_INFO implements Serializable {
    public int nFrameRate = 25;
    public int nBitRate = 2048;
}
