/*
 * On each click, passes the fragment's snap switch view to its toggleSwitch helper, sharing that
 * logic with the other switch listeners.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutside;

import android.view.View;

class SnapSwitchClickListener implements android.view.View.OnClickListener {
    final AlarmIpcOutsideFragment fragment;

    SnapSwitchClickListener(AlarmIpcOutsideFragment fragment) {
        super();
        this.fragment = fragment;
    }


    public void onClick(View view) {
        fragment.toggleSwitch(fragment.snapSwitch);
    }
}
