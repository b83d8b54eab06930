/*
 * Confirms a time range: on click it reads hour and minute from the fragment's start and end
 * pickers into its fields, and rejects the range with a toast when isEndAfterStart fails. An
 * accepted range is formatted as a string and passed, with the fragment's index, to setTime on the
 * target if it is one of three handled types. The fragment then closes after any accepted range,
 * whether a target was notified or not.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig;

import android.view.View;

import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.flashlight.FlashlightConfigFragment;
import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.recordplan.RecordPlanSettingFragment;
import com.mm.android.direct.nmsshdlite.R;

import java.util.Locale;

class DateSettingConfirmListener implements View.OnClickListener {

    final DateSettingFragment fragment;

    DateSettingConfirmListener(DateSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Clearing focus before reading lets a value still being typed into a picker be committed,
        // so getCurrentHour and getCurrentMinute see it.
        fragment.startPicker.clearFocus();
        fragment.endPicker.clearFocus();
        fragment.startPicker.invalidate();
        fragment.endPicker.invalidate();

        fragment.startHour = fragment.startPicker.getCurrentHour();
        fragment.startMinute = fragment.startPicker.getCurrentMinute();
        fragment.endHour = fragment.endPicker.getCurrentHour();
        fragment.endMinute = fragment.endPicker.getCurrentMinute();

        // A rejected range returns early and leaves the fragment open, so the user can adjust the
        // pickers and confirm again.
        if (!fragment.isEndAfterStart()) {
            fragment.showToast(R.string.pb_time_restrict);
            return;
        }

        if (fragment.targetFragment != null && fragment.targetFragment instanceof DetectSettingFragment) {
            // Start seconds are fixed at 00 and end seconds at 59 so the whole end minute is
            // included; 8:30 to 17:05 becomes 08:30:00-17:05:59, and Locale.US keeps the digits
            // ASCII.
            String time = String.format(Locale.US, "%02d:%02d:00-%02d:%02d:59",
                    fragment.startHour,
                    fragment.startMinute,
                    fragment.endHour,
                    fragment.endMinute);
            ((DetectSettingFragment) fragment.targetFragment).setTime(fragment.index, time);
        } else if (fragment.targetFragment != null && fragment.targetFragment instanceof RecordPlanSettingFragment) {
            String time = String.format(Locale.US, "%02d:%02d:00-%02d:%02d:59",
                    fragment.startHour,
                    fragment.startMinute,
                    fragment.endHour,
                    fragment.endMinute);
            ((RecordPlanSettingFragment) fragment.targetFragment).setTime(fragment.index, time);
        } else if (fragment.targetFragment != null && fragment.targetFragment instanceof FlashlightConfigFragment) {
            String time = String.format(Locale.US, "%02d:%02d:00-%02d:%02d:59",
                    fragment.startHour,
                    fragment.startMinute,
                    fragment.endHour,
                    fragment.endMinute);
            ((FlashlightConfigFragment) fragment.targetFragment).setTime(fragment.index, time);
        } 

        // Reached for any accepted range, including when the target is null or of an unhandled
        // type.
        fragment.closeFragment();
    }

}
