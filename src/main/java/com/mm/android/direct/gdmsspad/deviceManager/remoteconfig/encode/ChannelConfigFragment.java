/*
 * Inflates the encode settings layout and stores what pickers pass back: onChannelChosen keeps the
 * request code, channels and position, and onItemsChosen keeps an event id with the picked rows.
 * Each call replaces the earlier values; handleMessege ignores every message.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.encode;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mm.common.baseClass.BaseFragment;
import com.mm.logic.LayoutResources;

import java.util.ArrayList;

/** A channel's encode settings. It keeps what the pickers hand it. */
public class ChannelConfigFragment extends BaseFragment {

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

    int eventId;
    /**
     * The caller's list itself, not a copy; null until onItemsChosen runs, and eventId stays 0
     * until then.
     */
    ArrayList<Integer> items;

    /** A CommonSpinnerFragment answer: the event it was opened for and the rows picked. */
    public void onItemsChosen(int eventId, ArrayList<Integer> items) {
        this.eventId = eventId;
        this.items = items;
    }

    @Override
    public void handleMessege(Message message) {
    }

    @Override
    protected View onCreateChildView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(LayoutResources.channel_config, container, false);
    }
}
