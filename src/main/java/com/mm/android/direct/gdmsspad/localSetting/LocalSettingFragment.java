/*
 * Shows the local settings layout and sends a tap on its user-experience item to a generic
 * single-fragment host, which is told by a "className" extra to show UserExperienceFragment. No
 * messages are handled here.
 */
package com.mm.android.direct.gdmsspad.localSetting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mm.android.direct.nmsshdlite.R;
import com.mm.common.baseClass.BaseFragment;
import com.mm.common.baseClass.BaseSingleFragmentActivity;
import com.mm.controller.userexperience.UserExperienceFragment;
import com.mm.logic.LayoutResources;

/** The local settings page: its layout and title, and the way to the user-experience consent. */
public class LocalSettingFragment extends BaseFragment implements View.OnClickListener {

    @Override
    public void handleMessege(Message message) {
    }

    @Override
    protected View onCreateChildView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(LayoutResources.localsetting_fragment_layout, container, false);
        // Only this view registers the fragment as its listener, so onClick needs no id check.
        view.findViewById(R.id.local_user_experience).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // The host activity learns which fragment to show from the class name in the "className"
        // extra.
        Intent intent = new Intent(getActivity(), BaseSingleFragmentActivity.class);
        intent.putExtra("className", UserExperienceFragment.class.getName());
        startActivity(intent);
    }
}
