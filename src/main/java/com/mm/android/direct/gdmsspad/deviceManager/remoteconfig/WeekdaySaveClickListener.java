/*
 * Saves the weekday choice by handing the fragment's selectedDays collection to its target through
 * setWeekdays, then popping the back stack. Three target types are handled, each by its own type
 * check; a null target or one of any other type gets nothing.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig;

import android.view.View;

import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.flashlight.FlashlightConfigFragment;
import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.recordplan.RecordPlanSettingFragment;

class WeekdaySaveClickListener implements View.OnClickListener {

    final WeekdayChooseFragment fragment;

    WeekdaySaveClickListener(WeekdayChooseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The collection object itself is passed, with no copy made here, so the target receives
        // the same selectedDays instance the chooser was editing.
        if (fragment.targetFragment != null && fragment.targetFragment instanceof DetectSettingFragment) {
            ((DetectSettingFragment) fragment.targetFragment).setWeekdays(fragment.selectedDays);
        }

        if (fragment.targetFragment != null && fragment.targetFragment instanceof RecordPlanSettingFragment) {
            ((RecordPlanSettingFragment) fragment.targetFragment).setWeekdays(fragment.selectedDays);
        }
        if(fragment.targetFragment != null && fragment.targetFragment instanceof FlashlightConfigFragment){
        	((FlashlightConfigFragment) fragment.targetFragment).setWeekdays(fragment.selectedDays);
        }

        // The chooser is popped whether or not a target took the days.
        fragment.getFragmentManager().popBackStack();
    }

}
