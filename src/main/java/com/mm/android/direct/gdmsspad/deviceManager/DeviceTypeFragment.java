/*
 * Lists the ways a device can be added and opens DeviceEditFragment in add mode for the chosen
 * one. Each row has an injected tag (0 P2P, 1 and 2 DDNS rows, 3 IP, 0 again for online).
 * goDeviceEdit copies that tag into the "type" argument, so the online row opens the same editor
 * type as P2P.
 */
package com.mm.android.direct.gdmsspad.deviceManager;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mm.android.direct.gdmsspad.config.AppConfig;
import com.mm.android.direct.nmsshdlite.R;
import com.mm.common.baseClass.BaseFragment;
import com.mm.common.inject.InjectClickListener;
import com.mm.common.inject.InjectView;
import com.mm.controller.title.CommonTitle;
import com.mm.logic.utility.GeneralUtility;

public class DeviceTypeFragment extends BaseFragment {
	@InjectView(id = R.id.content_layout)
	private View mContentLayout;
	@InjectView(id = R.id.common_title)
	private CommonTitle mTitle;
	/**
	 * These tags become "type" in goDeviceEdit. DeviceNetSearchFragment uses the same 0 and 3 for
	 * P2P and IP.
	 */
	@InjectView(id = R.id.device_type_p2p, tag = 0)
	private View mP2PLayout;
	@InjectView(id = R.id.device_type_quick_ddns, tag = 1)
	private View mQuickLayout;
	@InjectView(id = R.id.device_type_dahua_ddns, tag = 2)
	private View mDahuaLayout;
	@InjectView(id = R.id.device_type_ip, tag = 3)
	private View mIPLayout;
	@InjectView(id = R.id.device_type_online, tag = 0)
	private View mOnlineLayout;

	private int titleTheme = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadArguments();
	}
	private void loadArguments() {
		Bundle arguments = getArguments();
		if (arguments != null) {
			titleTheme = arguments.getInt("titleTheme", 0);
		}
	}
	@Override
	public void handleMessege(Message msg) {
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		initViews(view);
		return view;
	}
	private void showFragment(Fragment fragment) {
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		ft.replace(R.id.right_fragment, fragment);
		ft.addToBackStack(DeviceTypeFragment.class.getName());
		ft.commitAllowingStateLoss();
	}
	@Override
	protected View onCreateChildView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.device_type_list_layout, container, false);
		return view;
	}
	private void initViews(View view) {
		setupTitle();
		// The tag 2 row is hidden only when the config value is exactly the string "false". Any
		// other value keeps it visible.
		if(AppConfig.getInstance().getDahuaDdnsSupport().equals("false")) {
			mDahuaLayout.setVisibility(View.GONE);
		}
	}
	private void setupTitle() {
		mTitle.setTitleText(GeneralUtility.removeTrailingColon(getString(R.string.add_device_type_wired)));
		mTitle.setTheme(titleTheme);
		mTitle.setLeftIcon(R.drawable.common_subnav_back_n);
		mTitle.setLeftVisibility(View.VISIBLE);
		mTitle.setLeftListener(new DeviceTypeBackListener(this));
		mTitle.setRightIcon(R.drawable.devicemanager_card_scanning);
		// Shown here, then hidden again below for themes 0 to 3, so only other theme values keep
		// the right icon.
		mTitle.setRightVisibility(View.VISIBLE);
		mTitle.setRightListener(new DeviceTypeScanListener(this));

		switch (titleTheme) {
		case 0:
		case 1:
			mTitle.setRightVisibility(View.INVISIBLE);
			break;
		case 2:
		case 3:
			mTitle.setRightVisibility(View.INVISIBLE);
			break;
		default:
			break;
		}
	}
	/**
	 * Passes this fragment's own argument bundle on, so titleTheme and any other keys carry over.
	 */
	final void openAddDeviceType() {
		Fragment fragment = new AddDeviceTypeFragment();

		Bundle arguments = getArguments();

		fragment.setArguments(arguments);

		showFragment(fragment);
	}
	@InjectClickListener(id = R.id.device_type_ip, 
			secondId = R.id.device_type_dahua_ddns, 
			thirdId = R.id.device_type_quick_ddns,
			fourthId = R.id.device_type_p2p,
			fifthId = R.id.device_type_online)
	private void goDeviceEdit(View v) {
		int viewTag = (Integer) v.getTag();

		BaseFragment fragment = new DeviceEditFragment();

		// The same bundle object is edited and passed on, so "type" and "editType" stay in this
		// fragment's arguments too, and getArguments must be non-null. showFragment replaces this
		// screen, and Back returns through the entry named after this class.
		Bundle arguments = getArguments();
		arguments.putInt("type", viewTag);
		arguments.putString("editType", "add");
		fragment.setArguments(arguments);

		showFragment(fragment);
	}
}
