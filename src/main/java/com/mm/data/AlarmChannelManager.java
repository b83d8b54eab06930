/*
 * Caches alarm outputs per device id, in memory only. Each save replaces that device's list.
 */
package com.mm.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The alarm outputs last read from each device, named after the given label and their number. */
public class AlarmChannelManager {

    private static AlarmChannelManager instance;
    private final Map<Integer, List<AlarmChannel>> channels = new HashMap<Integer, List<AlarmChannel>>();

    public static synchronized AlarmChannelManager getInstance() {
        if (instance == null) {
            instance = new AlarmChannelManager();
        }
        return instance;
    }

    public synchronized void saveChannels(int deviceId, List<AlarmChannel> list, String name) {
        for (AlarmChannel channel : list) {
            // Renames the caller's objects in place, e.g. label "Alarm" and index 0 give "Alarm
            // 1".
            channel.setName(name + " " + (channel.getIndex() + 1));
        }
        // Stores a copy of the list, so later changes to the caller's list don't reach the cache;
        // the items are shared.
        channels.put(deviceId, new ArrayList<AlarmChannel>(list));
    }

    public synchronized List<AlarmChannel> getChannels(int deviceId) {
        List<AlarmChannel> list = channels.get(deviceId);
        // Null when the device was never saved; otherwise a new list of the same items.
        return list == null ? null : new ArrayList<AlarmChannel>(list);
    }
}
