package com.mm.device;

import java.io.Serializable;

/**
 * A stored device: how it is reached (address or serial, port), its login and its type. Module type
 * 1 is a door (call) device, 0 any other.
 */
public class DeviceInfo implements Serializable {

    private String deviceId = "";
    private int moduleType;
    private int deviceType;
    private String ip = "";
    private String port = "";
    private String deviceName = "";
    private String userName = "";
    private String password = "";
    private int previewType;
    private int playbackType;

    public String getDeviceId() { return deviceId; }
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
