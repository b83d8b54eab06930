package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmmotion;

/**
 * Read under lock so that disconnects are deferred while the fragment is paused.
 */
enum PauseResumeState {
	/**
	 * 暂停
	 */
	Pause,
	/**
	 * 继续
	 */
	Resume
}
