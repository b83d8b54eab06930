/*
 * Receives player events per window cell, with empty defaults, so implementers override only the
 * events they need. PlayManager raises onConnectResult after each open attempt.
 */
package com.mm.buss.player;

import com.mm.Api.Time;
import com.mm.uc.IPlayerEventListener;

/** What a player reports about the streams it plays in the play window's cells; each does nothing unless overridden. */
public interface PlayerCallback extends IPlayerEventListener {
    default void onStreamTypeChanged(int windowNum, int streamType) { }
    default void onPlayTimeChanged(int windowNum, Time nowTime) { }
    default void onSoundChanged(int windowNum, boolean isSoundChange) { }
    default void onPlayerRefresh() { }
    /**
     * result is 0 when the stream opened, otherwise the SDK's error code.
     */
    default void onConnectResult(String addr, int windowNum, int result) { }
    default void onStreamTypeSwitched(int windowNum, int streamType) { }
    default void onRateChanged(int windowNum, int rate) { }
    default void onRecordStateChanged(int windowNum, boolean isRecord, String filePath) { }
    default void onStateChanged(boolean state) { }
    default void onFlagChanged(boolean flag) { }
}
