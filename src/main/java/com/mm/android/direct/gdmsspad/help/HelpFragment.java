/*
 * Inflates the help layout and makes the fragment itself the click listener of its help_faq view,
 * so a tap there starts the FAQ activity.
 */
package com.mm.android.direct.gdmsspad.help;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mm.android.direct.gdmsspad.preview.FaqActvivity;
import com.mm.android.direct.nmsshdlite.R;
import com.mm.common.baseClass.BaseFragment;
import com.mm.logic.LayoutResources;

/** The help page: its layout and title, and the way to the FAQ. */
public class HelpFragment extends BaseFragment implements View.OnClickListener {

    @Override
    public void handleMessege(Message message) {
    }

    @Override
    protected View onCreateChildView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(LayoutResources.help_fragment_layout, container, false);
        view.findViewById(R.id.help_faq).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Every click this fragment receives opens the FAQ, because help_faq is the only view it
        // listens to.
        startActivity(new Intent(getActivity(), FaqActvivity.class));
    }
}
