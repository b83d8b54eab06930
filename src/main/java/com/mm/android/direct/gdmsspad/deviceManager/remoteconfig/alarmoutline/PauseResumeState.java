package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutline;

/**
 * DisconnectReceiver reads this under lock to decide whether to defer the disconnect message.
 */
enum PauseResumeState
{
  Pause,  Resume;
  
  private PauseResumeState() {}
}
