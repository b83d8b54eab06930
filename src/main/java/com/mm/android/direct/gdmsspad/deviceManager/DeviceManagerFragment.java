/*
 * Lists the stored devices by name and drives the right pane from that list. A row opens
 * DeviceSettingFragment for that device's id, the add button opens AddDeviceTypeFragment, and the
 * other button starts DeviceListActivity. Every right-pane change goes through the back stack, and
 * the back stack listener reads the list again, so a device added or deleted there shows up once
 * that pane is popped. The listener is registered when the view is built and removed when the view
 * is destroyed.
 */
package com.mm.android.direct.gdmsspad.deviceManager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.mm.android.direct.gdmsspad.DeviceListActivity;
import com.mm.android.direct.nmsshdlite.R;
import com.mm.common.baseClass.BaseFragment;
import com.mm.device.DeviceInfo;
import com.mm.device.DeviceManager;
import com.mm.logic.LayoutResources;

import java.util.ArrayList;
import java.util.List;

/**
 * The device manager page: the stored cameras by name on the left, the chosen device's settings or
 * the add-device flow on the right (R.id.right_fragment). The list is read again whenever the right
 * side goes back.
 */
public class DeviceManagerFragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener,
		FragmentManager.OnBackStackChangedListener {

	private ListView deviceList;
	/**
	 * refreshList keeps this list in step with the adapter's rows, so a clicked position indexes
	 * the same device whose name was shown.
	 */
	private List<DeviceInfo> devices = new ArrayList<DeviceInfo>();

	@Override
	protected View onCreateChildView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
		View view = inflater.inflate(LayoutResources.device_manager_fragment_layout, container, false);
		deviceList = (ListView) view.findViewById(R.id.device_list);
		deviceList.setOnItemClickListener(this);
		view.findViewById(R.id.device_add).setOnClickListener(this);
		view.findViewById(R.id.device_list_edit).setOnClickListener(this);
		// Paired with the removal in onDestroyView, so back stack changes never refresh a
		// destroyed view.
		getFragmentManager().addOnBackStackChangedListener(this);
		refreshList();
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Also reads the list again after returning from DeviceListActivity, which runs outside
		// this fragment's back stack.
		refreshList();
	}

	@Override
	public void onDestroyView() {
		getFragmentManager().removeOnBackStackChangedListener(this);
		super.onDestroyView();
	}

	private void refreshList() {
		// The device list and the names are replaced together, so positions always match; an empty
		// store gives an empty list.
		devices = DeviceManager.getInstance().getDeviceList(0);
		List<String> names = new ArrayList<String>();
		for (DeviceInfo device : devices) {
			names.add(device.getDeviceName());
		}
		deviceList.setAdapter(new ArrayAdapter<String>(getActivity(), LayoutResources.common_list_item, R.id.item_text, names));
	}

	private void showRight(Fragment fragment) {
		// Added to the back stack, so back or popBackStack restores the previous right pane and
		// fires onBackStackChanged.
		getFragmentManager().beginTransaction().replace(R.id.right_fragment, fragment).addToBackStack(null).commitAllowingStateLoss();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle bundle = new Bundle();
		bundle.putInt("deviceId", devices.get(position).getId());
		Fragment fragment = new DeviceSettingFragment();
		fragment.setArguments(bundle);
		showRight(fragment);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.device_add) {
			Fragment fragment = new AddDeviceTypeFragment();
			fragment.setArguments(new Bundle());
			showRight(fragment);
		} else {
			startActivity(new Intent(getActivity(), DeviceListActivity.class));
		}
	}

	@Override
	public void onBackStackChanged() {
		// refreshList builds its adapter from getActivity(), so it is skipped while the fragment
		// is not added.
		if (isAdded()) {
			refreshList();
		}
	}

	@Override
	public void handleMessege(Message message) {
	}
}
