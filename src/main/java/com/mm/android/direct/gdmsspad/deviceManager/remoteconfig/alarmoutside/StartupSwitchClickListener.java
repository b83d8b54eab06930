/*
 * On each click, passes the fragment's startup switch view to toggleSwitch. The toggling behaviour
 * lives in the fragment, not in this listener.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutside;

import android.view.View;

class StartupSwitchClickListener implements android.view.View.OnClickListener {
    final AlarmIpcOutsideFragment fragment;

    StartupSwitchClickListener(AlarmIpcOutsideFragment fragment) {
        super();
        this.fragment = fragment;
    }


    public void onClick(View view) {
        fragment.toggleSwitch(fragment.startupSwitch);
    }
}
