/*
 * Drives the device-manager pages of the main window through simulated taps and checks that the
 * shared DeviceManager singleton and the on-screen lists agree. Each test starts from
 * TestState.reset and a saved country, builds its window, and idles the main looper after every
 * step so that posted work and fragment transactions run. Helpers look for views on the right-hand
 * page before the main window and read list rows through their adapters. Where an answer comes
 * back off the main thread, they also wait in real time. Later tests build single-fragment hosts,
 * the device-list activity and the QR activity directly from intents.
 */
package com.mm.android.direct.gdmsspad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mm.TestState;
import com.mm.android.direct.gdmsspad.deviceManager.DeviceEditFragment;
import com.mm.android.direct.gdmsspad.deviceManager.QRCodeActivity;
import com.mm.android.direct.gdmsspad.deviceManager.commonSpinner.CommonSpinnerFragment;
import com.mm.android.direct.gdmsspad.deviceManager.commonSpinner.SpinnerItem;
import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.encode.ChannelConfigFragment;
import com.mm.android.direct.gdmsspad.alarmOut.AlarmOutFragment;
import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.account.ModifyPasswordFragment;
import com.mm.android.direct.nmsshdlite.R;
import com.mm.common.baseClass.BaseSingleFragmentActivity;
import com.mm.common.dialog.AlertDialog2;
import com.mm.device.DeviceInfo;
import com.mm.device.DeviceManager;
import com.mm.logic.utility.PreferenceUtil;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DeviceManagerTest extends TestState {

    /**
     * Holds the window under test. openPage replaces it, so the helpers that read it need openPage
     * to have run first.
     */
    private MainActivity main;

    @Before
    public void start() {
        TestState.reset();
        // With a country saved before the window is built, the main window opens straight onto its
        // pages instead of starting the country picker.
        PreferenceUtil.saveFirstSelectCountry(RuntimeEnvironment.getApplication(), "US");
    }

    private void openPage() {
        // setup takes the activity through create, start and resume. The page is then shown, and
        // idling runs the transaction that places it.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showDeviceManager();
        ShadowLooper.idleMainLooper();
    }

    private Fragment right() {
        // Returns null when nothing is open on the right, which is what deleteRemovesTheDevice
        // expects after a deletion.
        return main.getSupportFragmentManager().findFragmentById(R.id.right_fragment);
    }

    /** A view of the right-hand page first, as the main window's title has some of the same ids. */
    private View view(int id) {
        View view = right() != null ? right().getView().findViewById(id) : null;
        // Falls back to the whole window when there is no right page or the page lacks this id.
        return view != null ? view : main.findViewById(id);
    }

    private void tap(int id) {
        // Moving the simulated clock on by a second keeps each click from being dropped as a
        // repeat of the previous one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private ListView deviceList() {
        return (ListView) main.findViewById(R.id.device_list);
    }

    private String row(ListView list, int position) {
        // Builds a fresh row view from the adapter, with no view to reuse, so the text matches the
        // adapter's current data even if the ListView has not laid out its rows.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.item_text)).getText().toString();
    }

    private void type(int id, String text) {
        ((EditText) main.findViewById(id)).setText(text);
    }

    private void openSettings(int position) {
        // Passes a null view and uses the position as the id, then idles so the settings page
        // transaction runs.
        deviceList().performItemClick(null, position, position);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void addByTypeIsListedAfterARestartAndUpdateChangesIt() {
        openPage();
        tap(R.id.device_add);
        tap(R.id.add_device_wired);
        // Choosing the online type must open the edit page. The test then pops the back stack to
        // return to the type choice and tries the IP type.
        tap(R.id.device_type_online);
        assertTrue(right() instanceof DeviceEditFragment);
        main.getSupportFragmentManager().popBackStack();
        ShadowLooper.idleMainLooper();
        tap(R.id.device_type_ip);
        type(R.id.device_name, "Hall");
        type(R.id.device_address, "127.0.0.1");
        type(R.id.device_password, "admin123");
        // The title's right button saves the form, and the list then holds exactly one device.
        tap(R.id.title_right);
        assertEquals(1, deviceList().getCount());

        // Building a new main window reads the list again, so the saved device is expected to
        // survive a restart of the activity.
        openPage();
        assertEquals("Hall", row(deviceList(), 0));
        openSettings(0);
        tap(R.id.devicemanager_editdevice_layout);
        type(R.id.device_name, "Hall east");
        tap(R.id.title_right);
        // The rename must reach both the singleton's stored device and the visible row.
        assertEquals("Hall east", DeviceManager.getInstance().getDeviceList().get(0).getDeviceName());
        assertEquals("Hall east", row(deviceList(), 0));

        tap(R.id.device_add);
        tap(R.id.add_device_wired);
        tap(R.id.device_type_ip);
        type(R.id.device_name, "Hall east");
        type(R.id.device_address, "127.0.0.2");
        // Even with a different address, reusing an existing name is refused with a toast, and the
        // device count stays at 1.
        tap(R.id.title_right);
        assertEquals(main.getString(R.string.common_name_exist), ShadowToast.getTextOfLatestToast());
        assertEquals(1, DeviceManager.getInstance().getDeviceList().size());
    }

    private void search() throws InterruptedException {
        // Idling runs the posted start of the search. The real sleep gives work on other threads
        // time to answer. The long idle then moves the simulated clock past any timeout, so the
        // result layout is shown.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
    }

    @Test
    public void lanSearchListsTheSimulatedDevicesAndThePickOpensTheEditPage() throws Exception {
        openPage();
        tap(R.id.device_add);
        tap(R.id.add_device_search);
        search();
        assertEquals(View.VISIBLE, main.findViewById(R.id.search_ok_layout).getVisibility());
        ListView list = (ListView) main.findViewById(R.id.device_listview);
        // Four simulated devices are expected to answer the search.
        assertEquals(4, list.getCount());
        list.performItemClick(null, 0, 0);
        // Picking row 0 is expected to leave the add button disabled.
        assertTrue(!main.findViewById(R.id.add_device).isEnabled());
        int row = 1;
        // The loop scans from row 1 until it finds the row named SIM0001, so the test does not
        // depend on the order of the answers.
        while (!((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.online_item_name)).getText().toString().equals("SIM0001")) {
            row++;
        }
        list.performItemClick(null, row, row);
        tap(R.id.add_device);
        assertEquals(View.VISIBLE, main.findViewById(R.id.add_device_type_layout).getVisibility());
        tap(R.id.type_p2p);
        assertTrue(right() instanceof DeviceEditFragment);
        // The chosen device's serial is carried into the edit page's address field.
        assertEquals("SIM0001", ((EditText) main.findViewById(R.id.device_address)).getText().toString());
    }

    @Test
    public void lanSearchWithNoAnswerShowsTheErrorLayout() throws Exception {
        File none = File.createTempFile("devices", ".txt");
        // An empty file named by this property leaves the simulated search with no devices to
        // report.
        new FileWriter(none).close();
        System.setProperty("netsdk.devices", none.getPath());
        try {
            // Reset runs again once the property is set. The finally block clears the property and
            // resets again, so later tests start without it.
            TestState.reset();
            openPage();
            tap(R.id.device_add);
            tap(R.id.add_device_search);
            search();
            assertEquals(View.VISIBLE, main.findViewById(R.id.search_error_layout).getVisibility());
            assertEquals(View.GONE, main.findViewById(R.id.search_ok_layout).getVisibility());
        } finally {
            System.clearProperty("netsdk.devices");
            TestState.reset();
        }
    }

    @Test
    public void deleteRemovesTheDevice() {
        // Devices are stored before the page opens, so the list shows them in insertion order:
        // Hall at 0, Gate at 1.
        TestState.store("Hall", "127.0.0.1", "admin123");
        TestState.store("Gate", "127.0.0.2", "admin123");
        openPage();
        openSettings(0);
        assertEquals("Hall", ((TextView) view(R.id.title_center)).getText().toString());
        // The delete icon opens a confirmation dialog, and only confirming removes the device.
        tap(R.id.title_right_image);
        ((AlertDialog2) ShadowDialog.getLatestDialog()).findViewById(R.id.confirm_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, DeviceManager.getInstance().getDeviceList().size());
        assertEquals("Gate", row(deviceList(), 0));
        // After the deletion the right-hand settings page is closed.
        assertNull(right());
    }

    @Test
    public void alarmOutputsAreListedWithTheirState() throws Exception {
        TestState.store("Hall", "127.0.0.1", "admin123");
        openPage();
        openSettings(0);
        tap(R.id.devicemanager_alarmcontrol_layout);
        // The alarm page appears only after work that takes real time. The loop polls for up to 50
        // rounds of 20 ms, about a second, idling each round.
        for (int i = 0; i < 50 && !(right() instanceof AlarmOutFragment); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        ListView outputs = (ListView) right().getView().findViewById(R.id.list);
        assertEquals(2, outputs.getCount());
        // The simulated device reports two outputs, and the first is off.
        assertEquals("Alarm out 1: Off", row(outputs, 0));
    }

    private void waitForAnswer(String before) throws InterruptedException {
        // Compares by identity, so any newly shown toast ends the wait, even one with the same
        // words. After about a second it gives up and lets the assertion fail.
        for (int i = 0; i < 50 && before == ShadowToast.getTextOfLatestToast(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void passwordChangeSucceedsAndAWrongOldPasswordIsRefused() throws Exception {
        DeviceInfo device = TestState.store("Hall", "127.0.0.1", "admin123");
        // The host activity builds the fragment named by className for the device given by
        // deviceId.
        Intent intent = new Intent().putExtra("className", ModifyPasswordFragment.class.getName()).putExtra("deviceId", device.getId());
        BaseSingleFragmentActivity host = Robolectric.buildActivity(BaseSingleFragmentActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        EditText old = (EditText) host.findViewById(R.id.password_old_text);
        EditText pwd = (EditText) host.findViewById(R.id.password_new_text);
        EditText confirm = (EditText) host.findViewById(R.id.password_confirm_text);
        pwd.setText("newpass99");
        confirm.setText("newpass98");
        host.findViewById(R.id.title_right_image).performClick();
        ShadowLooper.idleMainLooper();
        // A new password that differs from its confirmation is refused at once, before the device
        // is asked, so one idle is enough.
        assertEquals(host.getString(R.string.common_msg_pwd_modify_dif_pwd), ShadowToast.getTextOfLatestToast());

        old.setText("wrong");
        confirm.setText("newpass99");
        host.findViewById(R.id.title_right_image).performClick();
        waitForAnswer(ShadowToast.getTextOfLatestToast());
        assertEquals(host.getString(R.string.common_msg_pwd_modify_login_error), ShadowToast.getTextOfLatestToast());
        // A refused login must leave the stored password unchanged.
        assertEquals("admin123", DeviceManager.getInstance().getDevice(device.getId()).getPassword());

        old.setText("admin123");
        host.findViewById(R.id.title_right_image).performClick();
        waitForAnswer(ShadowToast.getTextOfLatestToast());
        assertEquals(host.getString(R.string.common_msg_pwd_modify_success), ShadowToast.getTextOfLatestToast());
        // Only a successful change updates the password kept by the singleton.
        assertEquals("newpass99", DeviceManager.getInstance().getDevice(device.getId()).getPassword());
    }

    @Test
    public void deviceListActivityDeletesAfterThePopupAndItsQuestion() {
        TestState.store("Hall", "127.0.0.1", "admin123");
        TestState.store("Gate", "127.0.0.2", "admin123");
        openPage();
        tap(R.id.device_list_edit);
        // The edit button is expected to start DeviceListActivity. The test builds that activity
        // from the captured intent.
        Intent intent = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class, intent).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.list);
        // The real row view is passed because the popup is placed against it.
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.device_delete).performClick();
        AlertDialog2 question = (AlertDialog2) ShadowDialog.getLatestDialog();
        assertEquals(list.getString(R.string.device_delete_confirm), ((TextView) question.findViewById(R.id.dialog_msg)).getText().toString());
        question.findViewById(R.id.confirm_btn).performClick();
        // The deletion is synchronous, so the singleton and the list shrink without idling.
        assertEquals(1, DeviceManager.getInstance().getDeviceList().size());
        assertEquals("Hall", row(rows, 0));
        assertEquals(1, rows.getCount());
    }

    @Test
    public void spinnerPicksOneOrSeveralAndHandsThemToTheChannelConfig() throws Exception {
        BaseSingleFragmentActivity host = Robolectric.buildActivity(BaseSingleFragmentActivity.class).setup().get();
        // Runs the same flow for single and for multiple selection. Each pass pushes a new
        // spinner, with A preselected, over a fresh target.
        for (boolean multi : new boolean[] {false, true}) {
            ChannelConfigFragment target = new ChannelConfigFragment();
            Fragment spinner = CommonSpinnerFragment.newInstance(target);
            Bundle args = new Bundle();
            args.putStringArrayList("item_titles", new java.util.ArrayList<String>(java.util.Arrays.asList("A", "B", "C")));
            args.putIntegerArrayList("item_selected_ids", new java.util.ArrayList<Integer>(java.util.Arrays.asList(0)));
            args.putBoolean("isMutSelect", multi);
            args.putInt("eventId", 7);
            spinner.setArguments(args);
            host.getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, spinner).addToBackStack(null).commit();
            ShadowLooper.idleMainLooper();
            ListView list = (ListView) spinner.getView().findViewById(R.id.list);
            list.performItemClick(null, 2, 2);
            if (multi) {
                // In multi-select mode a tap only toggles the row. The title's left button hands
                // the selection back.
                spinner.getView().findViewById(R.id.title_left_image).performClick();
            }
            ShadowLooper.idleMainLooper();
            assertEquals(7, (int) RemoteConfigTest.<Integer>field(target, "eventId"));
            // A single pick replaces the selection with [2]. A multi pick adds 2 to the
            // preselected 0, giving [0, 2]. Either way the event id 7 comes back unchanged.
            assertEquals(multi ? java.util.Arrays.asList(0, 2) : java.util.Arrays.asList(2), RemoteConfigTest.field(target, "items"));
            // Handing back the result also closes the spinner.
            assertTrue(spinner.isRemoving() || !spinner.isAdded());
        }

        // A disabled row's plain view, handed back for reuse, still shows an enabled row.
        java.util.ArrayList<SpinnerItem> items = new java.util.ArrayList<SpinnerItem>();
        items.add(new SpinnerItem("A", 0));
        items.add(new SpinnerItem("B", 1));
        // Disabling the first item gives its row the view that is handed back for reuse below.
        items.get(0).enabled = false;
        Fragment spinner = CommonSpinnerFragment.newInstance(new ChannelConfigFragment());
        Bundle args = new Bundle();
        args.putSerializable("items", items);
        spinner.setArguments(args);
        // This is the last spinner the test uses, so it is added without a back-stack entry.
        host.getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, spinner).commit();
        ShadowLooper.idleMainLooper();
        ListView list = (ListView) spinner.getView().findViewById(R.id.list);
        View row = list.getAdapter().getView(1, list.getAdapter().getView(0, null, list), list);
        assertEquals("B", ((TextView) row.findViewById(R.id.device_item_desc)).getText().toString());
    }

    @Test
    public void qrCodeShowsAnImageForItsText() {
        Intent intent = new Intent().putExtra("encodeResult", "SIM0001");
        QRCodeActivity qr = Robolectric.buildActivity(QRCodeActivity.class, intent).setup().get();
        // The text given as encodeResult must yield an image in the view.
        assertNotNull(((ImageView) qr.findViewById(R.id.qrcode_image)).getDrawable());
        // Tapping the confirm area closes the activity.
        qr.findViewById(R.id.confirm_parent).performClick();
        assertTrue(qr.isFinishing());
    }
}
