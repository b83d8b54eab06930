/*
 * Marks whether the fragment is paused, and DisconnectReceiver reads it under stateLock.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmnet;

enum PauseResumeState {
    Pause,
    Resume
}
