/*
 * Shows an incoming door call. The "msg" extra gives the device id, which selects a CallDevice
 * whose name fills both titles while a ringtone plays. A CallPlayer drives the one play window and
 * either plays or reopens the device, depending on its online state. A once-a-second timer and a
 * delayed runnable start with the call. Answering forwards the extras to DoorActivity, and hanging
 * up stops the timer and closes the screen; an event-bus message can also end the call.
 */
package com.mm.android.direct.gdmsspad.door;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mm.device.CallDevice;
import com.mm.device.DeviceManager;
import com.mm.android.direct.gdmsspad.MyApplication;
import com.mm.android.direct.gdmsspad.door.eventmassage.EventMessageManager;
import com.mm.android.direct.gdmsspad.utility.RingtonePlayer;
import com.mm.android.direct.nmsshdlite.R;
import com.mm.buss.stream.StreamManager;
import com.mm.common.baseClass.BaseActivity;
import com.mm.common.baseClass.MessageEvent;
import com.mm.logic.utility.PreferenceUtil;
import com.mm.uc.PlayWindow;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Button clicks arrive through onClick. CallHandler receives the DelayedAnswerRunnable posted in
 * startTimer.
 */
public class DoorCallActivity extends BaseActivity implements View.OnClickListener {
    RingtonePlayer ringtone;
    private int callId;
    private CallPlayer player;
    private PlayWindow playWindow;
    /**
     * Reset to 0 each time the timer is cancelled.
     */
    int elapsedSeconds = 0;
    private CallDevice device;
    private RelativeLayout playParent;
    private boolean isActive = true;
    Timer timer;
    private TimerTask timerTask;
    Handler handler = new CallHandler(this);


    /**
     * callId comes from the parsed message, and device is null when DeviceManager does not know
     * that id, which onNewIntent checks. The ringtone plays R.raw.c with 0 as its first argument.
     */
    private void initCallData() {
        String message = getIntent().getStringExtra("msg");
        callId = EventMessageManager.getInstance().parseMessage(message).deviceId;
        device = (CallDevice) DeviceManager.getInstance().getDevice(callId);
        ringtone = new RingtonePlayer(this);
        ringtone.play(0, R.raw.c);

    }


    private void initViews() {
        setupTitleAndButtons();
        initPlayWindow();
    }

    private void setupTitleAndButtons() {
        View titleView = findViewById(R.id.title);
        ImageView leftButton = (ImageView) titleView.findViewById(R.id.title_left_image);
        ImageView rightButton = (ImageView) titleView.findViewById(R.id.title_right_image);
        leftButton.setVisibility(View.GONE);
        rightButton.setVisibility(View.GONE);

        ImageView answer = (ImageView) findViewById(R.id.answer);
        ImageView hangUp = (ImageView) findViewById(R.id.hang_up);
        answer.setOnClickListener(this);
        hangUp.setOnClickListener(this);

        TextView deviceTitle = (TextView)findViewById(R.id.device_title);
        TextView centerTitle = (TextView)titleView.findViewById(R.id.title_center);
        centerTitle.setText(device.getDeviceName());
        deviceTitle.setText(device.getDeviceName());
    }

    /**
     * The player must exist before this runs, since it becomes the window and player-event
     * listener; onCreate creates it just before initViews.
     */
    private void initPlayWindow() {
        playParent = (RelativeLayout)findViewById(R.id.playwindow_parent);
        playWindow = (PlayWindow)findViewById(R.id.playwindow);
        playWindow.init(1, 1, 0);
        playWindow.setWindowListener(player);
        playWindow.setPlayerEventListener(player);
    }


    /**
     * The task runs at once and then every 1000 ms on the Timer's own background thread.
     * DelayedAnswerRunnable runs 200 ms later through the handler.
     */
    private void startTimer() {
        timer = new Timer();
        timerTask = new CallTimerTask(this);
        timer.scheduleAtFixedRate(timerTask, 0, 1000);
        handler.postDelayed(new DelayedAnswerRunnable(this), 200);
    }


    /**
     * An online state of 0 sends the call to stopPlayback; any other value plays window 0.
     */
    private void updateDeviceState() {
        int onlineState = device.getOnlineState();
        if(onlineState == 0) {
            stopPlayback(callId);
        } else {
            player.play(0);
        }
    }

    /**
     * The ringtone is released on a new thread, outside the main thread. The screen closes only if
     * a timer exists, and startTimer always creates one.
     */
    private void hangUp() {
        if(ringtone != null) {
            new Thread(new ReleaseRingtoneRunnable(this)).start();
        }
        if(timer != null) {
            timer.cancel();
            elapsedSeconds = 0;
            finish();
        }
    }


    /**
     * Copies every extra of the call intent, adds source 11 and opens DoorActivity. CLEAR_TOP
     * removes activities above an existing DoorActivity in its task; this screen then closes.
     */
    private void answerCall() {
        if(ringtone != null) {
            new Thread(new ReleaseAnswerRunnable(this)).start();
        }

        Intent intent = new Intent();
        Bundle bundle = getIntent().getExtras();
        intent.putExtras(bundle);
        intent.putExtra("source", 11);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(this, DoorActivity.class);
        startActivity(intent);

        finish();
    }

    /**
     * -1 means no device. Otherwise every stream is closed and StreamManager released before the
     * device is reopened with mode 3, if it still exists.
     */
    public void stopPlayback(int deviceId) {
        if (deviceId != -1) {
            StreamManager.getInstance().closeStreams();
            StreamManager.getInstance().release();
            CallDevice device = (CallDevice) DeviceManager.getInstance().getDevice(deviceId);
            if (device != null) {
                player.openDevice(deviceId, 3);
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hang_up:
                hangUp();
                break;
            case R.id.answer:
                answerCall();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.door_call_layout);
        initCallData();
        player = new CallPlayer();
        initViews();
        player.setPlayWindow(playWindow);
        player.prepare(true, callId);
        startTimer();
        updateDeviceState();

    }


    @Override
    protected void onDestroy() {
        // Cancelling again after hangUp is harmless; the play window's camera 0 and the player are
        // released after the timer and ringtone.
        if(timer != null) {
            timer.cancel();
            elapsedSeconds = 0;
        }
        if(ringtone != null) {
            new Thread(new HangUpRunnable(this)).start();
        }

        playWindow.removeCamera(0);
        player.release();
        System.gc();
        super.onDestroy();

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        String uid = event.getmMessage();
        Log.i("nxw_type", "receiver uid:" + uid);
        if (!(Boolean)MyApplication.getInstance().getStrategyMap().get(uid)) {
            Log.i("nxw_type", "receiver uid and close");
            hangUp();
        }
    }


    /**
     * A new call replaces the current one. Timer and ringtone stop first so initCallData can start
     * a fresh ringtone; the titles and the player then take the new device. An unknown device
     * closes the screen.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(timer != null) {
            timer.cancel();
            elapsedSeconds = 0;
        }
        if(ringtone != null) {
            ringtone.stop(0);
            ringtone = null;
        }
        setIntent(intent);
        initCallData();
        if(device == null) {
            finish();
        } else {
            setupTitleAndButtons();
            player.prepare(true, callId);
            startTimer();
            updateDeviceState();
        }

    }

    @Override
    protected void onResume() {
        // Records "DOOR" as the position in memory before the base onResume runs.
        PreferenceUtil.saveInMemoryPosition(getApplicationContext(), "DOOR");
        super.onResume();
    }
}
