/*
 * Holds a value string, defaulting to "0", and a label that starts as null, for one detect setting
 * item.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig;

class DetectSettingItemData {

    final DetectSettingFragment fragment;
    public String value;
    public String label;

    DetectSettingItemData(DetectSettingFragment fragment) {
        this.fragment = fragment;
        this.value = "0";
        this.label = null;
    }

}
