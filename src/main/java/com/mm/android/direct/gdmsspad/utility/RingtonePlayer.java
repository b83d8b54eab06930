/*
 * Keeps at most one looping MediaPlayer per slot number; play replaces whatever the slot held, and
 * stop releases it.
 */
package com.mm.android.direct.gdmsspad.utility;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.SparseArray;

/** Plays sound resources in numbered slots, looping until stopped. */
public class RingtonePlayer {

    private final Context context;
    private final SparseArray<MediaPlayer> players = new SparseArray<MediaPlayer>();

    public RingtonePlayer(Context context) {
        this.context = context;
    }

    public synchronized void play(int slot, int rawResId) {
        // Stopping first releases the slot's old player, so replaying a slot never leaves two
        // sounds running.
        stop(slot);
        MediaPlayer player = MediaPlayer.create(context, rawResId);
        // MediaPlayer.create gives null when the resource cannot be played; the slot then stays
        // empty and nothing is reported.
        if (player != null) {
            player.setLooping(true);
            player.start();
            players.put(slot, player);
        }
    }

    public synchronized void stop(int slot) {
        MediaPlayer player = players.get(slot);
        if (player != null) {
            player.stop();
            player.release();
            players.remove(slot);
        }
    }
}
