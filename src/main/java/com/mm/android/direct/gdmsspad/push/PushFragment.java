/*
 * Builds the push page from its arguments: a received push is described and put on top of a static
 * list, and the stored devices that have a serial fill the spinner. The switch state and the
 * chosen device are kept in the "push_test" preferences under "running", "serial" and "channel".
 * Every switch change commits them and then starts PushTestService. An "isRepush" start, with the
 * switch stored on, runs the same path again.
 */
package com.mm.android.direct.gdmsspad.push;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.mm.android.direct.gdmsspad.PushTestService;
import com.mm.android.direct.nmsshdlite.R;
import com.mm.common.baseClass.BaseFragment;
import com.mm.device.DeviceInfo;
import com.mm.device.DeviceManager;
import com.mm.logic.LayoutResources;
import com.mm.logic.utility.GeneralUtility;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The push page: the pushes received while the app runs (handed in as "isPushEvent", "msg",
 * "pushType"; a push message reads "title::serial::channel::event::time::..."), and the simulated
 * push: which stored device it is for, and on or off. "isRepush" registers the push again.
 */
public class PushFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Static so earlier pushes stay listed when the fragment is recreated; the list adapter is
     * built on this same list.
     */
    private static final List<String> received = new ArrayList<String>();
    /**
     * Kept index-aligned with the spinner's names, so a spinner position is also an index here.
     */
    private final List<DeviceInfo> devices = new ArrayList<DeviceInfo>();
    private Spinner deviceSpinner;
    private View pushSwitch;
    private SharedPreferences prefs;

    @Override
    protected View onCreateChildView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(LayoutResources.push_fragment_layout, container, false);
        prefs = getActivity().getSharedPreferences("push_test", Context.MODE_PRIVATE);
        Bundle args = getArguments();
        if (args != null && args.getBoolean("isPushEvent") && args.getString("msg") != null) {
            received.add(0, describe(args.getString("msg"), args.getInt("pushType", 0)));
        }
        ((ListView) view.findViewById(R.id.push_list)).setAdapter(
                new ArrayAdapter<String>(getActivity(), LayoutResources.common_list_item, R.id.item_text, received));
        List<String> names = new ArrayList<String>();
        for (DeviceInfo device : DeviceManager.getInstance().getDeviceList()) {
            // Devices with an empty serial are left out of both lists, since startPush stores the
            // chosen device's serial.
            if (device.getSn().length() > 0) {
                devices.add(device);
                names.add(device.getDeviceName());
            }
        }
        deviceSpinner = (Spinner) view.findViewById(R.id.push_device);
        deviceSpinner.setAdapter(new ArrayAdapter<String>(getActivity(), LayoutResources.common_list_item, R.id.item_text, names));
        pushSwitch = view.findViewById(R.id.push_switch);
        pushSwitch.setOnClickListener(this);
        pushSwitch.setSelected(prefs.getBoolean("running", false));
        if (args != null && args.getBoolean("isRepush") && pushSwitch.isSelected()) {
            startPush(true);
        }
        return view;
    }

    /** "title  type  time" of a push message; type 3 is a call nobody answered. */
    private String describe(String msg, int pushType) {
        // split always yields at least one part, so parts[0] exists even for an empty message;
        // e.g. "Door::SN1::1::Motion::10:00" gives type "Motion" and time "10:00", while a message
        // without "::" gives empty type and time.
        String[] parts = msg.split("::");
        // pushType 3 overrides the event field of the message.
        String type = pushType == 3 ? "NoAnswerCall" : parts.length > 3 ? parts[3] : "";
        String time = parts.length > 4 ? parts[4] : "";
        return parts[0] + "  " + GeneralUtility.getPushTypeName(getActivity(), type) + "  " + time;
    }

    @Override
    public void onClick(View v) {
        startPush(!pushSwitch.isSelected());
    }

    /** Stores the device and the state, and has the push service take them. */
    private void startPush(boolean on) {
        int position = deviceSpinner.getSelectedItemPosition();
        // An empty spinner gives a negative position; turning on then stops here without storing
        // anything, while turning off needs no device.
        if (on && position < 0) {
            showToast(R.string.push_no_device);
            return;
        }
        SharedPreferences.Editor editor = prefs.edit().putBoolean("running", on);
        if (on) {
            // Channel is always stored as 0; turning off keeps the last serial and channel and
            // only sets "running" to false.
            editor.putString("serial", devices.get(position).getSn()).putInt("channel", 0);
        }
        // commit writes synchronously, so the values are stored before the service is started
        // below.
        editor.commit();
        pushSwitch.setSelected(on);
        getActivity().startService(new Intent(getActivity(), PushTestService.class));
        if (on) {
            showToast(R.string.push_registered);
        }
    }

    @Override
    public void handleMessege(Message message) {
    }
}
