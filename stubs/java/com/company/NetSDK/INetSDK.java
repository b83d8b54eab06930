/*
 * Stand-in for the device network SDK (the maker's native library, which can't be had). It serves
 * a set of simulated devices read from devices.txt beside this class (or the file named by the
 * system property "netsdk.devices"), all on loopback: login checks user and password, a config read
 * returns the device's current struct (default values until written) and a write stores it, LAN
 * search reports the devices through its callback on another thread, and alarm outputs, disks,
 * passwords, streams and PTZ are kept per device. Errors are left for GetLastError.
 */
package com.company.NetSDK;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class INetSDK {

    /** 0x80000002: the device can't be reached. */
    public static final int NET_NETWORK_ERROR = 0x80000002;
    /** 0x80000019: the user has no right for this. */
    public static final int NET_NO_RIGHT = 0x80000019;
    /** 0x80000064: wrong password. */
    public static final int NET_LOGIN_ERROR_PASSWORD = 0x80000064;
    /** 0x80000065: unknown user. */
    public static final int NET_LOGIN_ERROR_USER = 0x80000065;
    /** 0x80000004: a bad handle or argument. */
    public static final int NET_ILLEGAL_PARAM = 0x80000004;

    static final class Device {
        String address;
        int port;
        String serial;
        String user;
        String password;
        int channels;
        int alarmIn;
        int alarmOut;
        int dvrType;
        boolean ptz;
        boolean flash;
        int[] alarmOutState;
        final Map<String, byte[]> configs = new HashMap<String, byte[]>();
    }

    private static List<Device> devices;
    private static final Map<Long, Device> logins = new HashMap<Long, Device>();
    private static final Map<Long, Device> streams = new HashMap<Long, Device>();
    private static final Map<Long, Thread> searches = new HashMap<Long, Thread>();
    private static final AtomicLong nextHandle = new AtomicLong(1);
    private static NET_PARAM networkParam = new NET_PARAM();
    private static volatile int lastError;

    private static synchronized List<Device> devices() {
        if (devices == null) {
            devices = new ArrayList<Device>();
            try {
                String file = System.getProperty("netsdk.devices");
                InputStream in = file != null ? new FileInputStream(file) : INetSDK.class.getResourceAsStream("devices.txt");
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                String line;
                while ((line = reader.readLine()) != null) {
                    line = line.trim();
                    if (line.length() == 0 || line.startsWith("#")) {
                        continue;
                    }
                    String[] f = line.split("\\s+");
                    Device d = new Device();
                    d.address = f[0];
                    d.port = Integer.parseInt(f[1]);
                    d.serial = "-".equals(f[2]) ? "" : f[2];
                    d.user = f[3];
                    d.password = f[4];
                    d.channels = Integer.parseInt(f[5]);
                    d.alarmIn = Integer.parseInt(f[6]);
                    d.alarmOut = Integer.parseInt(f[7]);
                    d.dvrType = Integer.parseInt(f[8]);
                    d.ptz = "yes".equals(f[9]);
                    d.flash = "yes".equals(f[10]);
                    d.alarmOutState = new int[d.alarmOut];
                    devices.add(d);
                }
                reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return devices;
    }

    private static <T> T fail(int error, T result) {
        lastError = error;
        return result;
    }

    private static synchronized Device login(long handle) {
        return logins.get(handle);
    }

    public static boolean SetNetworkParam(NET_PARAM param) {
        // The parameters are only stored, and nothing in this stub reads networkParam; the real
        // SDK applies them to its connection and wait timeouts.
        networkParam = param;
        return true;
    }

    public static synchronized void Cleanup() {
        logins.clear();
        streams.clear();
        for (Thread t : searches.values()) {
            t.interrupt();
        }
        searches.clear();
    }

    /** The stand-in's own, for the reset-service stand-in: true when a simulated device has this serial. */
    public static boolean IsListed(String serial) {
        for (Device d : devices()) {
            if (d.serial.length() > 0 && d.serial.equals(serial)) {
                return true;
            }
        }
        return false;
    }

    public static int GetLastError() {
        return lastError;
    }

    /**
     * Logs in to the device at this address (or with this serial, for P2P) and fills info.
     * Returns the login handle, or 0 with the reason left for GetLastError.
     */
    public static long LoginEx(String address, int port, String user, String password, NET_DEVICEINFO info) {
        for (Device d : devices()) {
            boolean byAddress = d.address.equals(address) && d.port == port;
            boolean bySerial = d.serial.length() > 0 && d.serial.equals(address);
            if (byAddress || bySerial) {
                synchronized (INetSDK.class) {
                    if (!d.user.equals(user)) {
                        return fail(NET_LOGIN_ERROR_USER, 0L);
                    }
                    if (!d.password.equals(password)) {
                        return fail(NET_LOGIN_ERROR_PASSWORD, 0L);
                    }
                    long handle = nextHandle.getAndIncrement();
                    logins.put(handle, d);
                    if (info != null) {
                        info.sSerialNumber = d.serial;
                        info.nChanNum = d.channels;
                        info.nAlarmInPortNum = d.alarmIn;
                        info.nAlarmOutPortNum = d.alarmOut;
                        info.nDVRType = d.dvrType;
                        info.bFlashLight = d.flash;
                    }
                    return handle;
                }
            }
        }
        return fail(NET_NETWORK_ERROR, 0L);
    }

    public static synchronized boolean Logout(long loginHandle) {
        return logins.remove(loginHandle) != null || fail(NET_ILLEGAL_PARAM, false);
    }

    /** The stored config of this command and channel, or a default one; null with an error. */
    public static <T extends Serializable> T GetDevConfig(long loginHandle, String command, int channel, Class<T> type) {
        Device d = login(loginHandle);
        if (d == null) {
            return fail(NET_NETWORK_ERROR, null);
        }
        try {
            byte[] stored;
            synchronized (INetSDK.class) {
                stored = d.configs.get(command + "#" + channel);
            }
            if (stored == null) {
                T config = type.newInstance();
                if (d.flash) {
                    setFlashCapability(config);
                }
                return config;
            }
            return type.cast(new ObjectInputStream(new ByteArrayInputStream(stored)).readObject());
        } catch (Exception e) {
            return fail(NET_ILLEGAL_PARAM, null);
        }
    }

    private static void setFlashCapability(Object config) throws Exception {
        for (java.lang.reflect.Field field : config.getClass().getFields()) {
            Object value = field.get(config);
            if (value instanceof CFG_ALARM_MSG_HANDLE) {
                ((CFG_ALARM_MSG_HANDLE) value).abFlashEn = true;
            } else if (value instanceof CFG_ALARMIN_INFO) {
                setFlashCapability(value);
            }
        }
    }

    public static boolean SetDevConfig(long loginHandle, String command, int channel, Serializable config) {
        Device d = login(loginHandle);
        if (d == null) {
            return fail(NET_NETWORK_ERROR, false);
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(config);
            out.close();
            synchronized (INetSDK.class) {
                d.configs.put(command + "#" + channel, bytes.toByteArray());
            }
            return true;
        } catch (Exception e) {
            return fail(NET_ILLEGAL_PARAM, false);
        }
    }

    /** The alarm outputs of the device and their states; null with an error. */
    public static ALARM_CONTROL[] QueryIOControlState(long loginHandle) {
        Device d = login(loginHandle);
        if (d == null) {
            return fail(NET_NETWORK_ERROR, null);
        }
        ALARM_CONTROL[] result = new ALARM_CONTROL[d.alarmOut];
        for (int i = 0; i < d.alarmOut; i++) {
            result[i] = new ALARM_CONTROL();
            result[i].index = i;
            result[i].state = d.alarmOutState[i];
        }
        return result;
    }

    /** Fills the disk report: every simulated device has one active 1 TB disk per 4 channels. */
    public static boolean QueryDiskState(long loginHandle, SDK_HARDDISK_STATE state) {
        Device d = login(loginHandle);
        if (d == null) {
            return fail(NET_NETWORK_ERROR, false);
        }
        // Disk figures are made up from the channel count rather than read from hardware. For
        // example, 9 channels give (9 + 3) / 4 = 3 disks, each with half its volume free and
        // status 1.
        int disks = (d.channels + 3) / 4;
        state.dwDiskNum = disks;
        state.stDisks = new NET_DEV_DISKSTATE[disks];
        for (int i = 0; i < disks; i++) {
            state.stDisks[i] = new NET_DEV_DISKSTATE();
            state.stDisks[i].dwVolume = 1024 * 1024;
            state.stDisks[i].dwFreeSpace = 512 * 1024;
            state.stDisks[i].dwStatus = 1;
        }
        return true;
    }

    public static boolean ModifyPassword(long loginHandle, String user, String oldPassword, String newPassword) {
        Device d = login(loginHandle);
        if (d == null) {
            return fail(NET_NETWORK_ERROR, false);
        }
        synchronized (INetSDK.class) {
            if (!d.user.equals(user)) {
                return fail(NET_NO_RIGHT, false);
            }
            if (!d.password.equals(oldPassword)) {
                return fail(NET_LOGIN_ERROR_PASSWORD, false);
            }
            d.password = newPassword;
        }
        return true;
    }

    /** Opens a channel's stream; returns its handle, or 0 with an error. */
    public static long RealPlay(long loginHandle, int channel) {
        Device d = login(loginHandle);
        if (d == null) {
            return fail(NET_NETWORK_ERROR, 0L);
        }
        if (channel < 0 || channel >= d.channels) {
            return fail(NET_ILLEGAL_PARAM, 0L);
        }
        // Only a handle is recorded, and no video data is produced, unlike the real SDK, which
        // opens a stream from the device.
        long handle = nextHandle.getAndIncrement();
        synchronized (INetSDK.class) {
            streams.put(handle, d);
        }
        return handle;
    }

    public static synchronized boolean StopRealPlay(long playHandle) {
        return streams.remove(playHandle) != null || fail(NET_ILLEGAL_PARAM, false);
    }

    /** A PTZ command on a channel; refused where the device has no PTZ for this user. */
    public static boolean PTZControl(long loginHandle, int channel, int command, byte param1, byte param2, boolean stop) {
        Device d = login(loginHandle);
        if (d == null) {
            return fail(NET_NETWORK_ERROR, false);
        }
        if (!d.ptz) {
            return fail(NET_NO_RIGHT, false);
        }
        // An accepted command moves nothing here and ignores command, param1, param2 and stop,
        // unlike the real SDK, which sends it to the camera.
        return channel >= 0 && channel < d.channels || fail(NET_ILLEGAL_PARAM, false);
    }

    /** Starts a LAN search: each simulated device answers once through the callback, off this thread. */
    public static long StartSearchDevices(final CB_fSearchDevicesCB callback) {
        final List<Device> found = new ArrayList<Device>(devices());
        final long handle = nextHandle.getAndIncrement();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                for (Device d : found) {
                    if (Thread.currentThread().isInterrupted()) {
                        return;
                    }
                    DEVICE_NET_INFO_EX info = new DEVICE_NET_INFO_EX();
                    byte[] serial = d.serial.getBytes(StandardCharsets.UTF_8);
                    byte[] ip = d.address.getBytes(StandardCharsets.UTF_8);
                    System.arraycopy(serial, 0, info.szSerialNo, 0, serial.length);
                    System.arraycopy(ip, 0, info.szIP, 0, ip.length);
                    callback.invoke(info);
                }
            }
        }, "netsdk-search");
        synchronized (INetSDK.class) {
            searches.put(handle, thread);
        }
        thread.start();
        return handle;
    }

    public static synchronized boolean StopSearchDevices(long searchHandle) {
        Thread thread = searches.remove(searchHandle);
        if (thread == null) {
            return fail(NET_ILLEGAL_PARAM, false);
        }
        thread.interrupt();
        return true;
    }
}
