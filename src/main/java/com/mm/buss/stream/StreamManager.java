/*
 * Registry of the SDK play handles opened through PlayManager, so they can all be stopped at once.
 */
package com.mm.buss.stream;

import com.company.NetSDK.INetSDK;

import java.util.HashSet;
import java.util.Set;

/** Every stream the app has open with the device SDK, so they can all be closed at once. */
public class StreamManager {

    private static StreamManager instance;
    private final Set<Long> streams = new HashSet<Long>();

    public static synchronized StreamManager getInstance() {
        if (instance == null) {
            instance = new StreamManager();
        }
        return instance;
    }

    public synchronized void add(long playHandle) {
        streams.add(playHandle);
    }

    public synchronized void remove(long playHandle) {
        streams.remove(playHandle);
    }

    /**
     * Stops every handle but keeps them registered; call release afterwards to empty the set.
     */
    public synchronized void closeStreams() {
        for (long handle : streams) {
            INetSDK.StopRealPlay(handle);
        }
    }

    /**
     * Forgets the handles without stopping them, so run closeStreams first.
     */
    public synchronized void release() {
        streams.clear();
    }
}
