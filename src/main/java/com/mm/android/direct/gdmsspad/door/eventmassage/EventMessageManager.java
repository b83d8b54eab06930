/*
 * Process-wide singleton that keeps an in-memory event log and reads "::"-separated push messages.
 * handleEvent prepends a timestamped line and getEvents hands out copies. parseMessage splits a
 * message and looks its serial up in DeviceManager to find the device id.
 */
package com.mm.android.direct.gdmsspad.door.eventmassage;

import android.content.Context;
import android.text.format.DateFormat;

import com.mm.device.DeviceInfo;
import com.mm.device.DeviceManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The door events the app was told of (a push's event, the part of its message before "::"), newest
 * first, and the reading of a push message: "title::serial::channel::event::time::...".
 */
public class EventMessageManager {

    /** A push message, read. */
    public static class EventMessage {
        public String serial;
        public String event;
        /** The stored device with the message's serial, or -1. */
        public int deviceId = -1;
    }

    private static EventMessageManager instance;
    private final List<String> events = new ArrayList<String>();

    public static synchronized EventMessageManager getInstance() {
        if (instance == null) {
            instance = new EventMessageManager();
        }
        return instance;
    }

    public synchronized void handleEvent(Context context, String eventUID) {
        // Inserted at index 0 so the list stays newest first. Each entry is the "yyyy-MM-dd
        // HH:mm:ss" time, two spaces, then the event.
        events.add(0, DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date()) + "  " + eventUID);
    }

    public synchronized List<String> getEvents() {
        return new ArrayList<String>(events);
    }

    public EventMessage parseMessage(String message) {
        // For "Call::AB12::0::Ring::t" the serial is "AB12" and the event is "Ring". A message
        // with fewer parts leaves the missing fields empty.
        String[] parts = message.split("::");
        EventMessage event = new EventMessage();
        event.serial = parts.length > 1 ? parts[1] : "";
        event.event = parts.length > 3 ? parts[3] : "";
        // An empty serial skips the lookup and leaves deviceId at -1.
        DeviceInfo device = event.serial.length() == 0 ? null : DeviceManager.getInstance().getDevice(event.serial);
        if (device != null) {
            event.deviceId = device.getId();
        }
        return event;
    }
}
