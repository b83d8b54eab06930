/*
 * Receives events that fragments send to their activity.
 */
package com.mm.common.baseClass;

import android.os.Bundle;

/** An activity that takes events sent by its fragments. */
public interface IEventHandler {
    void handleFragmentEvent(int eventId, Bundle bundle, int fragmentId);
}
