/*
 * Drives the four alarm config screens reached from the stored camera's remote config list,
 * checking each against the device's config read straight through ConfigManager. Tests seed values
 * with INetSDK.SetDevConfig on the device's session, open a screen with openScreen, act through
 * tap and view on the top fragment, and wait with settle for answers. Most loops reuse one page
 * and pop the config list off the back stack at the end of each pass, so the next pass can add a
 * fresh one.
 */
package com.mm.android.direct.gdmsspad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.company.NetSDK.CFG_ALARMIN_INFO;
import com.company.NetSDK.CFG_ALARM_MSG_HANDLE;
import com.company.NetSDK.CFG_EXALARMINPUT_INFO;
import com.company.NetSDK.CFG_NETALARMIN_INFO;
import com.company.NetSDK.CFG_NET_MONITOR_ABORT_INFO;
import com.company.NetSDK.INetSDK;
import com.mm.TestState;
import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.TeleConfigListFragment;
import com.mm.android.direct.nmsshdlite.R;
import com.mm.buss.config.ConfigManager;
import com.mm.buss.session.SessionManager;

import java.io.Serializable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlarmScreensTest extends ConfigScreenTest {

    /** The four screens: list row, config command, config type. */
    private static final Object[][] SCREENS = {
        {1, ConfigManager.ALARM_IN, CFG_ALARMIN_INFO.class},
        {2, ConfigManager.NET_ALARM, CFG_NETALARMIN_INFO.class},
        {3, ConfigManager.NET_ABORT, CFG_NET_MONITOR_ABORT_INFO.class},
        {4, ConfigManager.EX_ALARM_INPUT, CFG_EXALARMINPUT_INFO.class},
    };

    @Before
    public void start() {
        // Every test starts on the device page of a camera stored with this password, which the
        // simulated device's login then matches.
        openDevicePage("admin123");
    }

    /**
     * Sleeps and drains the main looper 25 times, about half a second in all. Anything that
     * arrives from other threads in that time and is posted to the main looper runs before the
     * assertions.
     */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The config list, then the screen of this row. */
    private void openScreen(int row) throws InterruptedException {
        addConfigList();
        ListView rows = (ListView) view(R.id.list);
        rows.performItemClick(null, 0, 0);
        rows.performItemClick(null, row, row);
        settle();
    }

    /**
     * The last branch covers CFG_EXALARMINPUT_INFO, whose handler sits inside stuAlarmIn; any
     * other type would fail that cast.
     */
    private static CFG_ALARM_MSG_HANDLE handler(Object config) {
        if (config instanceof CFG_ALARMIN_INFO) {
            return ((CFG_ALARMIN_INFO) config).stuEventHandler;
        } else if (config instanceof CFG_NETALARMIN_INFO) {
            return ((CFG_NETALARMIN_INFO) config).stuEventHandler;
        } else if (config instanceof CFG_NET_MONITOR_ABORT_INFO) {
            return ((CFG_NET_MONITOR_ABORT_INFO) config).stuEventHandler;
        }
        return ((CFG_EXALARMINPUT_INFO) config).stuAlarmIn.stuEventHandler;
    }

    /**
     * Same dispatch as handler, but returns the enable flag.
     */
    private static boolean enabled(Object config) {
        if (config instanceof CFG_ALARMIN_INFO) {
            return ((CFG_ALARMIN_INFO) config).bEnable;
        } else if (config instanceof CFG_NETALARMIN_INFO) {
            return ((CFG_NETALARMIN_INFO) config).bEnable;
        } else if (config instanceof CFG_NET_MONITOR_ABORT_INFO) {
            return ((CFG_NET_MONITOR_ABORT_INFO) config).bEnable;
        }
        return ((CFG_EXALARMINPUT_INFO) config).stuAlarmIn.bEnable;
    }

    private Serializable read(Object[] screen) {
        @SuppressWarnings("unchecked")
        Class<Serializable> type = (Class<Serializable>) screen[2];
        // Reads channel 0 of the screen's config command directly from the device, so assertions
        // do not depend on what the screen shows.
        return ConfigManager.readConfig(device, (String) screen[1], 0, type);
    }

    @Test
    public void eachScreenShowsItsConfigAndSavesItsChangesToTheDevice() throws Exception {
        for (Object[] screen : SCREENS) {
            Serializable stored = read(screen);
            // Seeds a 45-second record latch with recording on. These are written to the device
            // before the screen opens, so the screen must show them.
            handler(stored).nRecordLatch = 45;
            handler(stored).bRecordEnable = true;
            INetSDK.SetDevConfig(SessionManager.getInstance().getSession(device), (String) screen[1], 0, stored);
            openScreen((Integer) screen[0]);
            String name = screen[2].toString();
            // The delay is shown as the number followed by the seconds unit string, for example 45
            // followed by remote_second.
            assertEquals(name, "45" + main.getString(R.string.remote_second), ((TextView) view(R.id.alarm_record_delay)).getText().toString());
            assertTrue(name, view(R.id.alarm_record).isSelected());
            // The details start collapsed and open with a tap on their layout.
            assertEquals(name, View.GONE, view(R.id.alarm_detail_parent).getVisibility());
            tap(R.id.alarm_detail_layout);
            assertEquals(name, View.VISIBLE, view(R.id.alarm_detail_parent).getVisibility());

            // Startup starts off. One tap flips both its selected state and its tag to on.
            assertFalse(name, view(R.id.alarm_startup).isSelected());
            tap(R.id.alarm_startup_layout);
            assertTrue(name, view(R.id.alarm_startup).isSelected());
            assertEquals(name, "on", view(R.id.alarm_startup).getTag());

            // Opens the delay page, sets progress 110 and comes back with the left title image.
            // The test expects this to be saved as a 120-second latch below.
            tap(R.id.alarm_record_delay_layout);
            ((SeekBar) view(R.id.seek)).setProgress(110);
            tap(R.id.title_left_image);

            // Picks the output list item at index 1 and confirms with the right title image. Index
            // 1 is bit 1, so the saved first mask word is 1 << 1 = 2.
            tap(R.id.alarm_alarmout_channel_layout);
            ListView outputs = (ListView) view(android.R.id.list);
            outputs.performItemClick(outputs.getAdapter().getView(1, null, outputs), 1, 1);
            tap(R.id.title_right_image);

            // This second right-image tap, now on the alarm screen itself, saves; settle waits for
            // the device's answer.
            tap(R.id.title_right_image);
            settle();
            assertEquals(name, main.getString(R.string.common_msg_save_cfg_success), ShadowToast.getTextOfLatestToast());
            Serializable saved = read(screen);
            // Turning startup on is expected to set the config's enable flag.
            assertTrue(name, enabled(saved));
            assertEquals(name, 120, handler(saved).nRecordLatch);
            assertEquals(name, 2, handler(saved).dwAlarmOutMask[0]);

            // Back leaves the alarm screen for the config list, and popBackStack then removes the
            // list so the next pass adds a new one.
            tap(R.id.title_left_image);
            assertTrue(name, top() instanceof TeleConfigListFragment);
            main.getSupportFragmentManager().popBackStack();
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void aFailedSaveShowsItsTextAndTheDisconnectDialogLeavesTheScreen() throws Exception {
        for (Object[] screen : SCREENS) {
            // Each screen starts from cleared static state, so the previous pass's password
            // change, session and dialogs do not carry over.
            TestState.reset();
            openScreen((Integer) screen[0]);
            String name = screen[2].toString();
            Fragment alarm = top();
            // The device's password is changed elsewhere: the next login fails.
            INetSDK.ModifyPassword(SessionManager.getInstance().getSession(device), "admin", "admin123", "changed");
            // Dropping the cached session makes the save open a new one, with a stored password
            // that no longer matches.
            SessionManager.getInstance().clearSession(device.getDeviceName());
            tap(R.id.title_right_image);
            settle();
            assertEquals(name, main.getString(R.string.common_msg_save_cfg_failed), ShadowToast.getTextOfLatestToast());
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // A failed save shows the failure toast and also a disconnect alert.
            assertEquals(name, main.getString(R.string.dev_state_disconnected), shadowOf(dialog).getMessage().toString());
            // Confirming the alert is expected to take the alarm screen off the top.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertFalse(name, top() == alarm);
            main.getSupportFragmentManager().popBackStack();
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void onADeviceWithoutFlashEachScreenSavesAndKeepsTheFlashSetting() throws Exception {
        // Points the stored device at the second simulated address, which the test expects to have
        // no flashlight, and writes the change so the screens read it.
        device.setIp("127.0.0.2");
        com.mm.device.DeviceManager.getInstance().updateDevice(device);
        for (Object[] screen : SCREENS) {
            Serializable stored = read(screen);
            // Flash is switched on in the device config even though the screen hides its row.
            handler(stored).bFlashEnable = true;
            INetSDK.SetDevConfig(SessionManager.getInstance().getSession(device), (String) screen[1], 0, stored);
            openScreen((Integer) screen[0]);
            String name = screen[2].toString();
            assertEquals(name, View.GONE, view(R.id.alarm_flashlight_layout).getVisibility());
            tap(R.id.title_right_image);
            settle();
            assertEquals(name, main.getString(R.string.common_msg_save_cfg_success), ShadowToast.getTextOfLatestToast());
            // Saving without that row must keep the device's flash flag true rather than clear it.
            assertTrue(name, handler(read(screen)).bFlashEnable);
            tap(R.id.title_left_image);
            main.getSupportFragmentManager().popBackStack();
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void eachScreenOpensWithoutItsDeviceAndDropsAnAnswerThatComesAfterItClosed() throws Exception {
        for (Object[] screen : SCREENS) {
            String name = screen[2].toString();
            // Each pass opens a new page, which also resets static state, because the device is
            // deleted during the pass.
            openDevicePage("admin123");
            addConfigList();
            ListView rows = (ListView) view(R.id.list);
            rows.performItemClick(null, 0, 0);
            rows.performItemClick(null, (Integer) screen[0], (Integer) screen[0]);
            // The device is deleted while its config is read: the screen opens without it.
            Thread.sleep(300);
            // This device has no serial, so only its row goes and the name solution is not called.
            com.mm.device.DeviceManager.getInstance().removeDevice(device.getId(), 2);
            settle();
            // The screen still replaces the list, showing a connection timeout toast instead of
            // config values.
            assertFalse(name, top() instanceof TeleConfigListFragment);
            assertEquals(name, main.getString(R.string.common_msg_connect_timeout), ShadowToast.getTextOfLatestToast());

            // The screen is closed as soon as it opens, before it has shown its config.
            openDevicePage("admin123");
            addConfigList();
            rows = (ListView) view(R.id.list);
            rows.performItemClick(null, 0, 0);
            rows.performItemClick(null, (Integer) screen[0], (Integer) screen[0]);
            Thread.sleep(300);
            // Runs main-looper tasks one at a time, at most 20, until the alarm screen is on top.
            // This way it closes before the rest of the queued work, including its config answer,
            // is handled.
            for (int i = 0; i < 20 && top() instanceof TeleConfigListFragment; i++) {
                shadowOf(android.os.Looper.getMainLooper()).runOneTask();
                main.getSupportFragmentManager().executePendingTransactions();
            }
            Fragment alarm = top();
            // Moves the clock a second before the click, as tap does, but clicks on the fragment
            // held here rather than on whatever is on top.
            ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
            alarm.getView().findViewById(R.id.title_left_image).performClick();
            main.getSupportFragmentManager().executePendingTransactions();
            // settle lets the late config answer arrive; the closed screen must be gone and the
            // list back on top.
            settle();
            assertFalse(name, alarm.isAdded());
            assertTrue(name, top() instanceof TeleConfigListFragment);
        }
    }

    @Test
    public void aDisconnectWhilePausedIsShownOnResume() throws Exception {
        openScreen(1);
        Fragment alarm = top();
        // The lifecycle calls are made directly, so only the fragment is paused, not the activity.
        alarm.onPause();
        main.sendBroadcast(new Intent("disconnect"));
        ShadowLooper.idleMainLooper();
        // While paused, the disconnect broadcast must not show an alert yet.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // Resuming is expected to show the alert that was held back.
        alarm.onResume();
        ShadowLooper.idleMainLooper();
        assertEquals(main.getString(R.string.dev_state_disconnected),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
