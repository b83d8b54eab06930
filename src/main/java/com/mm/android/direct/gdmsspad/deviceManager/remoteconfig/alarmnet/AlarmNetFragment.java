/*
 * Shows and edits one device's network alarm-input configuration, a CFG_NETALARMIN_INFO whose
 * stuEventHandler holds the linked actions: flash, record, alarm output and snapshot. onCreateView
 * runs loadChannelData, which builds the name arrays and posts messages 101 and 100 through
 * mHandler, and then runs initViews. handleMessege turns message 100 into refreshAlarmView, which
 * copies netAlarmInfo into the rows. Edits from child pages come back through onChannelsChosen,
 * onAlarmLatchChanged and setTimeSections and are written into netAlarmInfo at once. The on/off
 * switches live only in icon tags until saveConfig copies them in and hands the object to
 * ConfigManager. Load and save results come back through onConfigLoaded and onConfigSaved, because
 * onResume registers this fragment as the ConfigManager callback.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmnet;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.company.NetSDK.CFG_ALARM_MSG_HANDLE;
import com.company.NetSDK.CFG_NETALARMIN_INFO;
import com.company.NetSDK.CFG_TIME_SECTION;
import com.mm.Component.Login.LoginHandle;
import com.mm.device.AlarmConfigHelper;
import com.mm.device.ChannelManager;
import com.mm.device.DeviceInfo;
import com.mm.device.DeviceManager;
import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.ChannelChooseFragment;
import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.DelaySettingFragment;
import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.DetectShowFragment;
import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.TeleConfigListFragment;
import com.mm.android.direct.nmsshdlite.R;
import com.mm.buss.config.ConfigCallback;
import com.mm.buss.config.ConfigManager;
import com.mm.common.baseClass.BaseFragment;
import com.mm.logic.utility.GeneralUtility;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Implements ConfigCallback so that ConfigManager can deliver load and save results here once
 * onResume has registered this instance.
 */
public class AlarmNetFragment extends BaseFragment implements ConfigCallback {
    private Fragment parentFragment;
    private DeviceInfo deviceHandle;
    /**
     * The configuration being edited. It first comes from the arguments and is replaced by each
     * successful device load. Every edit changes it in place, and saveConfig sends this same
     * object.
     */
    CFG_NETALARMIN_INFO netAlarmInfo;
    private int deviceId;
    private Animation showAnimation;
    private Animation hideAnimation;
    ImageView sensorIcon;
    private View alarmOutDelayLayout;
    private View recordChannelLayout;
    private View detailLayout;
    private View snapChannelChooseLayout;
    private View recordDelayLayout;
    /**
     * Set in loadChannelData to whether more than one alarm input exists. When it is false,
     * updateChannelVisibility hides the channel rows.
     */
    private boolean multiAlarmIn = true;
    private TextView channelText;
    /**
     * Index of the alarm input whose configuration is loaded and saved. refreshAlarmView also uses
     * it to index alarmInNames.
     */
    private int selectedAlarmIn = 0;
    /**
     * Only drives the alarm-in label and the preselection in the chooser for request code 110; no
     * load or save reads it.
     */
    private int alarmInChannelIndex = 0;
    private View alarmInLayout;
    int dvrType;
    private Integer alarmInCount = 0;
    private Integer alarmOutCount = 0;
    /**
     * Device channel names, filled in loadChannelData. The record chooser and the snapshot chooser
     * both use this one array.
     */
    private String[] recordChannelNames;
    /**
     * Stays null when buildAlarmOutNames receives an empty array, and showAlarmOutChannels checks
     * for that.
     */
    private String[] alarmOutNames;
    private TextView alarmInText;
    private String[] alarmInNames;
    private View alarmOutLayout;
    private TextView detectText;
    private View detectLayout;
    private View alarmDejitterLayout;
    private TextView alarmDejitterText;
    private TextView recordChannelText;
    private View channelLayout;
    ImageView snapIcon;
    private View snapLayout;
    private TextView flashLightDelayText;
    ImageView recordIcon;
    private View recordLayout;
    private View sensorLayout;
    private TextView alarmOutChannelText;
    ImageView alarmOutIcon;
    private AlarmConfigHelper alarmConfigHelper;
    private View startupLayout;
    ImageView flashLightIcon;
    private View alarmOutChannelLayout;
    private boolean flashLightEnabled = true;
    ImageView startupIcon;
    private TextView alarmOutDelayText;
    private DisconnectReceiver disconnectReceiver;
    View detailParent;
    private TextView snapChannelText;
    private TextView recordDelayText;
    private View flashLightDelayLayout;
    private ImageView detailIcon;
    private View flashLightLayout;
    /**
     * The lifecycle phase. It is written under stateLock in onPause and onResume.
     */
    PauseResumeState state;
    boolean disconnected = false;
    /**
     * Lock object that guards state and the check of disconnected in onResume.
     */
    byte[] stateLock = new byte[1];

    /**
     * The parent is kept only in a field and not in the arguments. An instance that Android
     * recreates through the no-argument constructor therefore has a null parent, and closePage
     * then skips the list refresh.
     */
    public static AlarmNetFragment newInstance(Fragment fragment) {
        AlarmNetFragment share_motion_config_fragment = new AlarmNetFragment();
        share_motion_config_fragment.parentFragment = fragment;
        return share_motion_config_fragment;
    }

    /**
     * Reads the launch arguments and looks up the device. Missing integers fall back to defaults,
     * for example deviceId -1 and zero alarm inputs and outputs.
     */
    private void initArguments() {
        alarmConfigHelper = new AlarmConfigHelper();
        flashLightEnabled = getArguments().getBoolean("flashLightInfo", true);
        deviceId = getArguments().getInt("deviceId", -1);
        dvrType = getArguments().getInt("dvrType", 0);
        alarmInCount = getArguments().getInt("alarmInCount", 0);
        alarmOutCount = getArguments().getInt("alarmOutCount", 0);
        // The key must match the caller's spelling exactly. The cached path in requestAlarmConfig
        // reads stuEventHandler from this object right away, so the entry is required.
        netAlarmInfo = (CFG_NETALARMIN_INFO)(getArguments().getSerializable("alamrNetInfo"));

        deviceHandle = DeviceManager.getInstance().getDevice(deviceId);
        showAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_top_in2);
        hideAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_top_out2);
        // The hide animation does not change visibility by itself. Its listener does that job for
        // toggleDetail once the animation has run.
        hideAnimation.setAnimationListener(new HideOnAnimationEndListener(this));
    }

    /**
     * Binds each row's text or icon view to a field and gives each row a click listener that holds
     * this fragment. The switch icons keep their state in the "on"/"off" tag, which toggleSwitch
     * and saveConfig read.
     */
    private void initViews(View view) {
        ((TextView) view.findViewById(R.id.title_center)).setText(
                R.string.remote_type_alarm_network);
        ImageView title_left_image = (ImageView) view.findViewById(R.id.title_left_image);
        title_left_image.setBackgroundResource(R.drawable.title_btn_back);
        title_left_image.setOnClickListener(new BackClickListener(this));

        ImageView title_right_image = (ImageView) view.findViewById(R.id.title_right_image);
        title_right_image.setBackgroundResource(R.drawable.title_save_btn);
        title_right_image.setVisibility(View.VISIBLE);
        title_right_image.setOnClickListener(new SaveClickListener(this));

        channelText = (TextView)view.findViewById(R.id.alarm_channel);
        channelLayout = view.findViewById(R.id.alarm_channel_layout);
        channelLayout.setOnClickListener(new RequestCode108ClickListener(this));

        startupIcon = (ImageView)view.findViewById(R.id.alarm_startup);
        startupLayout = view.findViewById(R.id.alarm_startup_layout);
        startupLayout.setOnClickListener(new StartupSwitchClickListener(this));

        detailIcon = (ImageView)view.findViewById(R.id.alarm_detail);
        detailLayout = view.findViewById(R.id.alarm_detail_layout);
        detailLayout.setOnClickListener(new DetailToggleClickListener(this));
        detailParent = view.findViewById(R.id.alarm_detail_parent);
        
        alarmInText = (TextView)view.findViewById(R.id.alarm_in);
        alarmInLayout = view.findViewById(R.id.alarm_in_layout);
        alarmInLayout.setOnClickListener(new RequestCode110ClickListener(this));

        detectText = (TextView)view.findViewById(R.id.alarm_detect);
        detectLayout = view.findViewById(R.id.alarm_detect_layout);
        detectLayout.setOnClickListener(new DetectClickListener(this));
        detectLayout.setBackgroundResource(R.color.colour_title_background_n);

        alarmDejitterText = (TextView)view.findViewById(R.id.alarm_dejitter);
        alarmDejitterLayout = view.findViewById(R.id.alarm_dejitter_layout);
        alarmDejitterLayout.setOnClickListener(new DejitterClickListener(this));
        // The dejitter row is always hidden, yet refreshAlarmView still fills in its text.
        alarmDejitterLayout.setVisibility(View.GONE);

        sensorIcon = (ImageView)view.findViewById(R.id.alarm_sensor);
        sensorLayout = view.findViewById(R.id.alarm_sensor_layout);
        sensorLayout.setOnClickListener(new SensorSwitchClickListener(this));
        // The sensor row is always hidden, yet saveConfig still writes its tag into nAlarmType.
        sensorLayout.setVisibility(View.GONE);

        flashLightIcon = (ImageView)view.findViewById(R.id.alarm_flash_light);
        flashLightLayout = view.findViewById(R.id.alarm_flashlight_layout);
        flashLightLayout.setOnClickListener(new FlashLightSwitchClickListener(this));

        flashLightDelayText = (TextView)view.findViewById(R.id.alarm_flashlight_delay);
        flashLightDelayLayout = view.findViewById(R.id.alarm_flashlight_delay_layout);
        flashLightDelayLayout.setOnClickListener(new FlashLatchDelayClickListener(this));

        recordIcon = (ImageView)view.findViewById(R.id.alarm_record);
        recordLayout = view.findViewById(R.id.alarm_record_layout);
        recordLayout.setOnClickListener(new RecordSwitchClickListener(this));

        recordDelayText = (TextView)view.findViewById(R.id.alarm_record_delay);
        recordDelayLayout = view.findViewById(R.id.alarm_record_delay_layout);
        recordDelayLayout.setOnClickListener(new RecordLatchDelayClickListener(this));

        recordChannelText = (TextView)view.findViewById(R.id.alarm_record_channel);
        recordChannelLayout = view.findViewById(R.id.alarm_record_channel_layout);
        recordChannelLayout.setOnClickListener(new RequestCode109ClickListener(this));

        alarmOutIcon = (ImageView)view.findViewById(R.id.alarm_alarmout);
        alarmOutLayout = view.findViewById(R.id.alarm_alarmout_layout);
        alarmOutLayout.setOnClickListener(new AlarmOutSwitchClickListener(this));

        alarmOutDelayText = (TextView)view.findViewById(R.id.alarm_alarmout_delay);
        alarmOutDelayLayout = view.findViewById(R.id.alarm_alarmout_delay_layout);
        alarmOutDelayLayout.setOnClickListener(new AlarmOutLatchDelayClickListener(this));

        alarmOutChannelText = (TextView)view.findViewById(R.id.alarm_alarmout_channel);
        alarmOutChannelLayout = view.findViewById(R.id.alarm_alarmout_channel_layout);
        alarmOutChannelLayout.setOnClickListener(new RequestCode111ClickListener(this));

        snapIcon = (ImageView)view.findViewById(R.id.alarm_alarmout_snap);
        snapChannelText = (TextView)view.findViewById(R.id.snap_channel);
        snapLayout = view.findViewById(R.id.alarm_alarmout_snap_layout);
        snapLayout.setOnClickListener(new SnapSwitchClickListener(this));
        snapChannelChooseLayout = view.findViewById(R.id.alarm_alarmout_snap_channel_choose_layout);
        snapChannelChooseLayout.setOnClickListener(new RequestCode112ClickListener(this));

        // Depends on loadChannelData having run first. If the device was missing,
        // recordChannelNames is still null and the snapshot chooser stays visible.
        if(recordChannelNames != null && recordChannelNames.length == 1){
            snapChannelChooseLayout.setVisibility(View.GONE);
        }
    }
    /**
     * With fromCache false it shows a wait dialog and asks the device for the input's
     * configuration; the answer arrives in onConfigLoaded. With fromCache true it uses
     * netAlarmInfo as it stands and posts message 100 carrying both indices.
     */
    private void requestAlarmConfig(int indexOfAlarmIn, int channelIndex, boolean fromCache) {
        if (!fromCache) {
            showProgressDialog(R.string.common_msg_wait, false);
            ConfigManager.getInstance().getNetAlarmConfig(deviceHandle, indexOfAlarmIn);
        } else {
            // flashLightEnabled is only ever cleared here and in onConfigLoaded. Once a
            // configuration without flash support is seen, the flash rows stay hidden.
            if(!netAlarmInfo.stuEventHandler.abFlashEn) {
                flashLightEnabled = false;
            }
            Message msg = new Message();
            // An index of -1 is shown as the first input, so refreshAlarmView reads
            // alarmInNames[0].
            if(indexOfAlarmIn == -1) {
                indexOfAlarmIn = 0;
            }
            msg.what = 100;
            msg.arg1 = indexOfAlarmIn;
            msg.arg2 = channelIndex;
            mHandler.sendMessage(msg);
        }
    }
    /**
     * Flips between the two tag strings and keeps the selected state in step. The icon must
     * already carry a tag, or the equals call fails on null.
     */
    void toggleSwitch(ImageView icon) {
        if (icon.getTag().equals("off")) {
            icon.setTag("on");
            icon.setSelected(true);
        } else {
            icon.setTag("off");
            icon.setSelected(false);
        }
    }

    /**
     * Writes the same tag and selected pair as toggleSwitch, so saveConfig later reads back
     * exactly what was shown.
     */
    private void setSwitch(ImageView icon, boolean activated) {
        if (activated) {
            icon.setTag("on");
            icon.setSelected(true);
        } else {
            icon.setTag("off");
            icon.setSelected(false);
        }
    }

    /**
     * getActivity must not be null here. The runnable does the UI work on the main thread.
     */
    void showStateOnUiThread(int message, boolean toastOnFailed) {
        getActivity().runOnUiThread(new ShowMessageRunnable(this, message, toastOnFailed));
    }

    /**
     * Parses the text that openDetectSettings builds. For example, "1 08:00:00-18:30:00" gives
     * mask 1, begin 8:00:00 and end 18:30:00. Text in any other shape throws a
     * NumberFormatException or an ArrayIndexOutOfBoundsException.
     */
    private void parseTimeSection(String value, CFG_TIME_SECTION timeSection) {
        String[] array = value.split(" ");
        timeSection.dwRecordMask = Integer.parseInt(array[0]);
        String time = array[1];
        array = time.split("-");
        String[] time1 = array[0].split(":");
        String[] time2 = array[1].split(":");
        timeSection.nBeginHour = Integer.parseInt(time1[0]);
        timeSection.nBeginMin = Integer.parseInt(time1[1]);
        timeSection.nBeginSec = Integer.parseInt(time1[2]);
        timeSection.nEndHour = Integer.parseInt(time2[0]);
        timeSection.nEndMin = Integer.parseInt(time2[1]);
        timeSection.nEndSec = Integer.parseInt(time2[2]);
    }

    /**
     * Skips indices at or past the name count and leaves a trailing space. For example, indices
     * [0,2] with names {A,B,C} show "A C ".
     */
    private void showRecordChannels(int[] recordChannels) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0;i < recordChannels.length; i++) {
            int channelIndex = recordChannels[i];
            if (channelIndex < recordChannelNames.length) {
                sb.append(recordChannelNames[channelIndex] + " ");
            }
        }
        recordChannelText.setText(sb.toString());
    }
    /**
     * This only ever hides rows. With one input, the record delay row becomes the last row in its
     * group, so it takes the last-item background.
     */
    private void updateChannelVisibility() {
        if (!multiAlarmIn) {
            channelLayout.setVisibility(View.GONE);
            recordChannelLayout.setVisibility(View.GONE);
            recordDelayLayout.setBackgroundResource(R.drawable.table_last_item);
            alarmOutChannelLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Request codes 108 and 110 open a single-choice list of alarm inputs with type 100,
     * preselecting the current index. Code 109 uses record channel names with dwRecordMask, 111
     * uses output names with dwAlarmOutMask, and 112 uses record channel names with dwSnapshot.
     * Any other code sends null arrays.
     */
    void openChannelChooser(int requestCode) {
        Bundle bundle = new Bundle();
        int[] channelIndexArray = null;
        String[] channelArray = null;
        CFG_ALARM_MSG_HANDLE alarmHandler = netAlarmInfo.stuEventHandler;
        switch(requestCode) {
            case 108:
                bundle.putInt("type", 100);
                channelIndexArray = new int[1];
                channelIndexArray[0] = selectedAlarmIn;
                channelArray = alarmInNames;
                break;
            case 109:
                channelIndexArray = GeneralUtility.bitmaskToIndices(alarmHandler.dwRecordMask);
                channelArray = recordChannelNames;
                break;
            case 110:
                bundle.putInt("type", 100);
                channelIndexArray = new int[1];
                channelIndexArray[0] = alarmInChannelIndex;
                channelArray = alarmInNames;
                break;
            case 111:
                channelIndexArray = GeneralUtility.bitmaskToIndices(alarmHandler.dwAlarmOutMask);
                channelArray = alarmOutNames;
                break;
            case 112:
                channelIndexArray = GeneralUtility.bitmaskToIndices(alarmHandler.dwSnapshot);
                channelArray = recordChannelNames;
                break;
        }
        bundle.putIntArray("usefulChannel", channelIndexArray);
        bundle.putStringArray("channelNames", channelArray);
        bundle.putInt("requestCode", requestCode);
        Fragment channelChoose = ChannelChooseFragment.newInstance(this);
        channelChoose.setArguments(bundle);
        showFragment(channelChoose);
    }

    /**
     * Codes 103 to 106 set the event, flash, record and alarm-output latches; other codes are
     * ignored. The label and the model are updated together, so saveConfig never parses the text.
     */
    public void onAlarmLatchChanged(int requestCode, int latch) {
        CFG_ALARM_MSG_HANDLE alarmHandler = netAlarmInfo.stuEventHandler;
        String sec = getString(R.string.remote_second);
        switch(requestCode) {
            case 103:
                alarmDejitterText.setText(latch + sec);
                alarmHandler.nEventLatch = latch;
                break;
            case 104:
                flashLightDelayText.setText(latch + sec);
                alarmHandler.nFlashLatch = latch;
                break;
            case 105:
                recordDelayText.setText(latch + sec);
                alarmHandler.nRecordLatch = latch;
                break;
            case 106:
                alarmOutDelayText.setText(latch + sec);
                alarmHandler.nAlarmOutLatch = latch;
                break;
        }
    }

    /**
     * Names are one-based and padded to two digits; a count of 3 gives " 01", " 02" and " 03"
     * after the label. Locale.US keeps the digits ASCII. A count of 0 gives an empty array, which
     * refreshAlarmView cannot index.
     */
    private void buildAlarmInNames(int alarmInCount) {
        String alarmInName = getString(R.string.remote_alarm_in);
        alarmInNames = new String[alarmInCount];
        for (int i = 0; i < alarmInCount; i++) {
            String name = alarmInName + String.format(Locale.US, " %02d", (i + 1));
            alarmInNames[i] = name;
        }
    }
    /**
     * Copies netAlarmInfo into every row. The channel label comes from alarmInNames[alarmInIndex],
     * while the alarm-in label is built separately as alarmInChannel + 1, so index 0 reads " 01".
     */
    private void refreshAlarmView(int alarmInIndex, int alarmInChannel) {
        CFG_ALARM_MSG_HANDLE alarmHandler = netAlarmInfo.stuEventHandler;
        channelText.setText(alarmInNames[alarmInIndex]);

        setSwitch(startupIcon, netAlarmInfo.bEnable);

        String channel = getString(R.string.remote_alarm_in);
        channel = channel + String.format(Locale.US, " %02d", (alarmInChannel + 1));
        alarmInText.setText(channel);

        String sec = getString(R.string.remote_second);
        detectText.setText("");
        alarmDejitterText.setText(String.valueOf(alarmHandler.nEventLatch) + sec);
        // Only nAlarmType 1 turns the sensor switch on, and saveConfig writes back 1 or 0.
        boolean newBit = (netAlarmInfo.nAlarmType == 1);
        setSwitch(sensorIcon, newBit);

        // The flash switch is set even when its rows are hidden, and saveConfig still saves it.
        setSwitch(flashLightIcon, alarmHandler.bFlashEnable);
        if (flashLightEnabled) {
            flashLightDelayText.setText(alarmHandler.nFlashLatch + sec);
        } else {
            flashLightLayout.setVisibility(View.GONE);
            flashLightDelayLayout.setVisibility(View.GONE);
        }

        setSwitch(recordIcon, alarmHandler.bRecordEnable);
        recordDelayText.setText(alarmHandler.nRecordLatch + sec);
        int[] recordChannels = GeneralUtility.bitmaskToIndices(alarmHandler.dwRecordMask);
        showRecordChannels(recordChannels);

        setSwitch(alarmOutIcon, alarmHandler.bAlarmOutEn);

        alarmOutDelayText.setText(alarmHandler.nAlarmOutLatch + sec);
        int[] alarmOut = GeneralUtility.bitmaskToIndices(alarmHandler.dwAlarmOutMask);
        showAlarmOutChannels(alarmOut);
        int[] snap = GeneralUtility.bitmaskToIndices(alarmHandler.dwSnapshot);
        showSnapChannels(snap);
        setSwitch(snapIcon, alarmHandler.bSnapshotEn);
    }

    /**
     * Expects at least 42 strings, day-major with six slots per day, so day 2 slot 3 reads index
     * 2*6+3 = 15. A shorter list throws IndexOutOfBoundsException.
     */
    private void applyTimeSections(ArrayList<String> weekValues) {
        CFG_TIME_SECTION[][] timeSection = netAlarmInfo.stuTimeSection;
        for (int i = 0; i < 7; i++) {
            for (int j = 0; j< 6; j++) {
                String timeSectionVal = weekValues.get(i * 6 + j);
                parseTimeSection(timeSectionVal, timeSection[i][j]);
            }
        }
    }

    /**
     * If no output names exist yet, they are built from the given indices. If they are still null,
     * the label is left as it was.
     */
    private void showAlarmOutChannels(int[] alarmOutChannels) {
        if(null == alarmOutNames) {
            buildAlarmOutNames(alarmOutChannels);
        }
        if (null != alarmOutNames) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0;i < alarmOutChannels.length; i++) {
                int channelIndex = alarmOutChannels[i];
                if (channelIndex < alarmOutNames.length) {
                    sb.append(alarmOutNames[channelIndex] + " ");
                }
            }
            alarmOutChannelText.setText(sb.toString());
        }
    }

    /**
     * Snapshot channels share the record channel names, and out-of-range indices are skipped in
     * the same way.
     */
    private void showSnapChannels(int[] snapChannels) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0;i < snapChannels.length; i++) {
            int channelIndex = snapChannels[i];
            if (channelIndex < recordChannelNames.length) {
                sb.append(recordChannelNames[channelIndex] + " ");
            }
        }
        snapChannelText.setText(sb.toString());
    }

    /**
     * Labels use the array values, not the positions. loadChannelData passes 1 to alarmOutCount,
     * so two outputs give " 01" and " 02". An empty array leaves alarmOutNames untouched.
     */
    private void buildAlarmOutNames(int[] alarmOutChannels) {
        int alarmOutCount = alarmOutChannels.length;
        if (alarmOutCount > 0) {
            String alarmOutName = getString(R.string.fun_alarm_out);
            alarmOutNames = new String[alarmOutCount];
            for (int i = 0; i < alarmOutCount; i++) {
                String name = alarmOutName + String.format(Locale.US, " %02d", alarmOutChannels[i]);
                alarmOutNames[i] = name;
            }
        }
    }



	
	/**
	 * Adds the child on top of this page rather than replacing it, and puts it on the back stack
	 * so Back returns here. commitAllowingStateLoss avoids an exception after the state is saved,
	 * but the transaction can then be lost.
	 */
	private void showFragment(Fragment fragment) {
		FragmentManager fragmentManager = getFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.add(R.id.right_fragment, fragment);
		fragmentTransaction.addToBackStack(AlarmNetFragment.class.getName());
		fragmentTransaction.commitAllowingStateLoss();
	}
	
	/**
	 * Showing sets the panel visible before animating. Hiding only starts hideAnimation and relies
	 * on its listener to change visibility.
	 */
	final void toggleDetail() {
        if (detailIcon.getTag().equals("off")) {
            detailIcon.setTag("on");
            detailIcon.setSelected(true);
            detailParent.setVisibility(View.VISIBLE);
            detailParent.startAnimation(showAnimation);
        } else {
            detailIcon.setTag("off");
            detailIcon.setSelected(false);
            detailParent.startAnimation(hideAnimation);
        }
    }
	
	/**
	 * The values go in under fixed keys; the title goes under "index" and the unit under
	 * "configTitle".
	 */
	void openDelaySetting(int title, int delay, int min, int max, String unit) {
        Bundle bundle = new Bundle();
        bundle.putInt("delay", delay);
        bundle.putInt("min", min);
        bundle.putInt("max", max);
        bundle.putString("configTitle", unit);
        bundle.putInt("index", title);
        Fragment delaySetting = DelaySettingFragment.newInstance(this);
        delaySetting.setArguments(bundle);
        showFragment(delaySetting);
    }
	
	/**
	 * Flattens the 7×6 time sections into 42 strings in the format parseTimeSection reads. For
	 * example, mask 1 from 8:00 to 18:30 becomes "1 08:00:00-18:30:00". The edited list returns
	 * through setTimeSections.
	 */
	final void openDetectSettings() {
        ArrayList<String> weekValues = new ArrayList<String>();
        CFG_TIME_SECTION[][] timeSection = netAlarmInfo.stuTimeSection;
        for (int i = 0; i < 7; i++) {
            for (int j = 0; j< 6; j++) {
                String timeSectionVal = String
                        .format(Locale.US, "%d %02d:%02d:%02d-%02d:%02d:%02d",
                                timeSection[i][j].dwRecordMask,
                                timeSection[i][j].nBeginHour,
                                timeSection[i][j].nBeginMin,
                                timeSection[i][j].nBeginSec,
                                timeSection[i][j].nEndHour,
                                timeSection[i][j].nEndMin,
                                timeSection[i][j].nEndSec);
                weekValues.add(timeSectionVal);
            }
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("time", weekValues);
        Fragment dialog = DetectShowFragment.newInstance(this);
        dialog.setArguments(bundle);
        showFragment(dialog);
    }
	
	/**
	 * Latches and channel masks are already in netAlarmInfo, so only the switch tags are copied
	 * here. The wait dialog is hidden in onConfigSaved.
	 */
	final void saveConfig() {
        showProgressDialog(R.string.common_msg_wait, false);
        CFG_ALARM_MSG_HANDLE alarmHandler = netAlarmInfo.stuEventHandler;
        netAlarmInfo.bEnable = startupIcon.getTag().equals("on")?true:false;
        netAlarmInfo.nAlarmType = sensorIcon.getTag().equals("on")?1:0;

        alarmHandler.bFlashEnable = flashLightIcon.getTag().equals("on");

        alarmHandler.bRecordEnable = recordIcon.getTag().equals("on");

        alarmHandler.bAlarmOutEn = alarmOutIcon.getTag().equals("on");

        alarmHandler.bSnapshotEn = snapIcon.getTag().equals("on");
        // Saves to selectedAlarmIn, the same input whose configuration was last requested.
        ConfigManager.getInstance().setNetAlarmConfig(deviceHandle, selectedAlarmIn, netAlarmInfo);
    }
    private void releaseResources() {
    }
    /**
     * Can run twice, from closePage and then from onDestroy. The receiver step is guarded by its
     * null check.
     */
    private void cleanup() {
        alarmConfigHelper.release();
        releaseResources();
        unregisterDisconnectReceiver();
    }
    /**
     * Releases resources before leaving and asks a TeleConfigListFragment parent to refresh its
     * list.
     */
    final void closePage() {
        cleanup();
        if (parentFragment != null && parentFragment instanceof TeleConfigListFragment) {
            ((TeleConfigListFragment)parentFragment).refresh();
        }
        getFragmentManager().popBackStack();
    }
	
	/**
	 * Clearing the field stops a second unregister, which Android rejects with
	 * IllegalArgumentException.
	 */
	final void unregisterDisconnectReceiver() {
        if (disconnectReceiver != null) {
            getActivity().unregisterReceiver(disconnectReceiver);
            disconnectReceiver = null;
        }
    }
	
	public void setTimeSections(ArrayList<String> timeSections) {
        applyTimeSections(timeSections);
    }

    /**
     * Code 108 switches to another input and reloads it from the device, which replaces any
     * unsaved edits. Code 110 only changes labels. Codes 109, 111 and 112 pass the chosen indices
     * together with the current mask to GeneralUtility.indicesToBitmask. They set the matching ab
     * flag only when at least one index was chosen.
     */
    public void onChannelsChosen(int requestCode, int[] indices, int indexOfAlarmIn) {
        CFG_ALARM_MSG_HANDLE alarmHandler = netAlarmInfo.stuEventHandler;
        switch (requestCode) {
            case 108:
                selectedAlarmIn = indexOfAlarmIn;
                requestAlarmConfig(selectedAlarmIn, alarmInChannelIndex, false);
                break;

            case 111:
                alarmHandler.dwAlarmOutMask = GeneralUtility.indicesToBitmask(indices , alarmHandler.dwAlarmOutMask);
                if (indices.length > 0) {
                    alarmHandler.abAlarmOutMask = true;
                }
                showAlarmOutChannels(indices);
                break;

            case 110:
                // refreshAlarmView then rebuilds this label from the same index.
                alarmInText.setText(alarmInNames[indexOfAlarmIn]);
                alarmInChannelIndex = indexOfAlarmIn;
                refreshAlarmView(selectedAlarmIn, alarmInChannelIndex);
                break;

            case 109:
                alarmHandler.dwRecordMask = GeneralUtility.indicesToBitmask(indices , alarmHandler.dwRecordMask);
                if (indices.length > 0) {
                    alarmHandler.abRecordMask = true;
                }
                showRecordChannels(indices);
                break;

                case 112:
                    alarmHandler.dwSnapshot = GeneralUtility.indicesToBitmask(indices , alarmHandler.dwSnapshot);
                    if (indices.length > 0) {
                        alarmHandler.abSnapshot = true;
                    }
                    showSnapChannels(indices);
                    break;
        }
    }

    @Override
    public void handleMessege(Message msg) {
        // Messages can still arrive after the fragment leaves its activity, so they are dropped here.
        if(!isAdded()) {
            return;
        }
        switch (msg.what) {
            case 100:
                int alarmInIndex = msg.arg1;
                int alarmInChannel = msg.arg2;
                refreshAlarmView(alarmInIndex, alarmInChannel);
                break;
            case 101:
                updateChannelVisibility();
                break;
            default:
                break;
        }
    }
    /**
     * Without a device it only shows a toast, so the names stay unbuilt and nothing is displayed.
     * Otherwise it builds every name array before requestAlarmConfig, because refreshAlarmView
     * reads them.
     */
    private void loadChannelData() {
        if (null == deviceHandle) {
            showToast(R.string.common_msg_connect_timeout);
            return;
        } else {
            if (alarmInCount > 1) {
                multiAlarmIn = true;
            } else {
                multiAlarmIn = false;
            }
            mHandler.sendEmptyMessage(101);
            // One-based output numbers, for example {1, 2, 3} for three outputs.
            int [] alarmOutChannels = new int [alarmOutCount];
            for (int i = 0; i < alarmOutCount; i++) {
                alarmOutChannels [i] = i + 1;
            }
            buildAlarmInNames(alarmInCount);
            buildAlarmOutNames(alarmOutChannels);
            recordChannelNames = (ChannelManager.getInstance().getChannelNames(deviceId)).toArray(new String[0]);
            // The first display uses the configuration passed in the arguments, with no request to
            // the device.
            requestAlarmConfig(0, 0, true);
        }
    }

    @Override
    public void onConfigLoaded(int result, LoginHandle handle, Integer alarmIn, Integer index, CFG_NETALARMIN_INFO info) {
        hideProgressDialog();
        // A result of 0 means success. The display keeps the fragment's own selectedAlarmIn
        // and alarmInChannelIndex rather than the alarmIn and index arguments.
        if (result == 0) {
            netAlarmInfo = info;
            if(!netAlarmInfo.stuEventHandler.abFlashEn) {
                flashLightEnabled = false;
            }
            Message msg = new Message();
            if (selectedAlarmIn == -1) {
                selectedAlarmIn = 0;
            }
            msg.what = 100;
            msg.arg1 = selectedAlarmIn;
            msg.arg2 = alarmInChannelIndex;
            mHandler.sendMessage(msg);
        } else {
            showToast(R.string.common_msg_get_cfg_failed);
        }
    }

    @Override
    public void onConfigSaved(int result) {
        hideProgressDialog();
        // A result of 0 means the save succeeded.
        if (result == 0) {
            showToast(R.string.common_msg_save_cfg_success);
        } else {
            showToast(R.string.common_msg_save_cfg_failed);
        }
    }
	
	@Override
	protected View onCreateChildView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.alarm_motion_config, container, false);
        initArguments();
        return view;
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        loadChannelData();
        initViews(view);
        IntentFilter filter = new IntentFilter();
        filter.addAction("disconnect");
        disconnectReceiver = new DisconnectReceiver(this);
        getActivity().registerReceiver(disconnectReceiver, filter);
        return view;
    }

	@Override
    public void onDestroy() {
        cleanup();
        super.onDestroy();
    }
	@Override
    public void onPause() {
        synchronized (stateLock) {
            state = PauseResumeState.Pause;
        }
        super.onPause();
    }
	@Override
    public void onResume() {
        synchronized (stateLock) {
            state = PauseResumeState.Resume;
            if (disconnected) {
                showStateOnUiThread(R.string.dev_state_disconnected, true);
            }
        }
        ConfigManager.getInstance().setCallback(this);
        super.onResume();
    }
}
