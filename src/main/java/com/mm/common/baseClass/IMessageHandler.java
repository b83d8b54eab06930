/*
 * Processes messages that BaseHandler delivers on the main thread.
 */
package com.mm.common.baseClass;

import android.os.Message;

/** Takes the messages of a BaseHandler. */
public interface IMessageHandler {
    void onHandleMessage(Message message);
}
