/*
 * Shows the playback layout and publishes the live fragment in the static instance from onCreate
 * until onDestroy, so other code can reach it and call stopPlayback, which does nothing.
 */
package com.mm.android.direct.gdmsspad.playback;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mm.common.baseClass.BaseFragment;
import com.mm.logic.LayoutResources;

/** The playback view: its layout and title. The running one is instance, stopped at exit. */
public class PlaybackFragment extends BaseFragment {

    public static PlaybackFragment instance;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The newest created fragment replaces any earlier one in instance.
        instance = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared without checking that instance is this fragment.
        instance = null;
    }

    /** Nothing plays in this form of the view, so there is nothing to stop. */
    public void stopPlayback() {
    }

    @Override
    public void handleMessege(Message message) {
    }

    @Override
    protected View onCreateChildView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(LayoutResources.playback_fragment_layout, container, false);
    }
}
