/*
 * Process-wide singleton that locates and caches lists of local files. The root folder is fixed
 * when the first getInstance builds the instance. load scans each module's snapshot and record
 * folders and stores newest-first lists, and the getters hand out copies. Callers must therefore
 * run load, off the UI thread, before the lists hold anything.
 */
package com.mm.android.direct.gdmsspad.localFile;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's local files: snapshots and recordings kept per module ("CCTV", "DOOR") under the app's
 * folder on external storage (&lt;storage&gt;/&lt;app&gt;/&lt;module&gt;/snapshot and /record), newest first
 * once loaded.
 */
public class LocalFileManager {

    public static final String[] MODULES = {"CCTV", "DOOR"};
    private static LocalFileManager instance;
    private final File root;
    private final Map<String, List<File>> pictures = new HashMap<String, List<File>>();
    private final Map<String, List<File>> recordings = new HashMap<String, List<File>>();

    private LocalFileManager(Context context) {
        String packageName = context.getPackageName();
        // The folder name is the last segment of the package name, so "com.example.app" gives
        // <storage>/app.
        root = new File(Environment.getExternalStorageDirectory(), packageName.substring(packageName.lastIndexOf('.') + 1));
    }

    public static synchronized LocalFileManager getInstance(Context context) {
        if (instance == null) {
            instance = new LocalFileManager(context);
        }
        return instance;
    }

    public File getSnapshotFolder(String module) {
        return new File(new File(root, module), "snapshot");
    }

    public File getRecordFolder(String module) {
        return new File(new File(root, module), "record");
    }

    private static List<File> newestFirst(File folder) {
        File[] files = folder.listFiles();
        // listFiles returns null when the folder is missing or unreadable, and that becomes an
        // empty list.
        List<File> list = new ArrayList<File>(files == null ? Collections.<File>emptyList() : Arrays.asList(files));
        Collections.sort(list, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // The arguments are swapped to sort by descending modification time, newest first.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        return list;
    }

    /** Reads both modules' folders; runs off the UI thread (LocalFileLoadTask). */
    public void load() {
        for (String module : MODULES) {
            List<File> snapshots = newestFirst(getSnapshotFolder(module));
            List<File> records = newestFirst(getRecordFolder(module));
            // The disk scan stays outside the lock and only the map updates hold it, so getters
            // are not kept waiting on I/O.
            synchronized (this) {
                pictures.put(module, snapshots);
                recordings.put(module, records);
            }
        }
    }

    public synchronized List<File> getPictures(String module) {
        List<File> list = pictures.get(module);
        // Returns a copy, so callers may change the list freely. A module that was never loaded
        // yields an empty list.
        return list == null ? new ArrayList<File>() : new ArrayList<File>(list);
    }

    public synchronized List<File> getRecordings(String module) {
        List<File> list = recordings.get(module);
        return list == null ? new ArrayList<File>() : new ArrayList<File>(list);
    }
}
