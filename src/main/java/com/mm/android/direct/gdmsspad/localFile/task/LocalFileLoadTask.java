/*
 * Runs LocalFileManager.load on a background thread, then, back on the UI thread, calls the
 * listener if one was given.
 */
package com.mm.android.direct.gdmsspad.localFile.task;

import android.os.AsyncTask;

import com.mm.android.direct.gdmsspad.localFile.LocalFileManager;

/** Loads the local file lists off the UI thread, then tells the listener (which may be null). */
public class LocalFileLoadTask extends AsyncTask<Integer, Void, Void> {

    /** Told on the UI thread once the lists are loaded. */
    public interface OnLoadedListener {
        void onLoaded();
    }

    private final LocalFileManager manager;
    private final OnLoadedListener listener;

    public LocalFileLoadTask(LocalFileManager manager, OnLoadedListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(Integer... params) {
        // Any Integer parameters passed to execute are ignored; only the manager's own load runs.
        manager.load();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        if (listener != null) {
            listener.onLoaded();
        }
    }
}
