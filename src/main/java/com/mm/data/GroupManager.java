/*
 * Stores favourites groups in the "favorite_groups" preferences as JSON text, read fresh on every
 * call. A type's group names are kept as an array under "type<type>". A group's channels are kept
 * under "channels<type>:<name>", each as a [device id, channel] pair. A key that is missing or
 * unreadable reads as an empty array.
 */
package com.mm.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.mm.android.direct.gdmsspad.MyApplication;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/** The favourites groups and their channels, kept per type in the app's preferences. */
public class GroupManager {

    private static GroupManager instance;
    private final SharedPreferences prefs;

    private GroupManager(Context context) {
        prefs = context.getSharedPreferences("favorite_groups", Context.MODE_PRIVATE);
    }

    public static synchronized GroupManager getInstance() {
        if (instance == null) {
            // Built with the application instance the first time it is requested.
            instance = new GroupManager(MyApplication.getInstance());
        }
        return instance;
    }

    private JSONArray names(int type) {
        return array("type" + type);
    }

    private JSONArray array(String key) {
        try {
            return new JSONArray(prefs.getString(key, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    public synchronized List<GroupInfo> getGroupList(int type) {
        JSONArray names = names(type);
        List<GroupInfo> groups = new ArrayList<GroupInfo>();
        for (int i = 0; i < names.length(); i++) {
            groups.add(new GroupInfo(names.optString(i), type));
        }
        return groups;
    }

    /** True when no group of this type has the name. */
    public synchronized boolean isNameAvailable(String name, int type) {
        for (GroupInfo group : getGroupList(type)) {
            if (group.getName().equals(name)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Appends without checking for a duplicate; check isNameAvailable first to keep names unique.
     */
    public synchronized void addGroup(GroupInfo group) {
        JSONArray names = names(group.getType());
        names.put(group.getName());
        prefs.edit().putString("type" + group.getType(), names.toString()).commit();
    }

    private static String channelsKey(GroupInfo group) {
        // E.g. type 0, name "Home" gives "channels0:Home".
        return "channels" + group.getType() + ":" + group.getName();
    }

    /** The group's channels, each {device id, channel}. */
    public synchronized List<int[]> getChannels(GroupInfo group) {
        JSONArray channels = array(channelsKey(group));
        List<int[]> list = new ArrayList<int[]>();
        for (int i = 0; i < channels.length(); i++) {
            JSONArray channel = channels.optJSONArray(i);
            // A missing value in the pair reads as 0.
            list.add(new int[] {channel.optInt(0), channel.optInt(1)});
        }
        return list;
    }

    public synchronized void addChannel(GroupInfo group, int deviceId, int channel) {
        JSONArray channels = array(channelsKey(group));
        channels.put(new JSONArray().put(deviceId).put(channel));
        // Rewrites the group's whole array with the new pair appended, so adding the same pair
        // again stores it twice.
        prefs.edit().putString(channelsKey(group), channels.toString()).commit();
    }
}
