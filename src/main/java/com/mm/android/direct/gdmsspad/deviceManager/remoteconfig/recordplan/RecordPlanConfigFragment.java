/*
 * Inflates the record plan layout and stores the last channel pick: onChannelChosen keeps the
 * request code, channels and position, and each call replaces the earlier values. handleMessege
 * ignores every message.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.recordplan;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mm.common.baseClass.BaseFragment;
import com.mm.logic.LayoutResources;


/** A channel's record plan. It keeps what the pickers hand it. */
public class RecordPlanConfigFragment extends BaseFragment {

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

    @Override
    public void handleMessege(Message message) {
    }

    @Override
    protected View onCreateChildView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(LayoutResources.record_plan_config, container, false);
    }
}
