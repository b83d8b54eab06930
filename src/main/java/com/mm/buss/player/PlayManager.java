/*
 * Keeps one open real-time stream per window cell, keyed by window index, and keeps that map,
 * StreamManager's registry and the window's camera labels in step. Opening a channel first stops
 * whatever the cell plays, then logs in through SessionManager and starts the stream. Stopping
 * undoes all three records. PTZ commands go to the channel shown in a cell, but only after
 * setPtzEnable(true).
 */
package com.mm.buss.player;

import android.util.SparseArray;

import com.company.NetSDK.INetSDK;
import com.mm.android.direct.gdmsspad.ListElement;
import com.mm.buss.session.SessionManager;
import com.mm.buss.stream.StreamManager;
import com.mm.device.DeviceInfo;
import com.mm.device.DeviceManager;
import com.mm.model.StreamInfo;
import com.mm.uc.PlayWindow;

import java.util.ArrayList;

/**
 * Plays device channels in the cells of a play window through the device SDK: one stream a window,
 * opened over the device's session, and PTZ commands to the channel of a window.
 */
public class PlayManager {

    /**
     * What a cell plays: the device, its channel and the SDK's play handle, which is needed to
     * stop it.
     */
    private static final class Stream {
        DeviceInfo device;
        int channel;
        long handle;
    }

    private final PlayWindow window;
    private final PlayerCallback callback;
    /**
     * Holds only cells that are playing; a cell with no entry is empty.
     */
    private final SparseArray<Stream> streams = new SparseArray<Stream>();
    /**
     * False until setPtzEnable(true), so PTZ commands are refused by default.
     */
    private boolean ptzEnable;

    public PlayManager(PlayWindow window, PlayerCallback callback) {
        this.window = window;
        this.callback = callback;
    }

    /** Opens a device's channel (0-based) in a window; false, with the SDK's error, when it can't. */
    public boolean openChannel(int windowIndex, DeviceInfo device, int channel) {
        // The cell is cleared even when the new open then fails, so a failed open leaves it empty.
        stop(windowIndex);
        long login = SessionManager.getInstance().getSession(device);
        long handle = login == 0 ? 0 : INetSDK.RealPlay(login, channel);
        // The callback hears every attempt: 0 on success, otherwise the SDK's last error.
        callback.onConnectResult(device.getLoginAddress(), windowIndex, handle != 0 ? 0 : INetSDK.GetLastError());
        if (handle == 0) {
            return false;
        }
        Stream stream = new Stream();
        stream.device = device;
        stream.channel = channel;
        stream.handle = handle;
        streams.put(windowIndex, stream);
        // Registered so that StreamManager.closeStreams also reaches this stream.
        StreamManager.getInstance().add(handle);
        // The label numbers channels from 1, e.g. channel 0 of "Gate" shows "Gate - 1".
        window.addCamera(windowIndex, device.getDeviceName() + " - " + (channel + 1));
        return true;
    }

    /** Opens the channels of the list (ListElement rows: num is the channel, parent the device) from the selected window on. */
    public void setWindowList(ArrayList list) {
        // The cell advances only after a successful open, so a failure is retried in the same cell
        // by the next item: from cell 2 with items A, B (fails), C, A plays in 2 and C in 3.
        int windowIndex = window.getSelectedWindowIndex();
        for (Object item : list) {
            ListElement element = (ListElement) item;
            // Rows whose device isn't found are skipped without using up a cell.
            DeviceInfo device = DeviceManager.getInstance().getDevice(element.getParent());
            if (device != null && openChannel(windowIndex, device, element.getNum())) {
                windowIndex++;
            }
        }
    }

    /**
     * Does nothing for an empty cell. Otherwise it stops the SDK stream, then drops it from the
     * registry, the map and the window.
     */
    public void stop(int windowIndex) {
        Stream stream = streams.get(windowIndex);
        if (stream != null) {
            INetSDK.StopRealPlay(stream.handle);
            StreamManager.getInstance().remove(stream.handle);
            streams.remove(windowIndex);
            window.removeCamera(windowIndex);
        }
    }

    public void stopAll() {
        // Always takes the first key, because each stop removes that entry, until none remain.
        while (streams.size() > 0) {
            stop(streams.keyAt(0));
        }
    }

    /** True while the selected window plays a stream. */
    public boolean checkState() {
        return streams.get(window.getSelectedWindowIndex()) != null;
    }

    /** The stream of the selected window, or null. */
    public StreamInfo getCurrentStreamInfo() {
        Stream stream = streams.get(window.getSelectedWindowIndex());
        // Only the channel is carried into the StreamInfo.
        return stream == null ? null : new StreamInfo(stream.channel);
    }

    /** The device playing in a window, or null. */
    public DeviceInfo getDevice(int windowIndex) {
        Stream stream = streams.get(windowIndex);
        return stream == null ? null : stream.device;
    }

    public void setPtzEnable(boolean enable) {
        ptzEnable = enable;
    }

    /** A PTZ command to a window's channel while PTZ is open; false when it can't be sent. */
    public boolean sendPtzCommand(int windowIndex, int command, byte param1, byte param2, boolean stop) {
        Stream stream = streams.get(windowIndex);
        if (!ptzEnable || stream == null) {
            return false;
        }
        // Fetches the session again, which logs in anew if it was cleared while the stream played.
        long login = SessionManager.getInstance().getSession(stream.device);
        return INetSDK.PTZControl(login, stream.channel, command, param1, param2, stop);
    }

    public boolean startPtzCommand(int windowIndex, int command, byte param1, byte param2) {
        // Sends the command with the stop flag false.
        return sendPtzCommand(windowIndex, command, param1, param2, false);
    }
}
