/*
 * Checks that LocalFileManager lists snapshots and recordings per module, newest first, and that
 * the local-file page shows them or its empty state. Files are written straight into the folders
 * the manager reports, with chosen modification times. The page loads them in the background, so
 * the tests wait in real time before reading its views.
 */
package com.mm.android.direct.gdmsspad;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.mm.TestState;
import com.mm.android.direct.gdmsspad.localFile.LocalFileFragment;
import com.mm.android.direct.gdmsspad.localFile.LocalFileManager;
import com.mm.android.direct.nmsshdlite.R;
import com.mm.logic.utility.PreferenceUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LocalFilesTest extends TestState {

    /**
     * Fetched through the singleton accessor after each reset, so folders and lists come from the
     * current state.
     */
    private LocalFileManager manager;

    @Before
    public void start() {
        TestState.reset();
        PreferenceUtil.saveFirstSelectCountry(RuntimeEnvironment.getApplication(), "US");
        manager = LocalFileManager.getInstance(RuntimeEnvironment.getApplication());
    }

    private File put(File folder, String name, long modified) throws Exception {
        folder.mkdirs();
        File file = new File(folder, name);
        new FileOutputStream(file).close();
        // The modification time is what the list is ordered by. The larger timestamp comes first.
        file.setLastModified(modified);
        return file;
    }

    private static void waitForLoad() throws InterruptedException {
        // Ten rounds of 20 ms, about 200 ms of real time, let the page's load finish and its
        // results reach the main thread.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void filesAreListedPerModuleNewestFirstAndThePageShowsThem() throws Exception {
        put(manager.getSnapshotFolder("CCTV"), "old.jpg", 1000000000000L);
        put(manager.getSnapshotFolder("CCTV"), "new.jpg", 1600000000000L);
        put(manager.getRecordFolder("CCTV"), "hall.dav", 1500000000000L);
        put(manager.getSnapshotFolder("DOOR"), "door.jpg", 1700000000000L);
        // load must run before the getters, which return what it found.
        manager.load();
        List<File> pictures = manager.getPictures("CCTV");
        assertEquals(2, pictures.size());
        assertEquals("new.jpg", pictures.get(0).getName());
        assertEquals("old.jpg", pictures.get(1).getName());
        assertEquals("hall.dav", manager.getRecordings("CCTV").get(0).getName());
        // The DOOR file is kept apart from CCTV, so each module sees only its own folders.
        assertEquals(1, manager.getPictures("DOOR").size());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showLocalFiles();
        ShadowLooper.idleMainLooper();
        waitForLoad();
        View page = main.getSupportFragmentManager().findFragmentById(R.id.main_fragment).getView();
        assertEquals(View.GONE, page.findViewById(R.id.localfile_empty).getVisibility());
        // The page shows both CCTV snapshots in the grid and the recording in the list.
        assertEquals(2, ((GridView) page.findViewById(R.id.localfile_photos)).getAdapter().getCount());
        ListView videos = (ListView) page.findViewById(R.id.localfile_videos);
        assertEquals("hall.dav", ((TextView) videos.getAdapter().getView(0, null, videos).findViewById(R.id.video_name)).getText());
    }

    @Test
    public void anEmptyFolderShowsTheEmptyState() throws Exception {
        // A file exists only for CCTV, so the DOOR page must still be empty.
        put(manager.getSnapshotFolder("CCTV"), "hall.jpg", 1600000000000L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment door = new LocalFileFragment();
        Bundle bundle = new Bundle();
        // The module argument selects which folders the page reads.
        bundle.putString("LocalFileModule", "DOOR");
        door.setArguments(bundle);
        main.replaceFragment(door);
        ShadowLooper.idleMainLooper();
        waitForLoad();
        assertEquals(View.VISIBLE, door.getView().findViewById(R.id.localfile_empty).getVisibility());
    }
}
