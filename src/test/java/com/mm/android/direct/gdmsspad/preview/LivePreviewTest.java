/*
 * Tests of the live preview page inside MainActivity. They cover the split-mode popup, playing
 * stored device channels in the selected window and stopping them, and adding a first device
 * followed by the re-push prompt. They also cover stream settings saved to the device, favourite
 * groups, PTZ steering through the rudder, auto-hiding of the control bar and the FAQ feedback
 * page. The page is reached through LivePreviewFragment.instance, and its package-level fields are
 * read and driven directly. Devices are seeded with TestState.store and the state is cleared
 * before each test.
 */
package com.mm.android.direct.gdmsspad.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mm.TestState;
import com.mm.android.direct.gdmsspad.MainActivity;
import com.mm.android.direct.nmsshdlite.R;
import com.mm.data.GroupManager;
import com.mm.device.DeviceInfo;
import com.mm.device.DeviceManager;
import com.mm.logic.utility.PreferenceUtil;
import com.mm.uc.IWindowListener.Direction;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LivePreviewTest extends TestState {

    /**
     * Set by open(). Tests that call open() again replace them.
     */
    private MainActivity main;
    private LivePreviewFragment page;

    @Before
    public void start() {
        TestState.reset();
        PreferenceUtil.saveFirstSelectCountry(RuntimeEnvironment.getApplication(), "US");
    }

    private void open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The fragment is taken from the static instance only after the looper has idled, once
        // MainActivity has attached it.
        page = LivePreviewFragment.instance;
    }

    private ListView deviceList() {
        return (ListView) main.findViewById(R.id.device_list);
    }

    /** Taps the device row: its channels open from the selected window on. */
    private void openDevice() {
        deviceList().performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
    }

    /**
     * The text of a window cell. Per the assertions, it reads "+" when empty and "name - channel"
     * when playing.
     */
    private String cell(int index) {
        return page.mWindowList.getWindow(index).getText().toString();
    }

    @Test
    public void splitModesRelayTheWindowAndClosingThePopupClearsTheBar() {
        open();
        // The page starts with four windows.
        assertEquals(4, page.mWindowList.getChildCount());
        // Pairs of a split-menu item id and the window count it must produce. The last pair brings
        // the page back to four.
        int[][] modes = {{R.id.split_6, 6}, {R.id.split_9, 9}, {R.id.split_16, 16}, {R.id.split_4, 4}};
        for (int[] mode : modes) {
            // Opening the split menu selects the button and shows popWindow_bg. Picking a mode
            // must undo both and close the popup.
            page.mMenuSplit.performClick();
            assertTrue(page.mMenuSplit.isSelected());
            assertEquals(View.VISIBLE, main.findViewById(R.id.popWindow_bg).getVisibility());
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            popup.getContentView().findViewById(mode[0]).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(mode[1], page.mWindowList.getChildCount());
            assertFalse(popup.isShowing());
            assertFalse(page.mMenuSplit.isSelected());
            assertEquals(View.GONE, main.findViewById(R.id.popWindow_bg).getVisibility());
        }
    }

    @Test
    public void storedDeviceChannelsOpenInTheSelectedWindowAndStopAllClosesThem() {
        TestState.store("Hall", "127.0.0.1", "admin123");
        open();
        assertEquals("Hall", ((TextView) deviceList().getAdapter().getView(0, null, deviceList()).findViewById(R.id.item_text)).getText());
        // Row 2 is opened while window 1 is selected, so it plays as "Hall - 2" in window 1 and
        // window 0 stays empty.
        page.mWindowList.setSelectWindow(1);
        deviceList().performItemClick(null, 2, 2);
        ShadowLooper.idleMainLooper();
        assertEquals("Hall - 2", cell(1));
        assertEquals("+", cell(0));
        assertTrue(page.mPlayManager.checkState());
        // The window menu's close acts only while the selected window plays.
        page.mWindowList.setSelectWindow(0);
        main.findViewById(R.id.menu_more).performClick();
        page.mMenuPopup.getContentView().findViewById(R.id.window_close).performClick();
        // Window 0 is empty, so close does nothing and the menu stays open.
        assertTrue(page.mMenuPopup.isShowing());
        page.mWindowList.setSelectWindow(1);
        page.mMenuPopup.getContentView().findViewById(R.id.window_close).performClick();
        assertFalse(page.mMenuPopup.isShowing());
        assertEquals("+", cell(1));
        // Plays the channel again. A long click on its window puts the page into edit mode, and
        // stopAll must still empty the window and leave nothing playing.
        deviceList().performItemClick(null, 2, 2);
        ShadowLooper.idleMainLooper();
        page.mWindowList.getWindow(1).performLongClick();
        assertTrue(page.mIsEditMode);
        page.stopAll();
        assertEquals("+", cell(1));
        assertFalse(page.mPlayManager.checkState());
    }

    @Test
    public void withNoDeviceTheListOffersAddDeviceAndTheNewDeviceShows() {
        open();
        // With no device stored, row 0 starts AddDeviceActivity for result instead.
        deviceList().performItemClick(null, 0, 0);
        Intent add = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(AddDeviceActivity.class.getName(), add.getComponent().getClassName());
        TestState.store("Gate", "127.0.0.1", "admin123");
        // Stores the device first, then feeds the page the request code 109 result directly, so
        // the list reloads and shows it.
        page.onActivityResult(109, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        assertEquals("Gate", ((TextView) deviceList().getAdapter().getView(0, null, deviceList()).findViewById(R.id.item_text)).getText());
        // The re-push question: confirmed, the push page opens to register again.
        ((com.mm.common.dialog.AlertDialog2) ShadowDialog.getLatestDialog()).findViewById(R.id.confirm_btn).performClick();
        ShadowLooper.idleMainLooper();
        android.support.v4.app.Fragment push = main.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        assertTrue(push instanceof com.mm.android.direct.gdmsspad.push.PushFragment);
        assertTrue(push.getArguments().getBoolean("isRepush"));
    }

    @Test
    public void streamSettingsShowTheDeviceValuesAndAreAppliedToIt() throws Exception {
        // Seeds the device's Encode config with 1024 kbps before the page opens, so the stream
        // screen must read the value from the device.
        DeviceInfo device = TestState.store("Hall", "127.0.0.1", "admin123");
        com.company.NetSDK.CFG_ENCODE_INFO held = new com.company.NetSDK.CFG_ENCODE_INFO();
        held.nBitRate = 1024;
        com.company.NetSDK.INetSDK.SetDevConfig(com.mm.buss.session.SessionManager.getInstance().getSession(device), "Encode", 0, held);
        open();
        openDevice();
        main.findViewById(R.id.menu_stream).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.stream_custom).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        StreamCustomActivity stream = Robolectric.buildActivity(StreamCustomActivity.class, intent).setup().get();
        // The stream screen loads behind a wait dialog, and its values are only checked once that
        // dialog has gone.
        waitForDialogToGo();
        assertEquals("1024 kbps", ((TextView) stream.findViewById(R.id.stream_bit_rate_text)).getText().toString());
        ((android.widget.SeekBar) stream.findViewById(R.id.stream_frame_rate)).setProgress(12);
        stream.findViewById(R.id.title_right).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitForDialogToGo();
        assertEquals(stream.getString(R.string.common_msg_save_cfg_success), ShadowToast.getTextOfLatestToast());
        com.company.NetSDK.CFG_ENCODE_INFO saved = com.mm.buss.config.ConfigManager.readConfig(device, "Encode", 0,
                com.company.NetSDK.CFG_ENCODE_INFO.class);
        assertEquals(12, saved.nFrameRate);
        stream.findViewById(R.id.title_left).performClick();
        assertTrue(stream.isFinishing());
    }

    @Test
    public void favouriteGroupIsAddedAndBadNamesAreRefused() {
        open();
        main.findViewById(R.id.menu_more).performClick();
        // With no device stored, the favourite button opens no popup.
        page.mMenuFavorite.performClick();
        assertNull(page.mFavoritePopup);
        TestState.store("Hall", "127.0.0.1", "admin123");
        page.refresh();
        openDevice();
        main.findViewById(R.id.menu_more).performClick();
        page.mMenuFavorite.performClick();
        assertTrue(page.mMenuFavorite.isSelected());
        assertFalse(page.mMenuPopup.isShowing());
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View add = popup.findViewById(R.id.title_right);
        EditText name = (EditText) popup.findViewById(R.id.group_name_input);
        // The first tap on add only reveals the name input.
        add.performClick();
        assertEquals(View.VISIBLE, name.getVisibility());
        // An empty name and a name with "/" are each refused with their own toast.
        String[][] refused = {{"", main.getString(R.string.common_name_null)}, {"a/b", main.getString(R.string.common_name_invalid)}};
        for (String[] bad : refused) {
            name.setText(bad[0]);
            add.performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(bad[1], ShadowToast.getTextOfLatestToast());
        }
        // "Front" is saved as group 0 and the input hides again. Adding "Front" a second time is
        // refused and the count stays at 1.
        name.setText("Front");
        add.performClick();
        assertEquals("Front", GroupManager.getInstance().getGroupList(0).get(0).getName());
        assertEquals(View.GONE, name.getVisibility());
        add.performClick();
        name.setText("Front");
        add.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(main.getString(R.string.common_name_exist), ShadowToast.getTextOfLatestToast());
        assertEquals(1, GroupManager.getInstance().getGroupList(0).size());
        popup.findViewById(R.id.title_left).performClick();
        ((ListView) popup.findViewById(R.id.group_list)).performItemClick(null, 0, 0);
        assertFalse(page.mMenuFavorite.isSelected());

        // With nothing playing, opening group 0 from the groups tab plays its single channel in
        // window 0 only.
        page.stopAll();
        main.findViewById(R.id.tab_groups).performClick();
        deviceList().performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        assertEquals("Hall - 1", cell(0));
        assertEquals("+", cell(1));
    }

    /**
     * Needs a dialog to have been shown already, because getLatestDialog() is dereferenced
     * directly. Waits up to about one second and then fails if that dialog is still showing.
     */
    private static void waitForDialogToGo() throws InterruptedException {
        for (int i = 0; i < 50 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Taps PTZ and waits for PtzOpenTask's answer: the wait dialog goes. */
    private void openPtz() throws InterruptedException {
        main.findViewById(R.id.menu_ptz).performClick();
        waitForDialogToGo();
    }

    @Test
    public void ptzWithoutPermissionSaysSoElseTheRudderShowsAndSteersTheWindow() throws Exception {
        // The first device stored here is expected to answer PTZ with the no-permission toast,
        // leaving PTZ closed.
        TestState.store("Lobby", "127.0.0.2", "admin123");
        open();
        openDevice();
        openPtz();
        assertEquals(main.getString(R.string.common_msg_no_permission), ShadowToast.getTextOfLatestToast());
        assertFalse(page.mIsPtzOpen);

        TestState.reset();
        // Drops that device, then stores "Hall" and reloads the page so its channel opens with PTZ
        // allowed.
        DeviceManager.getInstance().removeDevice(DeviceManager.getInstance().getDeviceList().get(0).getId(), 2);
        TestState.store("Hall", "127.0.0.1", "admin123");
        page.stopAll();
        page.refresh();
        openDevice();
        openPtz();
        assertTrue(page.mIsPtzOpen);
        assertEquals(View.VISIBLE, page.mRudderView.getVisibility());
        assertEquals(View.VISIBLE, page.mPtzControlView.getVisibility());
        // A direction reported for window 1 shows in the first cell as a "[Up]" suffix and becomes
        // the current direction. Unkown_Value resets it.
        new RudderDirectionListener(page).onDirectionChanged(1, Direction.Up);
        assertEquals("Hall - 1 [Up]", cell(0));
        assertEquals(Direction.Up, page.mCurrentDirection);
        new RudderDirectionListener(page).onDirectionChanged(1, Direction.Unkown_Value);
        assertEquals(Direction.Unkown_Value, page.mCurrentDirection);

        // The knob dragged up, then the touch taken away by a parent: the stick is released.
        int x = Math.min(page.mRudderView.getWidth(), page.mRudderView.getHeight()) / 2;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_CANCEL};
        int[] ys = {x, 0, 0};
        Direction[] seen = {Direction.Unkown_Value, Direction.Up, Direction.Unkown_Value};
        for (int i = 0; i < actions.length; i++) {
            page.mRudderView.dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[i], x, ys[i], 0));
            assertEquals(seen[i], page.mCurrentDirection);
        }
    }

    @Test
    public void controlBarHidesAfterThreeIdleSeconds() throws Exception {
        open();
        // The hide countdown starts as soon as the page opens.
        assertTrue(page.mIsCounting);
        // Real sleeps are used here. At 2.5 s the bar must still be visible, and it must then
        // disappear within about three more seconds of polling.
        Thread.sleep(2500);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, page.mControlBar.getVisibility());
        for (int i = 0; i < 60 && page.mControlBar.getVisibility() != View.GONE; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.GONE, page.mControlBar.getVisibility());
    }

    @Test
    public void faqListsItsQuestionsAndFeedbackOpensTheWebPage() {
        // The feedback address comes from this property, which is cleared in finally.
        System.setProperty("app.feedback_url", "http://127.0.0.1:9/feedback");
        try {
            FaqActvivity faq = Robolectric.buildActivity(FaqActvivity.class).setup().get();
            ListView list = (ListView) faq.findViewById(R.id.faq_list);
            // The FAQ list holds one row for each entry in the question array.
            assertEquals(faq.getResources().getStringArray(R.array.question).length, list.getAdapter().getCount());
            faq.findViewById(R.id.faq_feedback).performClick();
            Intent web = shadowOf(faq).getNextStartedActivityForResult().intent;
            assertTrue(web.getStringExtra("URL").startsWith("http://127.0.0.1:9/feedback"));
            // Opening the web activity with the started intent must title it fun_feedback and load
            // exactly the passed "URL".
            CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class, web).setup().get();
            assertEquals(faq.getString(R.string.fun_feedback), ((TextView) page.findViewById(R.id.title_center)).getText());
            assertEquals(web.getStringExtra("URL"), shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
            faq.findViewById(R.id.faq_close).performClick();
            assertTrue(faq.isFinishing());
        } finally {
            System.clearProperty("app.feedback_url");
        }
    }
}
