/*
 * Carries text through EventBus, e.g. ConnectManager's "streamConfig:<code>".
 */
package com.mm.common.baseClass;

/** A text message posted on the default EventBus. */
public class MessageEvent {

    private final String mMessage;

    public MessageEvent(String message) {
        mMessage = message;
    }

    public String getmMessage() {
        return mMessage;
    }
}
