/*
 * Edit form for one device's name, address, port, user and password. onCreate decides between
 * adding and updating and prepares the DeviceInfo, and onCreateChildView fills the fields from it.
 * The title's right button runs save, which validates the input, writes the fields back into the
 * same object and stores it through DeviceManager. The left button pops one back-stack entry
 * without saving.
 */
package com.mm.android.direct.gdmsspad.deviceManager;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.mm.android.direct.nmsshdlite.R;
import com.mm.buss.session.SessionManager;
import com.mm.common.baseClass.BaseFragment;
import com.mm.controller.title.CommonTitle;
import com.mm.controller.title.TitleListener;
import com.mm.device.DeviceInfo;
import com.mm.device.DeviceManager;
import com.mm.logic.LayoutResources;

/**
 * Adds a device ("editType" "add", of "type" 0 P2P, 1 quick DDNS, 2 DDNS, 3 IP, named by
 * "deviceName" when given) or changes a stored one ("update", "deviceId"). A P2P device is found by
 * its serial, the others by address and port. Adding tells the host activity (event 39).
 */
public class DeviceEditFragment extends BaseFragment implements TitleListener {

	private DeviceInfo device;
	private boolean add;
	private EditText nameText;
	private EditText addressText;
	private EditText portText;
	private EditText userText;
	private EditText passwordText;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		Bundle args = getArguments();
		// Any editType other than "update", including a missing one, means adding.
		add = !"update".equals(args.getString("editType"));
		if (add) {
			device = new DeviceInfo();
			// A missing "type" means 3; the port and user name start as 37777 and admin and can be
			// edited.
			device.setDeviceType(args.getInt("type", 3));
			device.setPort("37777");
			device.setUserName("admin");
		} else {
			// The device is looked up by "deviceId", which is -1 when the argument is absent.
			device = DeviceManager.getInstance().getDevice(args.getInt("deviceId", -1));
		}
	}

	@Override
	protected View onCreateChildView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
		View view = inflater.inflate(LayoutResources.device_edit_fragment_layout, container, false);
		CommonTitle title = (CommonTitle) view.findViewById(R.id.common_title);
		title.setTheme(getArguments().getInt("titleTheme", 0));
		title.setTitleText(getString(add ? R.string.add_device : R.string.edit_device));
		title.setLeftIcon(R.drawable.common_title_back);
		title.setLeftListener(this);
		title.setRightIcon(R.drawable.common_title_save);
		title.setRightListener(this);
		nameText = (EditText) view.findViewById(R.id.device_name);
		addressText = (EditText) view.findViewById(R.id.device_address);
		portText = (EditText) view.findViewById(R.id.device_port);
		userText = (EditText) view.findViewById(R.id.device_user);
		passwordText = (EditText) view.findViewById(R.id.device_password);
		// For P2P (type 0) the address field holds the serial and the port row is hidden, though
		// the port value is still saved.
		boolean p2p = device.getDeviceType() == 0;
		addressText.setHint(p2p ? R.string.device_serial : R.string.device_address);
		view.findViewById(R.id.device_port_layout).setVisibility(p2p ? View.GONE : View.VISIBLE);
		String found = getArguments().getString("deviceName");
		// When adding, a given "deviceName" fills both the name field and the address field;
		// without it both start empty.
		nameText.setText(add ? (found != null ? found : "") : device.getDeviceName());
		addressText.setText(add ? (found != null ? found : "") : p2p ? device.getSn() : device.getIp());
		portText.setText(device.getPort());
		userText.setText(device.getUserName());
		passwordText.setText(device.getPassword());
		return view;
	}

	@Override
	public void onTitleClick(View view) {
		if (view.getId() == R.id.title_right) {
			save();
		} else {
			getFragmentManager().popBackStack();
		}
	}

	private void save() {
		String name = nameText.getText().toString().trim();
		String address = addressText.getText().toString().trim();
		// The checks run in order and stop at the first failure with a toast: empty name, then
		// empty address, then a name already used by another device.
		if (name.length() == 0) {
			showToast(R.string.common_name_null);
			return;
		}
		if (address.length() == 0) {
			showToast(R.string.device_address_null);
			return;
		}
		for (DeviceInfo other : DeviceManager.getInstance().getDeviceList()) {
			// Comparing ids lets an edited device keep its own name.
			if (other.getId() != device.getId() && other.getDeviceName().equals(name)) {
				showToast(R.string.common_name_exist);
				return;
			}
		}
		// The old name is kept because, on update, the session is cleared under the name the
		// device had before this rename.
		String oldName = device.getDeviceName();
		device.setDeviceName(name);
		if (device.getDeviceType() == 0) {
			device.setSn(address);
		} else {
			device.setIp(address);
		}
		device.setPort(portText.getText().toString().trim());
		device.setUserName(userText.getText().toString().trim());
		// Only the password is not trimmed, so any spaces in it are kept.
		device.setPassword(passwordText.getText().toString());
		if (add) {
			DeviceManager.getInstance().addDevice(device);
			sendToActivity(39, null, 0);
		} else {
			SessionManager.getInstance().clearSession(oldName);
			device.setChannelCount(0);
			DeviceManager.getInstance().updateDevice(device);
		}
		// The keyboard is hidden before the fragment leaves the screen.
		hideSoftKeyboard();
		if (add) {
			// After adding, the stack is popped inclusively to the AddDeviceTypeFragment entry,
			// which returns to that screen and drops the steps in between.
			getFragmentManager().popBackStack(AddDeviceTypeFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
		} else {
			getFragmentManager().popBackStack();
		}
	}

	@Override
	public void handleMessege(Message message) {
	}
}
