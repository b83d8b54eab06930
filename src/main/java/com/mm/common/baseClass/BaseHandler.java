/*
 * Delivers messages on the main thread and passes each one unchanged to its IMessageHandler.
 */
package com.mm.common.baseClass;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** A main-thread handler that hands every message to its IMessageHandler. */
public class BaseHandler extends Handler {

    private final IMessageHandler messageHandler;

    public BaseHandler(IMessageHandler messageHandler) {
        // Bound to the main looper whichever thread creates it.
        super(Looper.getMainLooper());
        this.messageHandler = messageHandler;
    }

    @Override
    public void handleMessage(Message message) {
        messageHandler.onHandleMessage(message);
    }
}
