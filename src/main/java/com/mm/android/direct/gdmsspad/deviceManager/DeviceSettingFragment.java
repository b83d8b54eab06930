/*
 * Shows the settings menu for one stored device and routes each entry to its screen. onCreate
 * looks up the device from the "deviceId" argument. Injected click handlers open a fragment (edit,
 * remote config) or an activity (QR code) directly, or start an asynchronous query whose result
 * comes back through onAlarmControls or onHardDiskState. Those callbacks hide the progress dialog
 * on failure or an empty result. Otherwise they pass the data in a Bundle to openSubFragment,
 * which replaces the pane with the alarm output or disk list screen.
 */
package com.mm.android.direct.gdmsspad.deviceManager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.company.NetSDK.ALARM_CONTROL;
import com.company.NetSDK.SDK_HARDDISK_STATE;
import com.mm.data.AlarmChannel;
import com.mm.data.AlarmChannelManager;
import com.mm.device.DeviceInfo;
import com.mm.device.DeviceManager;
import com.mm.android.direct.gdmsspad.alarmOut.AlarmOutFragment;
import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.TeleConfigListFragment;
import com.mm.android.direct.gdmsspad.diskInfo.DeviceDiskInfoListFragment;
import com.mm.logic.utility.ErrorMessages;
import com.mm.logic.utility.UIUtility;
import com.mm.android.direct.gdmsspad.widget.devTitle.DevTitleBar;
import com.mm.android.direct.nmsshdlite.R;
import com.mm.buss.alarm.AlarmControlBusiness;
import com.mm.buss.alarm.HardDiskStateCallback;
import com.mm.buss.disk.HardDiskInfoBusiness;
import com.mm.buss.disk.HardDiskInfoCallback;
import com.mm.common.baseClass.BaseFragment;
import com.mm.common.inject.InjectClickListener;
import com.mm.common.inject.InjectView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DeviceSettingFragment extends BaseFragment implements View.OnClickListener, 
	HardDiskStateCallback, HardDiskInfoCallback {
	@InjectView(id = R.id.devicemanager_alarmcontrol_layout, drawableName = "devicemanager_body_alarm_n")
	private View mAlarmOutLayout;

	@InjectView(id = R.id.devicemanager_hdd_layout, drawableName = "devicemanager_body_disk_n")
	private View mHDDLayout;

	@InjectView(id = R.id.devicemanager_remoteconfig_layout, drawableName = "devicemanager_body_remote_n")
	private View mRemoteConfigLayout;
	private View editDeviceLayout;
	/**
	 * Null when the argument is missing (default -1) or unknown to DeviceManager. initViews then
	 * skips all setup, and the click handlers dereference it without a check.
	 */
	DeviceInfo device;
	private View rootView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadDevice();
	}

	private void loadDevice() {
		int deviceId = getArguments().getInt("deviceId", -1);
		device = DeviceManager.getInstance().getDevice(deviceId);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// onCreateChildView also assigns rootView. This line leaves it holding the view returned
		// by the base class.
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		initViews(rootView);
		return rootView;
	}
	@Override
	public void handleMessege(Message msg) {
	}
	private void openSubFragment(int viewId, Bundle bundle) {
		// Dismisses the dialog shown by onAlarmOutClick or onHDDClick, which stays up until a
		// callback reaches this point or hides it on failure.
		hideProgressDialog();
		Fragment fragment = null;
		switch (viewId) {
			case R.id.devicemanager_alarmcontrol_layout:
				fragment = new AlarmOutFragment();
				break;

			case R.id.devicemanager_hdd_layout:
				fragment = new DeviceDiskInfoListFragment();
				break;
			default:
				break;
		}

		// Only the alarm output and hard disk ids map to a fragment. Any other id does nothing
		// beyond hiding the dialog.
		if (fragment != null) {
			fragment.setArguments(bundle);
			showFragment(fragment);
		}
	}
	private void showFragment(Fragment fragment) {
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		ft.replace(R.id.right_fragment, fragment);
		ft.addToBackStack(null);
		ft.commitAllowingStateLoss();
	}
	@Override
	protected View onCreateChildView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.device_setting_fragment_layout, container, false);
		return rootView;
	}
	private void initViews(View view) {
		if(device != null) {
			setupTitleBar(view);
			editDeviceLayout = view.findViewById(R.id.devicemanager_editdevice_layout);
			editDeviceLayout.setOnClickListener(this);
			// The two literals are equal, so this branch is always taken and the hard disk and
			// remote config rows are hidden. Their injected click handlers stay attached.
			if("Lite".equals("Lite")) {
				mHDDLayout.setVisibility(View.GONE);
				mRemoteConfigLayout.setVisibility(View.GONE);
			}
		}
	}
	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Repeated taps that UIUtility.isFastDoubleClick flags for this id are ignored, so one
		// burst of taps cannot push the editor twice.
		if(UIUtility.isFastDoubleClick(id)) {
			return;
		}
		switch(id) {
		case R.id.devicemanager_editdevice_layout:
			openEditDevice();
			break;
		}
	}

	private void openEditDevice() {
		Fragment fragment = new DeviceEditFragment();
		// A fresh bundle in "update" mode carries only the device id and theme. The add flows in
		// DeviceNetSearchFragment and DeviceTypeFragment instead pass "add" and reuse their own
		// argument bundle.
		Bundle bundle = new Bundle();
		bundle.putString("editType", "update");
		bundle.putInt("deviceId", device.getId());
		bundle.putInt("titleTheme", 0);
		fragment.setArguments(bundle);
		addFragment(fragment);
	}
	private void addFragment(Fragment fragment) {
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		ft.add(R.id.right_fragment, fragment);
		ft.addToBackStack(null);
		ft.commitAllowingStateLoss();
	}
	private void setupTitleBar(View view) {
		View layout = view.findViewById(R.id.title_layout);
		DevTitleBar titleBar = new DevTitleBar(layout);
		titleBar.setTitle(device.getDeviceName());
		titleBar.setLeftVisibility(View.INVISIBLE);
		titleBar.setRightIcon(R.drawable.common_title_delete);
		titleBar.setRightVisibility(View.VISIBLE);
		
		titleBar.setRightListener(new DeviceSettingTitleListener(this));
	}

	@InjectClickListener(id = R.id.devicemanager_alarmcontrol_layout)
	private void onAlarmOutClick(View v) {
		// The dialog stays up until onAlarmControls handles the asynchronous result.
		showProgressDialog(getString(R.string.common_msg_wait), false);
		AlarmControlBusiness.getInstance().getAlarmControls(device, this);
	}

	@InjectClickListener(id = R.id.devicemanager_qrcode_layout)
	private void onQRCodeClick(View v) {
		Intent intent = new Intent(getActivity(), QRCodeActivity.class);
		// QRCodeActivity reads this login address back under the same "encodeResult" key.
		intent.putExtra("encodeResult", device.getLoginAddress());
		startActivity(intent);
	}

	@InjectClickListener(id = R.id.devicemanager_hdd_layout)
	private void onHDDClick(View v) {
		showProgressDialog(getString(R.string.common_msg_wait), false);
		HardDiskInfoBusiness.getInstance().queryHardDiskState(device, this);
	}

	@InjectClickListener(id = R.id.devicemanager_remoteconfig_layout)
	private void onRemoteConfigClick(View v) {
		Fragment fragment = new TeleConfigListFragment();

		Bundle bundle = new Bundle();
		// The remote config screen takes the device id under the key "id", not "deviceId" as the
		// other screens do.
		bundle.putInt("id",  device.getId());

		fragment.setArguments(bundle);
		addFragment(fragment);
	}
	@Override
	public void onHardDiskState(int totalCount, int errorCount, SDK_HARDDISK_STATE pState) {
		// A result that arrives after the fragment is hidden only clears the dialog. No toast or
		// transaction starts on a screen no longer shown.
		if (!isVisible())
		{
			hideProgressDialog();
			return;
		}
		// A totalCount of 0 means the query succeeded. A success that reports zero or fewer disks
		// gives a toast instead of opening an empty list.
		if (0 == totalCount) {
			if (pState.dwDiskNum <= 0)
			{
				hideProgressDialog();
				showToast(getString(R.string.hdd_report_no_disk));
			}
			else
			{
				Bundle bundle = new Bundle();
				bundle.putSerializable("diskInfo", pState);
				bundle.putInt("deviceId", this.device.getId());
				openSubFragment(R.id.devicemanager_hdd_layout, bundle);
			}
		} else {
			hideProgressDialog();
			// Only this one error code is looked up as itself. Every other nonzero code shows the
			// message for 20003.
			if(totalCount == -2147483623) {
				showToast(ErrorMessages.getErrorMessage(totalCount, getActivity()));
			}else {
				showToast(ErrorMessages.getErrorMessage(20003, getActivity()));
			}
		}
	}

	@Override
	public void onAlarmControls(int totalCount, int errorCount, ALARM_CONTROL[] alarmChannels) {
		if (!isVisible())
		{
			hideProgressDialog();
			return;
		}
		if (0 == totalCount) {
			// A non-null empty array gives the toast. A null array falls to the else branch and
			// opens the alarm output screen with a null channel list.
			if (alarmChannels != null && alarmChannels.length <= 0)
			{
				hideProgressDialog();
				showToast(getString(R.string.remote_no_alarm_out));
			}
			else
			{
				
				List<AlarmChannel> resultList = null;
				if(alarmChannels != null) {
					List<AlarmChannel> list = new ArrayList<AlarmChannel>();
					for(int i = 0; i < alarmChannels.length; i++) {
						AlarmChannel item= new AlarmChannel();
						item.setIndex(alarmChannels[i].index);
						item.setState(alarmChannels[i].state);
						list.add(item);
					}
					String name = getString(R.string.remote_alarm_out);
					// Channels are saved under the device id, and the list handed on is read back
					// from AlarmChannelManager rather than taken from the local list just built.
					AlarmChannelManager.getInstance().saveChannels(device.getId(), list, name);
					resultList = AlarmChannelManager.getInstance().getChannels(device.getId());
				}

				Bundle bundle = new Bundle();
				bundle.putSerializable("alarmChannels", (Serializable)resultList);
				bundle.putInt("deviceId",  device.getId());
				openSubFragment(R.id.devicemanager_alarmcontrol_layout, bundle);
			}
		} else {
			hideProgressDialog();
			if(totalCount == -2147483623) {
				showToast(ErrorMessages.getErrorMessage(totalCount, getActivity()));
			}else {
				showToast(ErrorMessages.getErrorMessage(20003, getActivity()));
			}
		}
	}
}
