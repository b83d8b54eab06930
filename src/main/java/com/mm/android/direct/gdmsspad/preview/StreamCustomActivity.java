/*
 * Reads one channel's Encode config on a worker thread behind a wait dialog, then returns to the
 * UI thread to keep the result in mStreamConfig and draw it with showConfig. If the read fails,
 * the fresh default object stays in mStreamConfig. Every bar move writes straight into
 * mStreamConfig, so the title's save button, through StreamSaveClickListener, sends the latest
 * values. The save answer arrives later as a MessageEvent on the main thread, which ends the wait
 * dialog with a toast.
 */
package com.mm.android.direct.gdmsspad.preview;

import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;

import com.company.NetSDK.CFG_ENCODE_INFO;
import com.mm.android.direct.nmsshdlite.R;
import com.mm.buss.config.ConfigManager;
import com.mm.buss.manager.ConnectManager;
import com.mm.common.baseClass.BaseActivity;
import com.mm.common.baseClass.MessageEvent;
import com.mm.controller.title.CommonTitle;
import com.mm.device.DeviceInfo;
import com.mm.device.DeviceManager;
import com.mm.logic.LayoutResources;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The stream settings of a channel (extras "deviceId", "channel"): frame rate and bit rate, kept in
 * mStreamConfig as they are moved and applied to the device from the title's right button. The
 * channel's config is read from the device first.
 */
public class StreamCustomActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {

    /**
     * Package-private so StreamSaveClickListener can read the device, channel and config at click
     * time; mStreamConfig starts as a fresh object so the page still has something to show and
     * save when the read fails.
     */
    DeviceInfo mDeviceInfo;
    int mChannel;
    CFG_ENCODE_INFO mStreamConfig = new CFG_ENCODE_INFO();
    private SeekBar frameRate;
    private TextView frameRateText;
    private TextView bitRateText;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutResources.stream_custom);
        // A missing "deviceId" asks for device -1; if that gives null, readConfig returns null and
        // the failure toast shows.
        mDeviceInfo = DeviceManager.getInstance().getDevice(getIntent().getIntExtra("deviceId", -1));
        mChannel = getIntent().getIntExtra("channel", 0);
        CommonTitle title = (CommonTitle) findViewById(R.id.common_title);
        title.setTitleText(getString(R.string.stream_custom));
        title.setLeftIcon(R.drawable.common_title_back);
        title.setLeftListener(new BackClickListener(this));
        title.setRightIcon(R.drawable.common_title_save);
        title.setRightListener(new StreamSaveClickListener(this));
        frameRate = (SeekBar) findViewById(R.id.stream_frame_rate);
        frameRateText = (TextView) findViewById(R.id.stream_frame_rate_text);
        bitRateText = (TextView) findViewById(R.id.stream_bit_rate_text);
        showProgressDialog(R.string.common_msg_wait, false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // readConfig calls the SDK on the calling thread, which is why it runs here and
                // not on the UI thread.
                final CFG_ENCODE_INFO config = ConfigManager.readConfig(mDeviceInfo, "Encode", mChannel, CFG_ENCODE_INFO.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                        if (config == null) {
                            showToast(R.string.common_msg_get_cfg_failed);
                        } else {
                            mStreamConfig = config;
                        }
                        showConfig();
                    }
                });
            }
        }, "stream-config-read").start();
    }

    /** The bars and their texts show mStreamConfig. */
    private void showConfig() {
        SeekBar bitRate = (SeekBar) findViewById(R.id.stream_bit_rate);
        frameRate.setProgress(mStreamConfig.nFrameRate);
        bitRate.setProgress(mStreamConfig.nBitRate);
        // The listeners are attached after setProgress, so those calls do not reach
        // onProgressChanged; the two direct calls below fill the texts and apply the floors.
        frameRate.setOnSeekBarChangeListener(this);
        bitRate.setOnSeekBarChangeListener(this);
        onProgressChanged(frameRate, mStreamConfig.nFrameRate, false);
        onProgressChanged(bitRate, mStreamConfig.nBitRate, false);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Every change, also ones made from code, is written into mStreamConfig with a floor:
        // frame rate at least 1, bit rate at least 32; e.g. progress 0 on the bit rate bar stores
        // 32 and shows "32 kbps".
        if (seekBar == frameRate) {
            mStreamConfig.nFrameRate = Math.max(1, progress);
            frameRateText.setText(mStreamConfig.nFrameRate + " fps");
        } else {
            mStreamConfig.nBitRate = Math.max(32, progress);
            bitRateText.setText(mStreamConfig.nBitRate + " kbps");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    final void goBack() {
        finish();
    }

    /** ConnectManager's answer: "streamConfig:" and the SDK's result, 0 for success. */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        String message = event.getmMessage();
        if (message.startsWith(ConnectManager.STREAM_CONFIG)) {
            hideProgressDialog();
            // Only the exact STREAM_CONFIG followed by "0" counts as success; any other suffix,
            // such as an SDK error number, shows the failure toast.
            boolean ok = message.equals(ConnectManager.STREAM_CONFIG + 0);
            showToast(ok ? R.string.common_msg_save_cfg_success : R.string.common_msg_save_cfg_failed);
        }
    }
}
