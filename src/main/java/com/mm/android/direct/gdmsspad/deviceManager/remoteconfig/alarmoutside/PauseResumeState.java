/*
 * Two-value flag that the fragment checks to tell whether it is paused.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutside;

enum PauseResumeState {
    Pause,
    Resume
}
