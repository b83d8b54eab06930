/*
 * Lets an alarm screen stop config answers by clearing the shared ConfigManager's listeners.
 */
package com.mm.device;

import com.mm.buss.config.ConfigManager;

/** Held by an alarm screen while it is open; release stops the config answers to it. */
public class AlarmConfigHelper {

    public void release() {
        ConfigManager.getInstance().clearListeners();
    }
}
