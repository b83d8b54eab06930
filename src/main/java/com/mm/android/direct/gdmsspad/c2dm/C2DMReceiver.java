/*
 * Handles each push broadcast by parsing its "msg" text with EventMessageManager. A door-bell
 * event from a known device starts DoorCallActivity straight away; any other message becomes a
 * notification. Tapping the notification opens DoorActivity or MainActivity with the message, its
 * pushType and the flags those activities read. The "push" notification channel is created on
 * every message before the notification is posted.
 */
package com.mm.android.direct.gdmsspad.c2dm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.mm.android.direct.gdmsspad.MainActivity;
import com.mm.android.direct.gdmsspad.door.DoorActivity;
import com.mm.android.direct.gdmsspad.door.DoorCallActivity;
import com.mm.android.direct.gdmsspad.door.eventmassage.EventMessageManager;
import com.mm.android.direct.nmsshdlite.R;
import com.mm.buss.c2dm.C2DMBaseReceiver;
import com.mm.device.DeviceInfo;
import com.mm.device.DeviceManager;
import com.mm.logic.utility.UIUtility;

/**
 * Turns a push message into the push notification, whose tap opens MainActivity with the message
 * (DoorActivity for a door station's); a stored door station's ring opens the incoming call.
 */
public class C2DMReceiver extends C2DMBaseReceiver {

    private static final String CHANNEL = "push";

    @Override
    protected void onMessage(Context context, Intent message) {
        String msg = message.getStringExtra("msg");
        int pushType = message.getIntExtra("pushType", 0);
        // A missing "msg" is parsed as the empty string, but the intents below still carry the
        // null value.
        EventMessageManager.EventMessage event = EventMessageManager.getInstance().parseMessage(msg == null ? "" : msg);
        // A stored door station ringing opens the incoming call at once.
        if ("DoorBell".equals(event.event) && event.deviceId != -1) {
            Intent call = new Intent(context, DoorCallActivity.class);
            call.putExtra("msg", msg);
            // Starting an activity from a receiver's context requires FLAG_ACTIVITY_NEW_TASK.
            call.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(call);
            // Returning here means a ring gets no notification as well.
            return;
        }
        // A door station's push opens the door window's messages, the others the main window.
        DeviceInfo device = DeviceManager.getInstance().getDevice(event.deviceId);
        // An unknown deviceId gives a null device, and the notification then opens MainActivity.
        Intent open = new Intent(context, device != null && device.getModuleType() == 1 ? DoorActivity.class : MainActivity.class);
        open.putExtra("NoAnswerCall", false);
        open.putExtra("type", true);
        open.putExtra("msg", msg);
        open.putExtra("pushType", pushType);
        // With SINGLE_TOP, a running instance at the top of its task receives the intent through
        // onNewIntent instead of a new instance being made.
        open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent whose extras are replaced by the latest message; newer Android releases
        // require the mutability flag.
        PendingIntent pending = PendingIntent.getActivity(context, 0, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel that already exists only updates its name, so this can run on every
        // message.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, context.getString(R.string.fun_push), NotificationManager.IMPORTANCE_DEFAULT));
        Notification notification = new Notification.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.icon)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(msg)
                .setContentIntent(pending)
                .setAutoCancel(true)
                .build();
        manager.notify(UIUtility.getNotificationId(context), notification);
    }
}
