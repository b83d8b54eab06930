/*
 * Handles the delete button on the device settings title. It asks for confirmation, and on the
 * dialog's answer it drops the device's session by name, removes the device by id and pops back to
 * the device manager list, whose back stack listener then reads the list again.
 */
package com.mm.android.direct.gdmsspad.deviceManager;

import android.view.View;

import com.mm.android.direct.nmsshdlite.R;
import com.mm.buss.session.SessionManager;
import com.mm.common.baseClass.BaseFragment;
import com.mm.common.dialog.AlertDialog2;
import com.mm.common.dialog.DialogClickListener;
import com.mm.controller.title.TitleListener;
import com.mm.device.DeviceManager;

/** The settings title's delete: asks, then removes the device and its session and goes back. */
class DeviceSettingTitleListener implements TitleListener, DialogClickListener {

	final DeviceSettingFragment fragment;

	DeviceSettingTitleListener(DeviceSettingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTitleClick(View view) {
		BaseFragment.showConfirmAndCancelDialog(fragment.getActivity(), R.string.device_delete_confirm, this);
	}

	@Override
	public void onClick(AlertDialog2 dialog, int which) {
		// The session is keyed by the device name, so it is cleared while fragment.device is still
		// at hand, before the device is removed by id.
		SessionManager.getInstance().clearSession(fragment.device.getDeviceName());
		DeviceManager.getInstance().removeDevice(fragment.device.getId(), 2);
		fragment.getFragmentManager().popBackStack();
	}
}
