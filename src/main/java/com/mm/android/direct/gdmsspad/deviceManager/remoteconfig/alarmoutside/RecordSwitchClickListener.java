/*
 * Flips the record switch view through the fragment's toggleSwitch helper, the same path that the
 * other switch listeners in this package take.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutside;

import android.view.View;

class RecordSwitchClickListener implements android.view.View.OnClickListener {
    final AlarmIpcOutsideFragment fragment;

    RecordSwitchClickListener(AlarmIpcOutsideFragment fragment) {
        super();
        this.fragment = fragment;
    }


    public void onClick(View view) {
        fragment.toggleSwitch(fragment.recordSwitch);
    }
}
