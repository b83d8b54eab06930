/*
 * Inflates about_fragment_layout as the fragment's view, unattached because the framework adds it
 * to the container. Messages that reach handleMessege are dropped.
 */
package com.mm.android.direct.gdmsspad.help;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mm.common.baseClass.BaseFragment;
import com.mm.logic.LayoutResources;

/** The about page: its layout and title. */
public class AboutFragment extends BaseFragment {

    @Override
    public void handleMessege(Message message) {
    }

    @Override
    protected View onCreateChildView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(LayoutResources.about_fragment_layout, container, false);
    }
}
