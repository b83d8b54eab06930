package com.mm.device;

/** A door station: a device of module type 1 that can call the app. */
public class CallDevice extends DeviceInfo {
}
