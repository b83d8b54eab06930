/*
 * Inflates the motion detection layout and stores what pickers pass back: onChannelChosen keeps
 * the request code, channels and position, and setLatchDelay keeps a list index with its delay
 * value. Each call replaces the earlier values; handleMessege ignores every message.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.motiondetect;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mm.common.baseClass.BaseFragment;
import com.mm.logic.LayoutResources;


/** A channel's motion detection settings. It keeps what the pickers hand it. */
public class MotionDetectConfigFragment extends BaseFragment {

    int requestCode;
    /**
     * Kept by reference, not copied, so later changes to the caller's array show here; null until
     * the first onChannelChosen.
     */
    int[] channels;
    int position;

    /** A channel pick: position for a single pick, channels for a multi pick. */
    public void onChannelChosen(int requestCode, int[] channels, int position) {
        this.requestCode = requestCode;
        this.channels = channels;
        this.position = position;
    }

    /**
     * Row index and value from the latch delay picker; both stay 0 until setLatchDelay is called.
     */
    int delayIndex;
    int delay;

    public void setLatchDelay(int index, int delay) {
        this.delayIndex = index;
        this.delay = delay;
    }

    @Override
    public void handleMessege(Message message) {
    }

    @Override
    protected View onCreateChildView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(LayoutResources.motiondetect_config, container, false);
    }
}
