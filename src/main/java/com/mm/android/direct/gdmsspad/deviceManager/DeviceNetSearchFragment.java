/*
 * Searches the local network for devices through the NetSDK and lets the user pick one to add.
 * startSearch shows a progress dialog and posts this fragment as a Runnable on mHandler. run then
 * ticks once a second and restarts the SDK search every fifth tick, while the SDK calls invoke for
 * each device it finds, which fills searchedDevices. After the last tick run sends message 2, and
 * handleMessege stops the search and turns the map into list rows. Picking a row enables the add
 * button, which opens a P2P or IP choice that leads into DeviceEditFragment.
 */
package com.mm.android.direct.gdmsspad.deviceManager;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.company.NetSDK.CB_fSearchDevicesCB;
import com.company.NetSDK.DEVICE_NET_INFO_EX;
import com.company.NetSDK.INetSDK;
import com.mm.android.direct.gdmsspad.widget.pullListView.PullToRefreshListView;
import com.mm.android.direct.nmsshdlite.R;
import com.mm.common.baseClass.BaseFragment;
import com.mm.common.inject.InjectView;
import com.mm.controller.title.CommonTitle;
import com.mm.logic.utility.GeneralUtility;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class DeviceNetSearchFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, CB_fSearchDevicesCB, Runnable {
	View searchOkLayout;
	View searchErrorLayout;
	View addDeviceTypeLayout;

	@InjectView(id = R.id.content_layout)
	private View mContentLayout;

	@InjectView(id = R.id.common_title)
	private CommonTitle mTitle;
	private TextView addDeviceButton;
	private PullToRefreshListView deviceListView;

	private int titleTheme = 0;

	/**
	 * Rows shown by adapter. They are rebuilt from searchedDevices only in handleMessege, so
	 * devices found mid-search appear only once the search ends.
	 */
	private List<SearchDeviceItem> deviceItems = new ArrayList<SearchDeviceItem>();
	/**
	 * Found devices, keyed by serial number, or by the IP string when a device reports no serial.
	 * A later report for the same key replaces the entry, so each key yields one row.
	 */
	private HashMap<String, DEVICE_NET_INFO_EX> searchedDevices = new HashMap<String, DEVICE_NET_INFO_EX>();
	private SearchDeviceAdapter adapter;

	/**
	 * Handle returned by INetSDK.StartSearchDevices. A value of 0 means no search is open, and
	 * both stop paths reset it to 0 after calling StopSearchDevices.
	 */
	private long searchHandle = 0;
	/**
	 * Tick counter for run, going from 0 up to 10. stopSearch resets it, so a refresh starts a
	 * full new cycle.
	 */
	private int searchAttempts = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadArguments();

	    // Posted rather than run inline, so the task runs only after onCreate has returned.
	    mHandler.postDelayed(new NetSearchStartTask(this), 300L);
	}

	@Override
	public void onDestroy() {
		// Removes the pending run tick and closes the SDK search, so the once-a-second loop does
		// not outlive the fragment.
		stopSearch();
		super.onDestroy();
	}

	private void loadArguments() {
		Bundle arguments = getArguments();
		if (arguments != null) {
			titleTheme = arguments.getInt("titleTheme", 0);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		initViews(view);
		return view;
	}
	/**
	 * Replaces the right pane, so this fragment's view is torn down. The back stack entry named
	 * after this class lets Back return here. commitAllowingStateLoss commits even after state has
	 * been saved.
	 */
	private void showFragment(Fragment fragment) {
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		ft.replace(R.id.right_fragment, fragment);
		ft.addToBackStack(DeviceNetSearchFragment.class.getName());
		ft.commitAllowingStateLoss();
	}
	private void initViews(View view) {
		setupTitle();
		deviceListView = (PullToRefreshListView) view.findViewById(R.id.device_listview);
		searchOkLayout = view.findViewById(R.id.search_ok_layout);
		searchErrorLayout = view.findViewById(R.id.search_error_layout);
		addDeviceTypeLayout = view.findViewById(R.id.add_device_type_layout);
		addDeviceButton = (TextView) view.findViewById(R.id.add_device);
		addDeviceButton.setOnClickListener(this);
		view.findViewById(R.id.search_refresh_btn).setOnClickListener(this);
		view.findViewById(R.id.type_p2p).setOnClickListener(this);
		view.findViewById(R.id.type_ip).setOnClickListener(this);
		adapter = new SearchDeviceAdapter(getActivity(),deviceItems);
		deviceListView.setAdapter(adapter);
		deviceListView.setOnItemClickListener(this);
		// Add stays disabled and half-transparent until onItemClick records a valid selection.
		addDeviceButton.setEnabled(false);
		addDeviceButton.setAlpha(0.5f);
	}
	final void openAddDeviceType() {

		Fragment fragment = new AddDeviceTypeFragment();

		Bundle arguments = getArguments();

		fragment.setArguments(arguments);

		showFragment(fragment);
	}
	@Override
	protected View onCreateChildView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.net_search_device_type_list_layout, container, false);
		return view;
	}
	/**
	 * Unlike showFragment, this adds on top of the current pane, so this fragment and its search
	 * results stay alive beneath the new screen.
	 */
	private void addFragment(Fragment fragment) {
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		ft.add(R.id.right_fragment, fragment);
		ft.addToBackStack(DeviceNetSearchFragment.class.getName());
		ft.commitAllowingStateLoss();
	}
	/**
	 * The tag set by onClick (0 for P2P, 3 for IP) becomes the "type" argument. The values are
	 * written into this fragment's own argument bundle, and that same object is handed to
	 * DeviceEditFragment, so both fragments see "type", "editType" and "deviceName". getArguments
	 * must be non-null here.
	 */
	private void openDeviceEdit(View v) {
		int viewTag = (Integer) v.getTag();

		BaseFragment fragment = new DeviceEditFragment();

		Bundle arguments = getArguments();
		arguments.putInt("type", viewTag);
		arguments.putString("editType", "add");
		fragment.setArguments(arguments);

		addFragment(fragment);
	}
	final void startSearch() {
		// Both result layouts are hidden while searching, so an old result never shows alongside
		// the progress dialog.
		showProgressDialog(R.string.device_init_searching, false);
		searchOkLayout.setVisibility(View.GONE);
		searchErrorLayout.setVisibility(View.GONE);
		// searchAttempts is 0 here, either from its initial value or from the last stopSearch, so
		// the first run tick starts an SDK search at once.
		mHandler.post(this);
	}
	private void stopSearch() {
		hideProgressDialog();
		this.searchAttempts = 0;
		// Removing the pending tick ends the loop in run. Resetting searchAttempts just before
		// makes the next startSearch begin a fresh ten-tick cycle.
		mHandler.removeCallbacks(this);
		if (searchHandle != 0) {
			INetSDK.StopSearchDevices(searchHandle);
			searchHandle = 0;
		}
	}
	private void setupTitle() {
		mTitle.setTitleText(GeneralUtility.removeTrailingColon(getString(R.string.device_net_search)));
		mTitle.setTheme(titleTheme);
		mTitle.setLeftIcon(R.drawable.common_subnav_back_n);
		mTitle.setLeftVisibility(View.VISIBLE);
		mTitle.setLeftListener(new NetSearchBackListener(this));
		mTitle.setRightIcon(R.drawable.devicemanager_card_scanning);
		mTitle.setRightVisibility(View.INVISIBLE);
		mTitle.setRightListener(new NetSearchScanListener(this));

		// The right icon ends up invisible for every theme: it is set invisible above, and each
		// branch here sets it invisible again.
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
	@Override
	public void handleMessege(Message msg) {
		switch (msg.what) {

		// the search has run its full time
		case 2:
			// stopSearch runs first, so the SDK search is closed before the map is iterated to
			// build rows.
			stopSearch();
			if (searchedDevices.size() == 0) {
				searchOkLayout.setVisibility(View.GONE);
				searchErrorLayout.setVisibility(View.VISIBLE);
			} else {
				searchOkLayout.setVisibility(View.VISIBLE);
				searchErrorLayout.setVisibility(View.GONE);
				// Rows are rebuilt from scratch, but searchedDevices is not cleared between
				// searches, so devices found by earlier searches are listed again.
				deviceItems.clear();
				Set<Entry<String, DEVICE_NET_INFO_EX>> entrys = searchedDevices.entrySet();
				for (Map.Entry<String, DEVICE_NET_INFO_EX> entry : entrys) {
					SearchDeviceItem item = new SearchDeviceItem();
					DEVICE_NET_INFO_EX value = entry.getValue();
					String serialNo = GeneralUtility.bytesToString(value.szSerialNo);
					String ip = GeneralUtility.bytesToString(value.szIP);
					// The row name is the map key: the serial number, or the IP for a device found
					// without a serial.
					item.setName(entry.getKey());
					item.setSerialNo(serialNo);
					if (!TextUtils.isEmpty(ip) && ip.split("\\.").length == 4) {
						item.setIp(ip);
					}
					deviceItems.add(item);
				}
				adapter.notifyDataSetChanged();
			}
			break;
		default:
			break;
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_image:
			// With the type chooser visible, this click hides it and shows the result list again.
			// Otherwise it opens AddDeviceTypeFragment.
			if(addDeviceTypeLayout.getVisibility() == View.VISIBLE) {
				searchErrorLayout.setVisibility(View.GONE);
				searchOkLayout.setVisibility(View.VISIBLE);
				addDeviceTypeLayout.setVisibility(View.GONE);
			}else {
				openAddDeviceType();
			}
			break;
		case R.id.add_device:
			// The chooser opens only when a row is selected. That is what lets the type_p2p and
			// type_ip cases index deviceItems with getSelectedPosition.
			if(adapter.getSelectedPosition() != -1) {
				searchErrorLayout.setVisibility(View.GONE);
				searchOkLayout.setVisibility(View.GONE);
				addDeviceTypeLayout.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.search_refresh_btn:
			startSearch();
			break;
		case R.id.type_p2p:{
			SearchDeviceItem item = deviceItems.get(adapter.getSelectedPosition());
			// A P2P add needs the serial number. A device known only by IP gets a toast instead,
			// and no editor is opened.
			if(TextUtils.isEmpty(item.getSerialNo())) {
				showToast(R.string.online_search_ip);
			}else {
				v.setTag(0);
				getArguments().putString("deviceName", item.getSerialNo());
				openDeviceEdit(v);
			}
		}
			break;
		case R.id.type_ip:{
			SearchDeviceItem item = deviceItems.get(adapter.getSelectedPosition());
			// An IP add needs an address that passed the four-part check when the row was built.
			// Otherwise the user gets a toast.
			if(TextUtils.isEmpty(item.getIp())) {
				showToast(R.string.online_search_p2p);
			}else {
				v.setTag(3);
				getArguments().putString("deviceName", item.getIp());
				openDeviceEdit(v);
			}
		}
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
		// The list position is shifted down by one before it is stored. Position 0 becomes -1,
		// which counts as no selection and disables add, while position 3 selects deviceItems[2].
		adapter.setSelectedPosition(position - 1);
		if(adapter.getSelectedPosition() == -1) {
			addDeviceButton.setEnabled(false);
			addDeviceButton.setAlpha(0.5f);
		}else {
			addDeviceButton.setEnabled(true);
			addDeviceButton.setAlpha(1f);
		}
	}

	// restarts the SDK search every 5 ticks and reports the result after 10 ticks
	@Override
	public void run() {
		// At counter values 0, 5 and 10 the SDK search is stopped and started again. Ticks 0
		// through 9 each post the next run 1000 ms later, and tick 10 posts message 2, about ten
		// seconds after startSearch.
		if(searchAttempts % 5 == 0) {
			if(searchHandle != 0) {
				INetSDK.StopSearchDevices(searchHandle);
				searchHandle = 0;
			}
			searchHandle = INetSDK.StartSearchDevices(this);
		}

		if(searchAttempts == 10) {
			mHandler.obtainMessage(2).sendToTarget();
		}else {
			searchAttempts++;
			mHandler.postDelayed(this, 1000L);
		}
	}

	@Override
	public void invoke(DEVICE_NET_INFO_EX pDevNetInfo) {
		String serialNo = GeneralUtility.bytesToString(pDevNetInfo.szSerialNo);
		String ip = GeneralUtility.bytesToString(pDevNetInfo.szIP);
		Log.i("info", serialNo + "," +ip);
		if (!TextUtils.isEmpty(serialNo)) {
			// A serial already seen is overwritten only by a report carrying a four-part IP. A
			// later report without a usable IP cannot replace the stored one.
			if(searchedDevices.containsKey(serialNo)) {
				if (!TextUtils.isEmpty(ip) && ip.split("\\.").length == 4) {
					searchedDevices.put(serialNo, pDevNetInfo);
				}
			}else {
				searchedDevices.put(serialNo, pDevNetInfo);
			}
		}else if (!TextUtils.isEmpty(ip) && ip.split("\\.").length == 4) {
			searchedDevices.put(ip, pDevNetInfo);
		}
	}
}
