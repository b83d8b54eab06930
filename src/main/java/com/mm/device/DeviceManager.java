/*
 * Persists devices in a SQLite table and turns rows into DeviceInfo or CallDevice objects and
 * back. Every read goes through query, which builds fresh objects on each call, so callers never
 * share instances with the store. Writes build their columns through values. Adding or removing a
 * device that has a serial also sets its P2P policy in the name solution, while updatePolicy
 * changes only the stored strategy. All database access is synchronized on the single instance.
 */
package com.mm.device;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mm.Component.NameSolution.INameSolution;
import com.mm.android.direct.gdmsspad.MyApplication;

import java.util.ArrayList;
import java.util.List;

/** The stored devices, kept in the app's database. */
public class DeviceManager {

    private static DeviceManager instance;
    /**
     * Opens devices.db lazily, on the first getReadableDatabase or getWritableDatabase call.
     */
    private final SQLiteOpenHelper helper;

    private DeviceManager(Context context) {
        helper = new SQLiteOpenHelper(context, "devices.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Column names here must match those used in read and values. onCreate runs only
                // when the database file does not exist yet.
                db.execSQL("CREATE TABLE devices (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, ip TEXT, port TEXT,"
                        + " sn TEXT, user TEXT, password TEXT, device_type INTEGER, module_type INTEGER, strategy INTEGER,"
                        + " channels INTEGER, preview_type INTEGER, playback_type INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Built on first use with the application context, so it is not tied to any activity.
     */
    public static synchronized DeviceManager getInstance() {
        if (instance == null) {
            instance = new DeviceManager(MyApplication.getInstance());
        }
        return instance;
    }

    private static DeviceInfo read(Cursor c) {
        // Rows with module type 1 become CallDevice, others plain DeviceInfo.
        // getColumnIndexOrThrow fails at once if a column is missing.
        DeviceInfo d = c.getInt(c.getColumnIndexOrThrow("module_type")) == 1 ? new CallDevice() : new DeviceInfo();
        d.setId(c.getInt(c.getColumnIndexOrThrow("id")));
        d.setDeviceName(c.getString(c.getColumnIndexOrThrow("name")));
        d.setIp(c.getString(c.getColumnIndexOrThrow("ip")));
        d.setPort(c.getString(c.getColumnIndexOrThrow("port")));
        d.setSn(c.getString(c.getColumnIndexOrThrow("sn")));
        d.setUserName(c.getString(c.getColumnIndexOrThrow("user")));
        d.setPassword(c.getString(c.getColumnIndexOrThrow("password")));
        d.setDeviceType(c.getInt(c.getColumnIndexOrThrow("device_type")));
        d.setModuleType(c.getInt(c.getColumnIndexOrThrow("module_type")));
        d.setStrategy(c.getInt(c.getColumnIndexOrThrow("strategy")));
        d.setChannelCount(c.getInt(c.getColumnIndexOrThrow("channels")));
        d.setPreviewType(c.getInt(c.getColumnIndexOrThrow("preview_type")));
        d.setPlaybackType(c.getInt(c.getColumnIndexOrThrow("playback_type")));
        return d;
    }

    private static ContentValues values(DeviceInfo d) {
        // Leaves out id, so insert gets an autoincremented key and update keeps the row's key. The
        // device id string is not stored.
        ContentValues v = new ContentValues();
        v.put("name", d.getDeviceName());
        v.put("ip", d.getIp());
        v.put("port", d.getPort());
        v.put("sn", d.getSn());
        v.put("user", d.getUserName());
        v.put("password", d.getPassword());
        v.put("device_type", d.getDeviceType());
        v.put("module_type", d.getModuleType());
        v.put("strategy", d.getStrategy());
        v.put("channels", d.getChannelCount());
        v.put("preview_type", d.getPreviewType());
        v.put("playback_type", d.getPlaybackType());
        return v;
    }

    private synchronized List<DeviceInfo> query(String where, String[] args) {
        List<DeviceInfo> list = new ArrayList<DeviceInfo>();
        // Null columns select every column. Rows come back in id order, so the first of several
        // matches has the lowest id.
        Cursor c = helper.getReadableDatabase().query("devices", null, where, args, null, null, "id");
        try {
            while (c.moveToNext()) {
                list.add(read(c));
            }
        } finally {
            // Closed in finally so a failing read does not leak the cursor.
            c.close();
        }
        return list;
    }

    public List<DeviceInfo> getDeviceList() {
        return query(null, null);
    }

    /** The stored devices of one module: 0 cameras, 1 door stations. */
    public List<DeviceInfo> getDeviceList(int moduleType) {
        return query("module_type = ?", new String[] {String.valueOf(moduleType)});
    }

    public DeviceInfo getDevice(int id) {
        List<DeviceInfo> list = query("id = ?", new String[] {String.valueOf(id)});
        // Null when no row has this id, for example after removeDevice.
        return list.isEmpty() ? null : list.get(0);
    }

    /** The device with this serial number, or null. */
    public DeviceInfo getDevice(String sn) {
        // Several devices may share a serial; the one with the lowest id is returned.
        List<DeviceInfo> list = query("sn = ?", new String[] {sn});
        return list.isEmpty() ? null : list.get(0);
    }

    /** Stores a new device and gives it its id. */
    public synchronized int addDevice(DeviceInfo device) {
        // SQLiteDatabase.insert returns -1 on failure, in which case the device gets id -1. The
        // long row id is narrowed to int.
        int id = (int) helper.getWritableDatabase().insert("devices", null, values(device));
        device.setId(id);
        // Only devices with a serial have a name-solution policy to set.
        if (device.getSn().length() > 0) {
            INameSolution.instance().setDevicePolicy(device.getSn(), device.getStrategy());
        }
        return id;
    }

    public synchronized void updateDevice(DeviceInfo device) {
        // Matches by id, so the device must have been added first. The name-solution policy is
        // left as it is.
        helper.getWritableDatabase().update("devices", values(device), "id = ?", new String[] {String.valueOf(device.getId())});
    }

    /** Removes the device; the name solution takes the given strategy for its serial. */
    public synchronized void removeDevice(int id, int strategy) {
        // Read before the delete, because afterwards the serial could no longer be looked up.
        DeviceInfo device = getDevice(id);
        helper.getWritableDatabase().delete("devices", "id = ?", new String[] {String.valueOf(id)});
        if (device != null && device.getSn().length() > 0) {
            INameSolution.instance().setDevicePolicy(device.getSn(), strategy);
        }
    }

    /** Sets the P2P strategy of the devices with this serial number. */
    public synchronized void updatePolicy(String sn, int strategy) {
        ContentValues v = new ContentValues();
        v.put("strategy", strategy);
        // Every row with this serial changes, and the name solution is not told here.
        helper.getWritableDatabase().update("devices", v, "sn = ?", new String[] {sn});
    }
}
