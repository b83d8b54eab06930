/*
 * Lazily created singleton that flattens DeviceManager's stored devices into ListElement rows for
 * a list. setActivity must have supplied an activity before getElements runs, because channel
 * names are read from its resources. Devices with a channel count of 0 and an open session are
 * first filled in from SessionManager and saved back.
 */
package com.mm.android.direct.gdmsspad.list;

import android.app.Activity;
import android.content.Context;

import com.company.NetSDK.NET_DEVICEINFO;
import com.mm.android.direct.gdmsspad.ListElement;
import com.mm.android.direct.nmsshdlite.R;
import com.mm.buss.session.SessionManager;
import com.mm.device.DeviceInfo;
import com.mm.device.DeviceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The device list of the window in front (set by it through setActivity): each stored camera as a
 * row, followed by a row for each of its channels. A device that has never told its channel count
 * is asked at login.
 */
public class DeviceListManager {

    private static DeviceListManager instance;
    private Activity activity;

    /**
     * The context is not kept, and the first call creates the only instance.
     */
    public static synchronized DeviceListManager getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceListManager();
        }
        return instance;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /** Rows of one module's devices (0 cameras, 1 door stations); empty when none is stored. */
    public List<ListElement> getElements(int moduleType) {
        List<ListElement> elements = new ArrayList<ListElement>();
        for (DeviceInfo device : DeviceManager.getInstance().getDeviceList(moduleType)) {
            // A device with 0 channels and no session stays at 0 and gets a header row with no
            // channel rows.
            if (device.getChannelCount() == 0 && SessionManager.getInstance().getSession(device) != 0) {
                NET_DEVICEINFO info = SessionManager.getInstance().getDeviceInfo(device);
                device.setChannelCount(info.nChanNum);
                // The serial from the device info fills only an empty one, so a stored serial is
                // never overwritten.
                if (device.getSn().length() == 0) {
                    device.setSn(info.sSerialNumber);
                }
                DeviceManager.getInstance().updateDevice(device);
            }
            elements.add(new ListElement(device.getId(), device.getChannelCount(), device.getDeviceName(), false, true,
                    -1, null, 0, true, device.getChannelCount() > 0 ? 1 : 0, 0, 0));
            for (int channel = 0; channel < device.getChannelCount(); channel++) {
                // Channel indices are 0-based but names are 1-based, so channel 0 gets
                // common_channel with 1.
                String name = activity.getString(R.string.common_channel, channel + 1);
                elements.add(new ListElement(channel, channel, name, true, false, device.getId(), device.getDeviceName(),
                        1, false, 1, 0, 0));
            }
        }
        return elements;
    }
}
