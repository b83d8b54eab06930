/*
 * Feeds test pushes into the app's own push receiver. onStartCommand re-reads the "push_test"
 * preferences, decides whether the loop runs and starts it by sending message 4097 to the handler.
 * buildPushTask fills a PushTestMessage with the serial, channel, pushId and sequence and returns
 * a broadcast for this app. sendPush broadcasts pushTask and advances sequence. The static
 * instance and running fields expose the service's state to other classes.
 */
package com.mm.android.direct.gdmsspad;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;

import com.mm.buss.c2dm.C2DMBaseReceiver;
import com.mm.data.PushRequest;
import com.mm.device.DeviceManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The simulated push, for a stored device: while running (set on the push page, kept in the
 * "push_test" preferences with the device's serial and channel), PushTestHandler sends a push every
 * 500 ms through the push receiver, as the push server would.
 */
public class PushTestService extends Service {

    public static PushTestService instance;
    public static boolean keepRunning = false;
    /**
     * Declared volatile so that a value written on one thread is seen at once by others.
     */
    public static volatile boolean running = false;

    String deviceSerial;
    int pushId;
    int channelId;
    int sequence;
    Intent pushTask;
    Handler handler = new PushTestHandler(this);

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /** Takes the push page's settings and starts or stops the loop. */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        SharedPreferences prefs = getSharedPreferences("push_test", MODE_PRIVATE);
        deviceSerial = prefs.getString("serial", null);
        channelId = prefs.getInt("channel", 0);
        // The loop runs only when a serial is saved, that serial still names a stored device, and
        // the "running" preference is true; otherwise running is false and no message is queued.
        running = deviceSerial != null && DeviceManager.getInstance().getDevice(deviceSerial) != null && prefs.getBoolean("running", false);
        // Any queued message is dropped first, so a repeated start command does not add a second
        // pending message to the one already queued.
        handler.removeMessages(4097);
        if (running) {
            handler.sendEmptyMessage(4097);
        }
        // START_STICKY asks the system to restart the service after it is killed; the intent is
        // never read here, so a null restart intent does no harm.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        running = false;
        // Dropping the pending message stops the loop once the service is gone.
        handler.removeMessages(4097);
        instance = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    String getTimestamp() {
        // Uses local time on a 24-hour clock; Locale.US keeps the digits ASCII whatever the device
        // language.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** The push message as the push server delivers it, for this content. */
    Intent buildPushTask(String content, PushTestMessage message) {
        message.deviceSerial = deviceSerial;
        message.channelId = String.valueOf(channelId);
        message.pushId = String.valueOf(pushId);
        message.sequence = sequence;
        // The title is the text before the first "::", so "Alarm::body" gives "Alarm". content
        // must contain "::", or indexOf returns -1 and substring throws
        // StringIndexOutOfBoundsException.
        message.pushTitle = content.substring(0, content.indexOf("::"));
        // For serial "ABC123" and pushId 7 this gives "ABC123:7".
        message.callbackId = deviceSerial + ":" + pushId;
        Intent task = new Intent(C2DMBaseReceiver.RECEIVE);
        // setPackage keeps the broadcast inside this app.
        task.setPackage(getPackageName());
        task.putExtra("msg", content);
        // pushType starts at 0 here; sendPush overwrites it with the request's type.
        task.putExtra("pushType", 0);
        return task;
    }

    /** Delivers the built push of this request. */
    void sendPush(PushTestService service, PushRequest push, PushTestMessage message) {
        // pushTask must already hold a built intent; the same intent object is sent each time, so
        // only its pushType extra changes between sends.
        service.pushTask.putExtra("pushType", push.getType());
        service.sendBroadcast(service.pushTask);
        // Advanced after each send, so the next buildPushTask stamps the following number.
        service.sequence++;
    }
}
