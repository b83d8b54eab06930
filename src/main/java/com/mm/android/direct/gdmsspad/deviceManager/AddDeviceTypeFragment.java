/*
 * Entry screen of the add-device flow: a click on either option replaces this fragment in
 * right_fragment with the matching next step.
 */
package com.mm.android.direct.gdmsspad.deviceManager;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mm.android.direct.nmsshdlite.R;
import com.mm.common.baseClass.BaseFragment;
import com.mm.logic.LayoutResources;

/** The two ways to add a device: by its type (DeviceTypeFragment) or by LAN search (DeviceNetSearchFragment). */
public class AddDeviceTypeFragment extends BaseFragment implements View.OnClickListener {

	@Override
	protected View onCreateChildView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
		View view = inflater.inflate(LayoutResources.add_device_type_list_layout, container, false);
		view.findViewById(R.id.add_device_wired).setOnClickListener(this);
		view.findViewById(R.id.add_device_search).setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		// Only the two options have this listener, so any id other than add_device_wired means
		// search.
		Fragment fragment = v.getId() == R.id.add_device_wired ? new DeviceTypeFragment() : new DeviceNetSearchFragment();
		// The same arguments are passed on, so the next screens see what this one was given.
		fragment.setArguments(getArguments());
		// The back-stack entry is named after this class. After adding a device,
		// DeviceEditFragment pops inclusively to that name, which reverses this transaction and
		// shows this screen again. commitAllowingStateLoss does not throw if the activity's state
		// is already saved.
		getFragmentManager().beginTransaction().replace(R.id.right_fragment, fragment)
				.addToBackStack(AddDeviceTypeFragment.class.getName()).commitAllowingStateLoss();
	}

	@Override
	public void handleMessege(Message message) {
	}
}
