/*
 * Builds display names for a stored device's channels. It looks up the channel count through
 * DeviceManager and formats the common_channel string once per channel, numbered from 1.
 */
package com.mm.device;

import com.mm.android.direct.gdmsspad.MyApplication;
import com.mm.android.direct.nmsshdlite.R;

import java.util.ArrayList;
import java.util.List;

/** The names of a stored device's channels: "Channel 1" onwards, as many as it has. */
public class ChannelManager {

    private static ChannelManager instance;

    /**
     * The single instance is built lazily on first call; synchronized so two threads cannot create
     * two instances.
     */
    public static synchronized ChannelManager getInstance() {
        if (instance == null) {
            instance = new ChannelManager();
        }
        return instance;
    }

    public List<String> getChannelNames(int deviceId) {
        List<String> names = new ArrayList<String>();
        DeviceInfo device = DeviceManager.getInstance().getDevice(deviceId);
        // An unknown id gives count 0 and an empty list, never null. For example, 4 channels run i
        // from 0 to 3, shown as numbers 1 to 4.
        int count = device == null ? 0 : device.getChannelCount();
        for (int i = 0; i < count; i++) {
            names.add(MyApplication.getInstance().getString(R.string.common_channel, i + 1));
        }
        return names;
    }
}
