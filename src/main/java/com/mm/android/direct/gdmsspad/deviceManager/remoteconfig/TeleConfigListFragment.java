/*
 * Builds a two-level list from an XML resource. readItems parses each entry into a ListElement,
 * and showRows flattens open groups and their entries into elements, which TeleConfigListAdapter
 * shows. A click on a group opens or closes it, and the password entry opens
 * ModifyPasswordFragment. Any other entry starts a background thread that gets a login session and
 * reads the alarm config for the entry's code; then, through the handler, the alarm screen opens
 * with the device's capabilities and that config.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig;

import android.os.Bundle;
import android.os.Message;
import android.sax.Element;
import android.sax.RootElement;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.company.NetSDK.CFG_ALARMIN_INFO;
import com.company.NetSDK.CFG_EXALARMINPUT_INFO;
import com.company.NetSDK.CFG_NETALARMIN_INFO;
import com.company.NetSDK.CFG_NET_MONITOR_ABORT_INFO;
import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_DEVICEINFO;
import com.mm.android.direct.gdmsspad.ListElement;
import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.account.ModifyPasswordFragment;
import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmmotion.AlarmMotionFragment;
import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmnet.AlarmNetFragment;
import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutline.AlarmIpcOutlineFragment;
import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutside.AlarmIpcOutsideFragment;
import com.mm.android.direct.nmsshdlite.R;
import com.mm.buss.config.ConfigManager;
import com.mm.buss.session.SessionManager;
import com.mm.common.baseClass.BaseFragment;
import com.mm.device.DeviceInfo;
import com.mm.device.DeviceManager;
import com.mm.logic.LayoutResources;
import com.mm.logic.utility.ErrorMessages;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * The remote config list of a device ("id"): the entries of res/raw/tele_config (code, level,
 * resource name, parent), as groups that open and close and the screens under them. An alarm
 * screen opens after a login to the device has read what it needs; a failure shows its text.
 */
public class TeleConfigListFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Entry codes from the config resource; they choose which config is read and which screen
     * opens.
     */
    static final int ALARM_LOCAL = 11;
    static final int ALARM_NET = 12;
    static final int ALARM_IPC_OFFLINE = 13;
    static final int ALARM_IPC_EXTERNAL = 14;
    static final int ACCOUNT_PASSWORD = 21;

    /**
     * The rows as shown, rebuilt by showRows; a clicked position indexes this list.
     */
    List<ListElement> elements = new ArrayList<ListElement>();
    /**
     * The top-level groups, in the order showRows lists them; cleared before each parse.
     */
    List<ListElement> parentItems = new ArrayList<ListElement>();
    /**
     * Every parsed entry; showRows picks each group's entries from this list by parent id.
     */
    private final List<ListElement> allItems = new ArrayList<ListElement>();
    private TeleConfigListAdapter adapter;
    private DeviceInfo device;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A missing "id" gives -1; if no device comes back, openAlarmScreen treats the null device
        // as a failed login.
        device = DeviceManager.getInstance().getDevice(getArguments().getInt("id", -1));
    }

    @Override
    protected View onCreateChildView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(LayoutResources.expend_listview, container, false);
        view.setOnClickListener(new EmptyClickListener(this));
        ((TextView) view.findViewById(R.id.title_center)).setText(R.string.remote_config);
        view.findViewById(R.id.title_left_image).setOnClickListener(new ConfigClickListener(this));
        // Parsed before the adapter is built, so the first showRows has entries to work from.
        readItems();
        ListView list = (ListView) view.findViewById(R.id.list);
        adapter = new TeleConfigListAdapter(this, getActivity());
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        showRows();
        return view;
    }

    /** Parses the entries; each "item" ends as a copy of the template the text listeners fill. */
    private void readItems() {
        allItems.clear();
        parentItems.clear();
        ListElement template = new ListElement(0, 0, "", false, false, -1, null, 0, false, 0, 0, 0);
        RootElement root = new RootElement("configs");
        Element item = root.getChild("item");
        item.setEndElementListener(new ConfigItemEndListener(this, template, allItems));
        item.getChild("code").setEndTextElementListener(new ItemCodeListener(this, template));
        item.getChild("level").setEndTextElementListener(new ItemLevelListener(this, template));
        item.getChild("resource").setEndTextElementListener(new ItemResourceListener(this, template));
        item.getChild("parent").setEndTextElementListener(new ItemEnableListener(this, template));
        try {
            InputStream in = getResources().openRawResource(R.raw.tele_config);
            SAXParserFactory factory = SAXParserFactory.newInstance();
            // Namespace-aware parsing is needed because RootElement's content handler matches
            // elements by namespace and local name.
            factory.setNamespaceAware(true);
            XMLReader reader = factory.newSAXParser().getXMLReader();
            reader.setContentHandler(root.getContentHandler());
            reader.parse(new InputSource(in));
            in.close();
        } catch (Exception e) {
            // A failure is only logged; whatever was parsed before it stays in the lists.
            e.printStackTrace();
        }
    }

    /** The groups, each followed by its entries while it is open. */
    private void showRows() {
        // Rebuilt from scratch each time. Example: group 1 open with entries 11 and 12 (parent 1,
        // parsed in that order), followed by closed group 2, gives the rows 1, 11, 12, 2.
        elements.clear();
        for (ListElement group : parentItems) {
            elements.add(group);
            if (group.isExpanded()) {
                for (ListElement entry : allItems) {
                    // An entry without a parent is never listed under any group.
                    if (entry.isHasParent() && entry.getParent() == group.getId()) {
                        elements.add(entry);
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListElement element = elements.get(position);
        // Groups toggle in place on the object kept in parentItems, so their open state lasts
        // across rebuilds.
        if (element.isHasChild()) {
            element.setExpanded(!element.isExpanded());
            showRows();
        } else if (element.getId() == ACCOUNT_PASSWORD) {
            Bundle bundle = new Bundle();
            bundle.putInt("deviceId", device.getId());
            Fragment fragment = new ModifyPasswordFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else {
            // Every other entry goes through the alarm flow, including codes other than 11 to 14.
            openAlarmScreen(element.getId());
        }
    }

    private void addFragment(Fragment fragment) {
        // Added over this list, so the list stays alive and a back press pops to it.
        getFragmentManager().beginTransaction().add(R.id.right_fragment, fragment).addToBackStack(null).commitAllowingStateLoss();
    }

    /** Logs in and reads the screen's config off the UI thread, then opens the screen. */
    private void openAlarmScreen(final int code) {
        showProgressDialog(R.string.common_msg_wait, false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A null device and a zero session both count as a failed login, and the error
                // text then comes from the SDK's last error.
                long login = device == null ? 0 : SessionManager.getInstance().getSession(device);
                if (login == 0) {
                    showError(ErrorMessages.getErrorMessage(INetSDK.GetLastError(), getActivity()), true);
                    return;
                }
                final Serializable config = readConfig(code);
                // A null config ends the flow with a fixed error code instead of opening a screen
                // with nothing to show.
                if (config == null) {
                    showError(ErrorMessages.getErrorMessage(20003, getActivity()), false);
                    return;
                }
                // Read on this thread too, before posting, so the posted part only builds the
                // bundle.
                final NET_DEVICEINFO info = SessionManager.getInstance().getDeviceInfo(device);
                // The dialog is hidden and the screen opened through mHandler, not on this worker
                // thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                        showAlarmScreen(code, info, config);
                    }
                });
            }
        }, "tele-config").start();
    }

    private Serializable readConfig(int code) {
        // ALARM_IPC_EXTERNAL and any unlisted code fall to the default and read the external alarm
        // input config.
        switch (code) {
        case ALARM_LOCAL:
            return ConfigManager.readConfig(device, ConfigManager.ALARM_IN, 0, CFG_ALARMIN_INFO.class);
        case ALARM_NET:
            return ConfigManager.readConfig(device, ConfigManager.NET_ALARM, 0, CFG_NETALARMIN_INFO.class);
        case ALARM_IPC_OFFLINE:
            return ConfigManager.readConfig(device, ConfigManager.NET_ABORT, 0, CFG_NET_MONITOR_ABORT_INFO.class);
        default:
            return ConfigManager.readConfig(device, ConfigManager.EX_ALARM_INPUT, 0, CFG_EXALARMINPUT_INFO.class);
        }
    }

    private void showError(String message, boolean cancelable) {
        // With no activity, the fragment is detached and the error is dropped.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new TeleConfigErrorDialogTask(this, message, cancelable));
        }
    }

    private void showAlarmScreen(int code, NET_DEVICEINFO info, Serializable config) {
        Bundle bundle = new Bundle();
        bundle.putInt("deviceId", device.getId());
        // Every alarm screen gets the device's type, its alarm port counts and its flash light
        // flag, read from the login's device info.
        bundle.putInt("dvrType", info.nDVRType);
        bundle.putInt("alarmInCount", info.nAlarmInPortNum);
        bundle.putInt("alarmOutCount", info.nAlarmOutPortNum);
        bundle.putBoolean("flashLightInfo", info.bFlashLight);
        Fragment fragment;
        if (code == ALARM_LOCAL) {
            bundle.putSerializable("alarmMotionInfo", config);
            fragment = AlarmMotionFragment.newInstance(this);
        } else {
            // All three non-local screens get their config under this one key.
            bundle.putSerializable("alamrNetInfo", config);
            // ALARM_IPC_EXTERNAL and any other code open AlarmIpcOutsideFragment, which matches
            // readConfig's default.
            fragment = code == ALARM_NET ? AlarmNetFragment.newInstance(this)
                    : code == ALARM_IPC_OFFLINE ? AlarmIpcOutlineFragment.newInstance(this) : AlarmIpcOutsideFragment.newInstance(this);
        }
        fragment.setArguments(bundle);
        addFragment(fragment);
    }

    /** The title's back: leaves the config list. */
    final void onConfigClick() {
        // The same pop as onErrorConfirmed; both leave this list for the page beneath it.
        getFragmentManager().popBackStack();
    }

    /** The error dialog was confirmed where the list can't go on. */
    final void onErrorConfirmed() {
        getFragmentManager().popBackStack();
    }

    /** A screen opened from the list closed: the list is shown afresh. */
    public void refresh() {
        // If this is called before the view exists, the adapter is still null and there is nothing
        // to redraw.
        if (adapter != null) {
            showRows();
        }
    }

    @Override
    public void handleMessege(Message message) {
    }
}
