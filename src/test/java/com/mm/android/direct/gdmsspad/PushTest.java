/*
 * Robolectric tests that drive the push feature from end to end. Switching push on starts a
 * service, and its notification reopens the main window on the push page. A launch that carries a
 * push intent opens that page either directly or after a password dialog, and a reset QR code
 * scanned with the camera reaches a local ResetService whose reply shows as a toast. Each test
 * starts from TestState.reset() and a saved country. It works the screens by clicking views, then
 * idles the main looper so posted work runs before it asserts.
 */
package com.mm.android.direct.gdmsspad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mm.TestState;
import com.mm.android.direct.gdmsspad.deviceManager.CaptureActivity;
import com.mm.android.direct.gdmsspad.localSetting.PasswordProtectionFragment;
import com.mm.android.direct.gdmsspad.push.PushFragment;
import com.mm.android.direct.nmsshdlite.R;
import com.mm.common.baseClass.BaseSingleFragmentActivity;
import com.mm.device.DeviceInfo;
import com.mm.device.DeviceManager;
import com.mm.logic.utility.PreferenceUtil;
import com.mm.stub.ResetService;

import java.net.ServerSocket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PushTest extends TestState {

    /**
     * The push payload is a device name in angle brackets followed by fields split on "::".
     * split("::")[1] is "SIM0001", the serial that the first test registers.
     */
    private static final String MESSAGE = "<Hall>push1::SIM0001::0::VideoMotion::2026-12-15 10:00:00::0::0::0::0";

    @Before
    public void start() {
        // Clears the shared test state and saves the same country before every test, so no test
        // depends on what an earlier one left behind.
        TestState.reset();
        PreferenceUtil.saveFirstSelectCountry(RuntimeEnvironment.getApplication(), "US");
    }

    /**
     * Builds the intent that a push notification would deliver: "type" true, MESSAGE as "msg" and
     * the given "pushType". These are the same three extras the first test reads back out of the
     * notification's content intent.
     */
    private static Intent pushLaunch(int pushType) {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("type", true)
                .putExtra("msg", MESSAGE).putExtra("pushType", pushType);
    }

    /**
     * Asks the adapter to build row 0 with no convertView, so the text comes from a fresh row and
     * does not depend on the ListView having laid out its children.
     */
    private static String firstRow(Activity activity) {
        ListView list = (ListView) activity.findViewById(R.id.push_list);
        return ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.item_text)).getText().toString();
    }

    @Test
    public void simulatedPushPostsANotificationThatOpensThePushPage() {
        // The name and serial match the payload's "<Hall>" prefix and its second field, which the
        // notification assertions below check.
        DeviceInfo device = new DeviceInfo();
        device.setDeviceName("Hall");
        device.setSn("SIM0001");
        DeviceManager.getInstance().addDevice(device);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showPushFragment(null);
        ShadowLooper.idleMainLooper();
        // The tap turns push on. The shadow only records the service start, so the next lines
        // build the service from that intent and start it by hand with start id 1.
        main.findViewById(R.id.push_switch).performClick();
        assertTrue(main.findViewById(R.id.push_switch).isSelected());
        Intent start = shadowOf(main).getNextStartedService();
        Robolectric.buildService(PushTestService.class, start).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
        assertTrue(PushTestService.running);

        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up under the id that UIUtility.getNotificationId computes for
        // this context.
        Notification notification = shadowOf(manager).getNotification(com.mm.logic.utility.UIUtility.getNotificationId(main));
        // getSavedIntent unwraps the PendingIntent, so its extras can be compared with what
        // pushLaunch would build.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertTrue(open.getBooleanExtra("type", false));
        assertTrue(open.getStringExtra("msg").startsWith("<Hall>"));
        assertEquals("SIM0001", open.getStringExtra("msg").split("::")[1]);
        assertEquals(0, open.getIntExtra("pushType", -1));
        // After the device is removed and the looper advances one second, the service's handler
        // must have no message with what 4097 still queued.
        DeviceManager.getInstance().removeDevice(device.getId(), 0);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(PushTestService.instance.handler.hasMessages(4097));
        // A second start command with the same intent and start id 2 leaves the service no longer
        // running.
        Robolectric.buildService(PushTestService.class, start).create().startCommand(0, 2);
        assertFalse(PushTestService.running);
        main.findViewById(R.id.push_switch).performClick();
        // The default passed is true, so the assertion only holds if "running" was actually stored
        // as false when the second tap turned push off.
        assertFalse(main.getSharedPreferences("push_test", Context.MODE_PRIVATE).getBoolean("running", true));
    }

    @Test
    public void pushLaunchWithProtectionOffOpensThePushPage() {
        // Protection is off after the reset, so the push launch goes straight to PushFragment and
        // page number 7.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, pushLaunch(0)).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_fragment) instanceof PushFragment);
        assertEquals(7, main.currentPage);
        String row = firstRow(main);
        // The row should read as the payload's first field, two spaces, then the push_type label
        // at index 0, which is the pushType that pushLaunch(0) sent.
        assertTrue(row, row.startsWith("<Hall>push1  " + main.getResources().getStringArray(R.array.push_type)[0]));
        // The same push with "NoAnswerCall" set must show the label at index 4 instead.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, pushLaunch(0).putExtra("NoAnswerCall", true)).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(firstRow(again).contains(main.getResources().getStringArray(R.array.push_type)[4]));
    }

    @Test
    public void protectionAsksForThePasswordBeforeThePushPage() {
        // BaseSingleFragmentActivity hosts the fragment whose class name it receives in
        // "className".
        Intent host = new Intent().putExtra("className", PasswordProtectionFragment.class.getName());
        BaseSingleFragmentActivity settings = Robolectric.buildActivity(BaseSingleFragmentActivity.class, host).setup().get();
        ShadowLooper.idleMainLooper();
        settings.findViewById(R.id.protection_switch).performClick();
        ((EditText) settings.findViewById(R.id.password_text)).setText("1234");
        ((EditText) settings.findViewById(R.id.password_confirm_text)).setText("1243");
        // Mismatched entries (1234 and 1243) give the different-password toast and leave the
        // switch off.
        settings.findViewById(R.id.password_ok).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(settings.getString(R.string.common_msg_pwd_modify_dif_pwd), ShadowToast.getTextOfLatestToast());
        assertFalse(settings.findViewById(R.id.protection_switch).isSelected());
        ((EditText) settings.findViewById(R.id.password_confirm_text)).setText("1234");
        // Once the confirmation also reads 1234, saving succeeds and the switch turns on.
        settings.findViewById(R.id.password_ok).performClick();
        assertTrue(settings.findViewById(R.id.protection_switch).isSelected());

        // With protection on, the same push launch starts DialogActivity for result with request
        // code 115, instead of showing the page.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, pushLaunch(0)).setup().get();
        ShadowActivity.IntentForResult ask = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(DialogActivity.class.getName(), ask.intent.getComponent().getClassName());
        assertEquals(115, ask.requestCode);
        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class, ask.intent).setup().get();
        ((EditText) dialog.findViewById(R.id.dialog_password)).setText("0000");
        // A wrong password keeps the dialog open and shows the wrong-password toast.
        dialog.findViewById(R.id.confirm_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isFinishing());
        assertEquals(dialog.getString(R.string.local_cfg_pwd_wrong), ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.dialog_password)).setText("1234");
        dialog.findViewById(R.id.confirm_btn).performClick();
        assertTrue(dialog.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        // Activities built separately are not linked, so the dialog's result is delivered to main
        // by hand. Only after that does main switch to PushFragment.
        shadowOf(main).receiveResult(ask.intent, Activity.RESULT_OK, shadowOf(dialog).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_fragment) instanceof PushFragment);
    }

    /** A camera frame (NV21) showing the QR code of the text. */
    private static byte[] frame(String text, int width, int height) throws Exception {
        // The code is encoded at exactly the preview size, so the frame needs no scaling.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
        // NV21 holds one luma byte per pixel plus half as many chroma bytes. For example, 640×480
        // gives 307200 + 153600 = 460800 bytes. Only the luma plane is filled here, and the chroma
        // is left at zero.
        byte[] nv21 = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // A dark module becomes luma 0 and a light one becomes 255. The (byte) cast keeps
                // the 0xFF bit pattern.
                nv21[y * width + x] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }
        return nv21;
    }

    /**
     * Starts the reset capture and runs CaptureActivity on the captured intent. It then feeds one
     * preview frame and checks that the decoded text comes back as "request". Finally it hands
     * that result to main and waits for a new toast.
     */
    private static void scanAndWait(MainActivity main, String text) throws Exception {
        main.startResetPwdCapture();
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        // Reads the activity's private camera field by reflection, using the helper in
        // RemoteConfigTest.
        Camera camera = RemoteConfigTest.field(capture, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(frame(text, size.width, size.height));
        assertTrue(capture.isFinishing());
        assertEquals(text, shadowOf(capture).getResultIntent().getStringExtra("request"));
        String before = ShadowToast.getTextOfLatestToast();
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        // Polls up to 100 times at 20 ms, about two seconds. The check is on reference, so the
        // loop stops as soon as the latest toast text is a different String object from before.
        // Sleeping gives other threads time, and idling runs whatever they have queued on the main
        // looper.
        for (int i = 0; i < 100 && before == ShadowToast.getTextOfLatestToast(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void scannedResetRequestReachesTheResetServiceAndItsAnswerShows() throws Exception {
        // Binding port 0 makes the system pick a free port. The socket is closed at once so
        // ResetService can take that port.
        ServerSocket socket = new ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        ResetService service = new ResetService(port);
        // The property is cleared in finally, so later tests never see this address.
        System.setProperty("app.reset_server", "http://127.0.0.1:" + port + "/reset");
        // Registers camera 0 so that CaptureActivity has a camera to open.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // A well-formed request with the known serial must show the success toast.
            scanAndWait(main, "SN:SIM0001;CODE:123456");
            assertEquals(main.getString(R.string.more_reset_request_success), ShadowToast.getTextOfLatestToast());
            // The same form with an unknown serial fails, and the service's reason is appended.
            scanAndWait(main, "SN:SIM9999;CODE:123456");
            assertEquals(main.getString(R.string.more_reset_request_failed) + "(unknown device)", ShadowToast.getTextOfLatestToast());
            // Text that is not in the SN;CODE form fails as an invalid request.
            scanAndWait(main, "hello");
            assertEquals(main.getString(R.string.more_reset_request_failed) + "(invalid request)", ShadowToast.getTextOfLatestToast());
        } finally {
            System.clearProperty("app.reset_server");
            service.stop();
        }
    }
}
