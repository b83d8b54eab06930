/*
 * Drives MainActivity's side menu, back key, country prompt and fragment events, and checks which
 * page fills R.id.main_fragment. The helpers read the activity's menuOpen, menuItems, menuListView
 * and currentPage fields directly. Before every tap the simulated clock is advanced, so that taps
 * pass the window's fast-click guard. Each test starts from a reset TestState, a saved country and
 * a freshly built window. Later tests also cover the menu swaps, the exit question, the country
 * picker, and what a closed window leaves behind.
 */
package com.mm.android.direct.gdmsspad;

import com.mm.TestState;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.mm.android.direct.gdmsspad.deviceManager.CaptureActivity;
import com.mm.android.direct.gdmsspad.deviceManager.DeviceManagerFragment;
import com.mm.android.direct.gdmsspad.door.DoorActivity;
import com.mm.android.direct.gdmsspad.emap.EMapFragment;
import com.mm.android.direct.gdmsspad.favorite.FavoriteManagerFragment;
import com.mm.android.direct.gdmsspad.help.AboutFragment;
import com.mm.android.direct.gdmsspad.help.HelpFragment;
import com.mm.android.direct.gdmsspad.localFile.LocalFileFragment;
import com.mm.android.direct.gdmsspad.localSetting.LocalSettingFragment;
import com.mm.android.direct.gdmsspad.localSetting.PasswordProtectionFragment;
import com.mm.android.direct.gdmsspad.playback.PlayBackTabFragment;
import com.mm.android.direct.gdmsspad.preview.FaqActvivity;
import com.mm.android.direct.gdmsspad.preview.LivePreviewFragment;
import com.mm.controller.userexperience.UserExperienceFragment;
import com.mm.android.direct.gdmsspad.push.PushFragment;
import com.mm.android.direct.nmsshdlite.R;
import com.mm.common.dialog.AlertDialog2;
import com.mm.device.DeviceInfo;
import com.mm.device.DeviceManager;
import com.mm.logic.utility.PreferenceUtil;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainWindowTest extends TestState {

    /**
     * Rebuilt before each test. The last test replaces it with a second window.
     */
    private MainActivity main;

    @Before
    public void start() {
        TestState.reset();
        PreferenceUtil.saveFirstSelectCountry(RuntimeEnvironment.getApplication(), "US");
        // Building the window after saving a country keeps the country picker from being started.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    /** Opens the menu and taps the row with this id, as a person would, past the fast-click window. */
    private void tapMenu(int id) {
        // Opens the menu only if it is closed, since a page choice closes it and a submenu row
        // leaves it open.
        if (!main.menuOpen) {
            main.showMenu();
        }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ListView list = main.menuListView;
        for (int i = 0; i < main.menuItems.size(); i++) {
            if ((Integer) main.menuItems.get(i).get("id") == id) {
                // The real row view is passed, and idling one simulated second lets the page
                // transaction run.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
                return;
            }
        }
        throw new AssertionError("no menu row " + id);
    }

    private Object page() {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
    }

    @Test
    public void everyMenuRowOpensItsPage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A mounted card with registered space is needed for row 2 to open playback instead of
        // showing the no-card toast.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        Object[][] pages = {{2, PlayBackTabFragment.class}, {3, DeviceManagerFragment.class}, {4, LocalFileFragment.class},
            {5, EMapFragment.class}, {6, FavoriteManagerFragment.class}, {7, PushFragment.class},
            {8, LocalSettingFragment.class}, {9, HelpFragment.class}, {1, LivePreviewFragment.class}};
        for (Object[] row : pages) {
            tapMenu((Integer) row[0]);
            assertEquals(row[1], page().getClass());
            assertEquals(row[0], main.currentPage);
            // Each page row sets currentPage to its own id and closes the menu.
            assertFalse(main.menuOpen);
        }
        tapMenu(8);
        main.findViewById(R.id.local_user_experience).performClick();
        Intent consent = shadowOf(main).getNextStartedActivity();
        // The experience option starts a single-fragment host naming UserExperienceFragment.
        assertEquals(UserExperienceFragment.class.getName(), consent.getStringExtra("className"));
        tapMenu(9);
        main.findViewById(R.id.help_faq).performClick();
        assertEquals(FaqActvivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tapMenu(1);
        tapMenu(-1);
        // Row -1 brings up the home menu and row 13 its settings list, which holds rows 21 to 25.
        tapMenu(13);
        Object[][] settings = {{21, PasswordProtectionFragment.class}, {23, HelpFragment.class}, {24, AboutFragment.class}};
        for (Object[] row : settings) {
            // Rows that open a page close the menu, so the settings list is reopened before the
            // next row.
            if (!main.menuOpen) {
                tapMenu(-1);
                tapMenu(13);
            }
            tapMenu((Integer) row[0]);
            assertEquals(row[1], page().getClass());
        }
        tapMenu(-1);
        tapMenu(13);
        tapMenu(22);
        Intent capture = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), capture.getComponent().getClassName());
        // Row 22 starts the capture screen for a result, marked as a password reset.
        assertEquals("resetPwd", capture.getStringExtra("type"));
        tapMenu(-1);
        tapMenu(12);
        assertEquals(DoorActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Row 12 switches to the door window and closes the main one.
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeAndSettingsMenusSwapInAndFastTapsAreIgnored() {
        tapMenu(-1);
        assertTrue(main.menuOpen);
        assertEquals(11, main.menuItems.get(0).get("id"));
        // The home menu has three rows, and 11 comes first.
        assertEquals(3, main.menuItems.size());
        tapMenu(13);
        assertEquals(-1, main.menuItems.get(0).get("id"));
        // The settings list starts with a row -1 back to home and has 25 at index 5.
        assertEquals(25, main.menuItems.get(5).get("id"));
        tapMenu(-1);
        tapMenu(11);
        // Row 11 brings back the ten-row page menu.
        assertEquals(10, main.menuItems.size());
        // A second tap within the fast-click window does nothing.
        main.showMenu();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        main.menuListView.performItemClick(null, 3, 3);
        main.showMenu();
        main.menuListView.performItemClick(null, 4, 4);
        ShadowLooper.idleMainLooper();
        // Only the first tap passed the guard, so the page it chose, 3, stays current.
        assertEquals(3, main.currentPage);
    }

    @Test
    public void backClosesTheMenuThenAsksToExit() {
        main.showMenu();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.menuOpen);
        // The first back press closes the menu and shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog2 exit = (AlertDialog2) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // The second back press shows the exit question.
        assertEquals(main.getString(R.string.common_msg_exit_app),
                ((android.widget.TextView) exit.findViewById(R.id.dialog_msg)).getText().toString());
        // Confirming ends the app: everything is released, then System.exit, which is stopped here.
        assertTrue(TestState.exits(() -> exit.findViewById(R.id.confirm_btn).performClick()));
        assertTrue(main.isFinishing());
    }

    @Test
    public void clearCountryResetsEveryStrategyAndCancelLeavesThem() {
        DeviceInfo device = new DeviceInfo();
        device.setDeviceName("Hall");
        device.setDeviceType(0);
        device.setSn("SIM0001");
        // A strategy other than 2 makes the reset visible.
        device.setStrategy(5);
        DeviceManager.getInstance().addDevice(device);
        tapMenu(-1);
        tapMenu(13);
        tapMenu(25);
        AlertDialog dialog = (AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Cancelling leaves the strategy untouched.
        assertEquals(5, DeviceManager.getInstance().getDevice(device.getId()).getStrategy());
        tapMenu(-1);
        tapMenu(13);
        tapMenu(25);
        dialog = (AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Confirming sets every device's strategy to 2.
        assertEquals(2, DeviceManager.getInstance().getDevice(device.getId()).getStrategy());
    }

    @Test
    public void countryIsAskedOnEveryResumeUntilSaved() {
        PreferenceUtil.saveFirstSelectCountry(main, "");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // After this save, building the window starts the country picker for a result.
        Intent ask = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        assertEquals(SplashCountrySelectActivity.class.getName(), ask.getComponent().getClassName());
        controller.pause().resume();
        // Resuming asks again, because no country has been picked yet.
        assertEquals(SplashCountrySelectActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivityForResult().intent.getComponent().getClassName());

        SplashCountrySelectActivity picker = Robolectric.buildActivity(SplashCountrySelectActivity.class, ask).setup().get();
        ListView list = (ListView) picker.findViewById(R.id.country_list);
        list.performItemClick(null, 1, 1);
        assertTrue(picker.isFinishing());
        // Picking row 1 saves "US" and closes the picker.
        assertEquals("US", PreferenceUtil.getFirstSelectCountry(picker));
        controller.pause().resume();
        // Once a country is saved, a resume starts nothing.
        assertNull(shadowOf(controller.get()).getNextStartedActivityForResult());
    }

    @Test
    public void playbackWithoutSdCardShowsItsToast() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        tapMenu(2);
        ShadowLooper.idleMainLooper();
        // With the card removed, the playback row shows the no-card toast and the live preview
        // page stays.
        assertEquals(main.getString(R.string.common_msg_no_sdcard), ShadowToast.getTextOfLatestToast());
        assertTrue(page() instanceof LivePreviewFragment);
    }

    @Test
    public void fragmentEventsDoWhatTheMainWindowSays() {
        View freeze = main.findViewById(R.id.freeze_view);
        main.handleFragmentEvent(1006, null, 0);
        // Event 1006 shows the freeze overlay, and 1007 hides it.
        assertEquals(View.VISIBLE, freeze.getVisibility());
        main.handleFragmentEvent(1007, null, 0);
        assertEquals(View.GONE, freeze.getVisibility());
        Bundle progress = new Bundle();
        progress.putString("str", "Loading");
        main.handleFragmentEvent(2, progress, 0);
        // Event 2 shows a wait dialog with the bundle's "str" text, and event 4 hides it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        main.handleFragmentEvent(4, null, 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        tapMenu(3);
        main.handleFragmentEvent(1004, null, 0);
        ShadowLooper.idleMainLooper();
        assertTrue(page() instanceof LivePreviewFragment);
        // From the device-manager page, event 1004 returns to live preview and sets currentPage to
        // 1.
        assertEquals(1, main.currentPage);
    }

    @Test
    public void aClosedMainWindowIsNotHandedOutNorItsWaitDialogShownAgain() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        Bundle progress = new Bundle();
        progress.putString("str", "Loading");
        first.get().handleFragmentEvent(2, progress, 0);
        first.get().handleFragmentEvent(4, null, 0);
        first.pause().stop().destroy();
        // Once the first window is destroyed, the static accessor hands it out no more.
        assertNull(MainActivity.getInstance());

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.handleFragmentEvent(2, progress, 0);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The new wait dialog is shown, and its context wraps the new window, not the destroyed
        // one.
        assertSame(main, ((android.content.ContextWrapper) dialog.getContext()).getBaseContext());
    }
}
