/*
 * Dispatches push broadcasts: the receiver the system creates only checks the action. It then
 * builds a fresh instance of the class named in the static receiverClassName by reflection and
 * calls its onMessage, which subclasses override.
 */
package com.mm.buss.c2dm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives push messages (action RECEIVE) and hands each to the app's receiver class, named at
 * start through setReceiverClassName.
 */
public class C2DMBaseReceiver extends BroadcastReceiver {

    public static final String RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    private static String receiverClassName;

    public static void setReceiverClassName(String className) {
        receiverClassName = className;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions, or no class name set yet, are ignored without notice.
        if (!RECEIVE.equals(intent.getAction()) || receiverClassName == null) {
            return;
        }
        try {
            // The named class needs an accessible no-argument constructor and must extend
            // C2DMBaseReceiver; otherwise the exception is only printed and the message is lost.
            C2DMBaseReceiver receiver = (C2DMBaseReceiver) Class.forName(receiverClassName).newInstance();
            receiver.onMessage(context, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** One push message: "msg" and "pushType" extras. */
    protected void onMessage(Context context, Intent intent) {
    }
}
