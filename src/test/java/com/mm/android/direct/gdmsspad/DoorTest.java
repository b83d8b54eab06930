/*
 * Exercises the door-station side of the app: the DoorActivity window with its side menu, the push
 * messages delivered as broadcasts, and the DoorCallActivity call screen. Each test first resets
 * TestState and registers one CallDevice in the DeviceManager singleton, the "Front door" with
 * serial SIM0002. CALL is a push naming that device, and tests make other pushes by replacing
 * parts of it. Pushes go through receive, which broadcasts them and idles the main looper so the
 * receiver has run before the assertions.
 */
package com.mm.android.direct.gdmsspad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mm.TestState;
import com.mm.android.direct.gdmsspad.door.DoorActivity;
import com.mm.android.direct.gdmsspad.door.DoorCallActivity;
import com.mm.android.direct.gdmsspad.door.DoorPreviewFragment;
import com.mm.android.direct.gdmsspad.door.devicemanager.DoorDeviceManageFragment;
import com.mm.android.direct.gdmsspad.door.eventmassage.DoorMessageFragment;
import com.mm.android.direct.gdmsspad.help.AboutFragment;
import com.mm.android.direct.gdmsspad.help.HelpFragment;
import com.mm.android.direct.gdmsspad.localFile.LocalFileFragment;
import com.mm.android.direct.gdmsspad.localSetting.PasswordProtectionFragment;
import com.mm.android.direct.nmsshdlite.R;
import com.mm.buss.c2dm.C2DMBaseReceiver;
import com.mm.common.dialog.AlertDialog2;
import com.mm.device.CallDevice;
import com.mm.device.DeviceManager;
import com.mm.logic.utility.PreferenceUtil;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class DoorTest extends TestState {

    /**
     * The serial field matches the door added in start. Replacing the serial or the event word
     * gives pushes from an unknown device or of another kind.
     */
    private static final String CALL = "<Front door>call::SIM0002::0::DoorBell::2026-12-15 10:00:00::0::0::0::0";
    /**
     * The device registered for each test. The hang-up test reads its strategy back by id.
     */
    private CallDevice door;

    @Before
    public void start() {
        TestState.reset();
        PreferenceUtil.saveFirstSelectCountry(RuntimeEnvironment.getApplication(), "US");
        door = new CallDevice();
        door.setModuleType(1);
        door.setDeviceName("Front door");
        door.setDeviceType(3);
        door.setIp("127.0.0.2");
        door.setPort("37777");
        door.setSn("SIM0002");
        door.setUserName("admin");
        door.setPassword("admin123");
        DeviceManager.getInstance().addDevice(door);
    }

    private static void tapMenu(DoorActivity activity, int id) {
        // Advancing the simulated clock keeps the tap from counting as a fast repeat of the
        // previous one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ListView list = (ListView) activity.findViewById(R.id.function_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each menu row is a Map keyed by "id". The cast unboxes the value, so == compares
            // ints.
            if ((Integer) ((java.util.Map<?, ?>) list.getAdapter().getItem(i)).get("id") == id) {
                list.performItemClick(null, i, i);
                // Idles one simulated second so the page transaction and any short delayed work
                // have run.
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                return;
            }
        }
        // Fails loudly when the current menu has no row with this id, instead of passing silently.
        throw new AssertionError("no menu row " + id);
    }

    private static Object page(DoorActivity activity) {
        // The page shown is whatever fragment currently fills R.id.content.
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    @Test
    public void doorWindowOpensOnThePreviewAndEachMenuRowOpensItsPage() {
        DoorActivity activity = Robolectric.buildActivity(DoorActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(page(activity) instanceof DoorPreviewFragment);
        assertEquals(activity.getString(R.string.fun_preview), ((TextView) activity.findViewById(R.id.title_center)).getText());
        // The first play window is labelled with the door's name and channel 1.
        assertEquals("Front door - 1", ((TextView) ((android.view.ViewGroup) activity.findViewById(R.id.playwindow)).getChildAt(0)).getText());
        // The title's left button opens the function menu before the first row is tapped.
        activity.findViewById(R.id.title_left_image).performClick();
        Object[][] rows = {{22, DoorDeviceManageFragment.class}, {23, LocalFileFragment.class}, {24, DoorMessageFragment.class},
            {21, DoorPreviewFragment.class}};
        for (Object[] row : rows) {
            tapMenu(activity, (Integer) row[0]);
            assertEquals(row[1], page(activity).getClass());
        }
        // Choosing a page closes the menu, so each settings row is reached by reopening the menu
        // and tapping -21 and then 13.
        Object[][] settings = {{31, PasswordProtectionFragment.class}, {33, HelpFragment.class}, {34, AboutFragment.class}};
        for (Object[] row : settings) {
            activity.findViewById(R.id.title_left_image).performClick();
            tapMenu(activity, -21);
            tapMenu(activity, 13);
            tapMenu(activity, (Integer) row[0]);
            assertEquals(row[1], page(activity).getClass());
        }
        activity.findViewById(R.id.title_left_image).performClick();
        tapMenu(activity, -21);
        tapMenu(activity, 13);
        tapMenu(activity, 35);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Confirming the dialog of row 35 empties the device list.
        assertTrue(DeviceManager.getInstance().getDeviceList().isEmpty());
        activity.findViewById(R.id.title_left_image).performClick();
        tapMenu(activity, -21);
        tapMenu(activity, 11);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Row 11 switches back to MainActivity and closes the door window.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backClosesTheMenuElseAsksAndConfirmExits() {
        DoorActivity activity = Robolectric.buildActivity(DoorActivity.class).setup().get();
        activity.findViewById(R.id.title_left_image).performClick();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // The first back press only hides the open menu.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.function_list_view).getVisibility());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        AlertDialog2 exit = (AlertDialog2) ShadowDialog.getLatestDialog();
        // The second press asks first. TestState.exits reports that confirming reached the app's
        // exit.
        assertTrue(TestState.exits(() -> exit.findViewById(R.id.confirm_btn).performClick()));
        assertTrue(activity.isFinishing());
    }

    private static void receive(String msg) {
        // setPackage limits delivery to this app's receivers. The message travels in msg, with
        // pushType 0.
        Intent message = new Intent(C2DMBaseReceiver.RECEIVE).setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("msg", msg).putExtra("pushType", 0);
        RuntimeEnvironment.getApplication().sendBroadcast(message);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aDoorStationsPushOpensTheDoorWindowWhoseEventListShowsIt() {
        // Replacing the event word gives a push that is expected to post a notification rather
        // than start the call screen.
        receive(CALL.replace("DoorBell", "VideoMotion"));
        android.app.NotificationManager manager = (android.app.NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        android.app.Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The notification's PendingIntent holds the intent that opens the door window.
        Intent push = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(DoorActivity.class.getName(), push.getComponent().getClassName());
        DoorActivity activity = Robolectric.buildActivity(DoorActivity.class, push).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(page(activity) instanceof DoorMessageFragment);
        ListView events = (ListView) ((DoorMessageFragment) page(activity)).getView().findViewById(R.id.list);
        String row = ((TextView) events.getAdapter().getView(0, null, events).findViewById(R.id.item_text)).getText().toString();
        // Opened from the push, the window lands on the event list, whose first row is the pushed
        // event.
        assertTrue(row, row.endsWith("<Front door>call"));
    }

    @Test
    public void incomingCallShowsTheDeviceRingsAndAnswersIntoTheDoorWindow() throws Exception {
        // Every media source reports a 1000 ms length, so the ringtone player can prepare and
        // play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        receive(CALL.replace("SIM0002", "SIM0009"));
        // A call from an unregistered serial starts nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        receive(CALL);
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DoorCallActivity.class.getName(), call.getComponent().getClassName());

        DoorCallActivity activity = Robolectric.buildActivity(DoorCallActivity.class, call).setup().get();
        assertEquals("Front door", ((TextView) activity.findViewById(R.id.device_title)).getText());
        // The call screen's player must be the play window's listener, so window events reach it.
        assertSame(RemoteConfigTest.field(activity, "player"), RemoteConfigTest.field(activity.findViewById(R.id.playwindow), "windowListener"));
        Object ringtone = RemoteConfigTest.field(activity, "ringtone");
        SparseArray<MediaPlayer> players = RemoteConfigTest.field(ringtone, "players");
        assertTrue(players.get(0).isPlaying());
        // The answer button is expected to be enabled once a simulated second has passed.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(activity.findViewById(R.id.answer).isEnabled());
        activity.findViewById(R.id.answer).performClick();
        Intent answered = shadowOf(activity).getNextStartedActivity();
        assertEquals(DoorActivity.class.getName(), answered.getComponent().getClassName());
        assertEquals(11, answered.getIntExtra("source", 0));
        // Answering hands the original message to DoorActivity with source 11 and then closes the
        // call screen.
        assertEquals(CALL, answered.getStringExtra("msg"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCallFromAnotherDeviceTakesOverTheOpenCallScreen() {
        // A second registered door, so that a call from it can replace the one on screen.
        CallDevice back = new CallDevice();
        back.setModuleType(1);
        back.setDeviceName("Back door");
        back.setDeviceType(3);
        back.setIp("127.0.0.1");
        back.setPort("37777");
        back.setSn("SIM0001");
        back.setUserName("admin");
        back.setPassword("admin123");
        DeviceManager.getInstance().addDevice(back);
        ActivityController<DoorCallActivity> call = Robolectric.buildActivity(DoorCallActivity.class, new Intent().putExtra("msg", CALL)).setup();
        // The new call reaches the open screen through onNewIntent instead of a new activity.
        call.newIntent(new Intent().putExtra("msg", CALL.replace("Front", "Back").replace("SIM0002", "SIM0001")));
        DoorCallActivity activity = call.get();
        assertEquals("Back door", ((TextView) activity.findViewById(R.id.device_title)).getText());
        assertEquals("Back door", ((TextView) activity.findViewById(R.id.title_center)).getText());
        // The device title, the window title and the play-window label all switch to the new door.
        assertEquals("Back door - 1", ((TextView) ((android.view.ViewGroup) activity.findViewById(R.id.playwindow)).getChildAt(0)).getText());
    }

    @Test
    public void hangUpOrTheDeviceGoingAwayEndsTheCall() {
        Intent call = new Intent().putExtra("msg", CALL);
        DoorCallActivity first = Robolectric.buildActivity(DoorCallActivity.class, call).setup().get();
        first.findViewById(R.id.hang_up).performClick();
        assertTrue(first.isFinishing());
        DoorCallActivity second = Robolectric.buildActivity(DoorCallActivity.class, call).setup().get();
        // A policy answer for the door's serial is expected to close an open call and store the
        // new strategy, 0, on the device.
        MyApplication.getInstance().onGetPolicy("SIM0002", 0);
        ShadowLooper.idleMainLooper();
        assertTrue(second.isFinishing());
        assertEquals(0, DeviceManager.getInstance().getDevice(door.getId()).getStrategy());
    }
}
