/*
 * Carries one push message's target device serial and channel, its type, level and content. Values
 * are set one by one, and only the type can be read back from here.
 */
package com.mm.data;

/** A push to send: for which device and channel, of what type and level, with what content. */
public class PushRequest {

    private int channel;
    private String deviceSerial;
    private int type;
    private int level;
    private String content;

    public void setChannel(int channel) { this.channel = channel; }
    public void setDeviceSerial(String deviceSerial) { this.deviceSerial = deviceSerial; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public void setLevel(int level) { this.level = level; }
    public void setContent(String content) { this.content = content; }
}
