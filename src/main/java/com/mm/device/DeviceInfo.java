/*
 * Holds one stored device's connection, login and display settings as plain fields with getters
 * and setters. DeviceManager copies every field except the device id string to and from its table
 * columns. A new instance starts with row id -1, empty strings rather than null for its text, and
 * P2P strategy 2.
 */
package com.mm.device;

import java.io.Serializable;

/**
 * A stored device: how it is reached (address or serial, port), its login and its type. Module type
 * 1 is a door (call) device, 0 any other. Device type is how it was added: 0 P2P (by serial), 1 quick
 * DDNS, 2 DDNS, 3 IP. Strategy is its P2P policy, kept in step with the name solution.
 */
public class DeviceInfo implements Serializable {

    /**
     * Row id from the devices table. It stays -1 until DeviceManager.addDevice stores the device,
     * and it is the key that updateDevice and removeDevice match on.
     */
    private int id = -1;
    /**
     * Serial number. DeviceManager sends a P2P policy to the name solution only when this is
     * non-empty, and getLoginAddress uses it for device type 0.
     */
    private String sn = "";
    /**
     * P2P policy value that addDevice passes to the name solution when the device has a serial.
     */
    private int strategy = 2;
    /**
     * ChannelManager makes one name per channel, so 0 gives no names.
     */
    private int channelCount;
    private String deviceId = "";
    private int moduleType;
    private int deviceType;
    private String ip = "";
    /**
     * Kept as text to match the TEXT port column.
     */
    private String port = "";
    private String deviceName = "";
    private String userName = "";
    private String password = "";
    private int previewType;
    private int playbackType;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getSn() { return sn; }
    public void setSn(String sn) { this.sn = sn; }
    public int getStrategy() { return strategy; }
    public void setStrategy(int strategy) { this.strategy = strategy; }
    public int getChannelCount() { return channelCount; }
    public void setChannelCount(int channelCount) { this.channelCount = channelCount; }
    /** Where the SDK finds the device: its serial for P2P, else its address. */
    public String getLoginAddress() { return deviceType == 0 && sn.length() > 0 ? sn : ip; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public int getModuleType() { return moduleType; }
    public void setModuleType(int moduleType) { this.moduleType = moduleType; }
    public int getDeviceType() { return deviceType; }
    public void setDeviceType(int deviceType) { this.deviceType = deviceType; }
    public String getIp() { return ip; }
    public void setIp(String ip) { this.ip = ip; }
    public String getPort() { return port; }
    public void setPort(String port) { this.port = port; }
    public String getDeviceName() { return deviceName; }
    public void setDeviceName(String deviceName) { this.deviceName = deviceName; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public int getPreviewType() { return previewType; }
    public void setPreviewType(int previewType) { this.previewType = previewType; }
    public int getPlaybackType() { return playbackType; }
    public void setPlaybackType(int playbackType) { this.playbackType = playbackType; }
}
