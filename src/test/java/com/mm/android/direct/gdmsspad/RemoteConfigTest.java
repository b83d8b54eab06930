/*
 * Tests of a device's remote configuration screens, built on the ConfigScreenTest helpers
 * openDevicePage, addConfigList, view, top and tap, and on its main and device fields. They cover
 * the grouped config list and the arguments it passes to the alarm screen, the login-failure
 * dialog, the channel pickers and the delay editor. They also edit a weekly schedule and read the
 * saved result back through ConfigManager. Screen changes are awaited by polling with short real
 * sleeps and looper idles.
 */
package com.mm.android.direct.gdmsspad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import com.company.NetSDK.CFG_ALARMIN_INFO;
import com.company.NetSDK.CFG_TIME_SECTION;
import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.DetectShowFragment;
import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.TeleConfigListFragment;
import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.account.ModifyPasswordFragment;
import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmmotion.AlarmMotionFragment;
import com.mm.android.direct.nmsshdlite.R;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest extends ConfigScreenTest {

    /**
     * Clicks a row, then polls up to 50 times at 20 ms, about one second. It stops early once the
     * top fragment changes or an alert dialog appears. A row that only expands in place, such as
     * tapRow(0), waits the full second.
     */
    private void tapRow(int position) throws InterruptedException {
        ListView list = (ListView) view(R.id.list);
        list.performItemClick(null, position, position);
        // top() is read after the click. A fragment change that the click makes synchronously
        // therefore counts as the starting state, and the loop runs to its limit.
        Fragment before = top();
        for (int i = 0; i < 50 && top() == before && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Returns once no dialog is showing, or after about one second. It asserts nothing, so a
     * dialog that stays open does not fail here.
     */
    private void waitForDialogToGo() throws InterruptedException {
        for (int i = 0; i < 50 && org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * getDeclaredField looks only at the runtime class itself, not its superclasses, so the field
     * must be declared there or NoSuchFieldException is thrown. The cast to T is unchecked, so a
     * wrong type only fails as a ClassCastException where the caller assigns the result.
     */
    @SuppressWarnings("unchecked")
    static <T> T field(Object target, String name) throws Exception {
        java.lang.reflect.Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(target);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    @Test
    public void listShowsItsGroupsAndOpensAnAlarmScreenWithItsArguments() throws Exception {
        openDevicePage("admin123");
        addConfigList();
        ListView list = (ListView) view(R.id.list);
        // Two collapsed groups. Tapping row 0 expands the first one to six rows.
        assertEquals(2, list.getCount());
        tapRow(0);
        assertEquals(6, list.getCount());
        // Row 1 opens AlarmMotionFragment. The next lines check that it received the device id and
        // the counts and config that the list passes along.
        tapRow(1);
        assertTrue(top() instanceof AlarmMotionFragment);
        Bundle args = top().getArguments();
        assertEquals(device.getId(), args.getInt("deviceId"));
        assertEquals(20, args.getInt("dvrType"));
        assertEquals(2, args.getInt("alarmInCount"));
        assertEquals(2, args.getInt("alarmOutCount"));
        assertTrue(args.getBoolean("flashLightInfo"));
        assertTrue(args.getSerializable("alarmMotionInfo") instanceof CFG_ALARMIN_INFO);
        // Pops back to the list. From there, tapping row 5 and then row 6 must reach
        // ModifyPasswordFragment.
        main.getSupportFragmentManager().popBackStack();
        ShadowLooper.idleMainLooper();
        tapRow(5);
        tapRow(6);
        assertTrue(top() instanceof ModifyPasswordFragment);
    }

    @Test
    public void aLoginFailureShowsTheErrorDialog() throws Exception {
        // A wrong password makes the motion row show the login-error dialog. Confirming it must
        // leave the config list.
        openDevicePage("wrong");
        addConfigList();
        tapRow(0);
        tapRow(1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.common_msg_pwd_modify_login_error), shadowText(dialog));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(top() instanceof TeleConfigListFragment);
    }

    private static String shadowText(AlertDialog dialog) {
        return org.robolectric.Shadows.shadowOf(dialog).getMessage().toString();
    }

    private void openMotion() throws Exception {
        openDevicePage("admin123");
        addConfigList();
        tapRow(0);
        tapRow(1);
    }

    @Test
    public void singleAndMultiChannelPicksReachTheAlarmScreen() throws Exception {
        openMotion();
        tap(R.id.alarm_detail_layout);
        tap(R.id.alarm_record_channel_layout);
        ListView channels = (ListView) top().getView().findViewById(android.R.id.list);
        // The record-channel picker lists four channels. Position 2 is the third one, so
        // confirming shows common_channel formatted with 3, followed by a space.
        assertEquals(4, channels.getCount());
        channels.performItemClick(channels.getAdapter().getView(2, null, channels), 2, 2);
        tap(R.id.title_right_image);
        assertEquals(main.getString(R.string.common_channel, 3) + " ", text(R.id.alarm_record_channel));

        tap(R.id.alarm_channel_layout);
        ListView inputs = (ListView) top().getView().findViewById(android.R.id.list);
        // The alarm-input picker closes as soon as an item is picked, behind a wait dialog.
        // Picking position 1 leaves a label ending in "02".
        inputs.performItemClick(inputs.getAdapter().getView(1, null, inputs), 1, 1);
        waitForDialogToGo();
        assertTrue(top() instanceof AlarmMotionFragment);
        assertTrue(text(R.id.alarm_channel).endsWith("02"));
    }

    @Test
    public void delayEditorHandsBackItsValueWithinBounds() throws Exception {
        openMotion();
        tap(R.id.alarm_dejitter_layout);
        SeekBar seek = (SeekBar) view(R.id.seek);
        assertEquals(100, seek.getMax());
        // A SeekBar clamps progress to its max, so 150 shows as "100". The value 42 is then
        // carried back to the alarm screen with the seconds unit.
        seek.setProgress(150);
        assertEquals("100", text(R.id.progress));
        seek.setProgress(42);
        tap(R.id.title_left_image);
        assertEquals("42" + main.getString(R.string.remote_second), text(R.id.alarm_dejitter));
    }

    @Test
    public void scheduleEditedThroughTheEditorsComesBackAsThe42Strings() throws Exception {
        openMotion();
        tap(R.id.alarm_detect_layout);
        assertTrue(top() instanceof DetectShowFragment);
        ListView week = (ListView) view(R.id.list);
        // Opens week row 1, which the read-back below checks as stuTimeSection[1].
        week.performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        tap(R.id.period_arrow);
        ((View) view(R.id.period_1).findViewById(R.id.period_time)).performClick();
        ShadowLooper.idleMainLooper();
        TimePicker from = (TimePicker) view(R.id.timePicker);
        TimePicker to = (TimePicker) view(R.id.timePicker2);
        // A period from 18:00 to 08:00 ends before it begins. Confirming it must show the
        // pb_time_restrict toast and keep the editor open.
        from.setHour(18);
        to.setHour(8);
        tap(R.id.date_ok);
        assertEquals(main.getString(R.string.pb_time_restrict), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        to.setHour(20);
        to.setMinute(30);
        tap(R.id.date_ok);
        // Copies the edited day to list position 7. The read-back expects it to land in
        // stuTimeSection[6].
        tap(R.id.detect_copy);
        ListView days = (ListView) view(R.id.list);
        days.performItemClick(days.getAdapter().getView(7, null, days), 7, 7);
        tap(R.id.title_right_image);
        tap(R.id.title_left_image);
        assertEquals(View.VISIBLE, view(R.id.title_right_image).getVisibility());
        tap(R.id.title_right_image);
        assertTrue(top() instanceof AlarmMotionFragment);
        tap(R.id.title_right_image);
        waitForDialogToGo();

        // Reads the alarm-in config back from the device. Monday and the copied day must both hold
        // 18:00 to 20:30:59 with mask 1, while day 2 stays untouched with mask 0.
        CFG_ALARMIN_INFO info = com.mm.buss.config.ConfigManager.readConfig(device, com.mm.buss.config.ConfigManager.ALARM_IN, 0, CFG_ALARMIN_INFO.class);
        CFG_TIME_SECTION monday = info.stuTimeSection[1][0];
        CFG_TIME_SECTION saturday = info.stuTimeSection[6][0];
        for (CFG_TIME_SECTION section : new CFG_TIME_SECTION[] {monday, saturday}) {
            assertEquals(1, section.dwRecordMask);
            assertEquals(18, section.nBeginHour);
            assertEquals(20, section.nEndHour);
            assertEquals(30, section.nEndMin);
            assertEquals(59, section.nEndSec);
        }
        assertEquals(0, info.stuTimeSection[2][0].dwRecordMask);
    }
}
