/*
 * Sends events from a fragment to its activity.
 */
package com.mm.common.baseClass;

import android.os.Bundle;

/** A fragment that sends events to its activity. */
public interface IEventSender {
    void sendToActivity(int eventId, Bundle bundle, int fragmentId);
}
