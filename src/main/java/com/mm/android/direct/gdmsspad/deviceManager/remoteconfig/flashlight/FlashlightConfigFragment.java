/*
 * Inflates the flash light layout and stores what pickers pass back: setWeekdays keeps the chosen
 * days and setTime keeps a time row index with its text. Each call replaces the earlier values;
 * handleMessege ignores every message.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.flashlight;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mm.common.baseClass.BaseFragment;
import com.mm.logic.LayoutResources;

import java.util.ArrayList;
import java.util.List;

/** A device's flash light schedule. It keeps what the pickers hand it. */
public class FlashlightConfigFragment extends BaseFragment {

    /**
     * Starts empty rather than null, so it can be read before any pick arrives.
     */
    List<Integer> weekdays = new ArrayList<Integer>();
    int timeIndex;
    String time;

    /**
     * Copies the list, so later edits to the caller's list, such as the weekday chooser's
     * selectedDays, don't reach this one; a null argument throws.
     */
    public void setWeekdays(List<Integer> days) {
        weekdays = new ArrayList<Integer>(days);
    }

    public void setTime(int index, String time) {
        this.timeIndex = index;
        this.time = time;
    }

    @Override
    public void handleMessege(Message message) {
    }

    @Override
    protected View onCreateChildView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(LayoutResources.flashlight_config, container, false);
    }
}
