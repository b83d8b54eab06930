/*
 * Drives a settings screen for one local alarm input of a device. The input's CFG_ALARMIN_INFO and
 * the device counts arrive in the fragment arguments, and each field is rendered into toggle
 * images and text rows. The user edits them through child fragments (channel chooser, delay
 * setting, schedule view) added to the right_fragment container. Edits are written straight into
 * the shared alarmInfo object, while toggle states are read back from image tags only when
 * saveConfig runs. ConfigManager performs loads and saves and reports back through the
 * ConfigListener callbacks. View updates go through mHandler messages that are ignored once the
 * fragment is no longer added.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmmotion;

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

import com.company.NetSDK.CFG_ALARMIN_INFO;
import com.company.NetSDK.CFG_ALARM_MSG_HANDLE;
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
import com.mm.buss.config.ConfigListener;
import com.mm.buss.config.ConfigManager;
import com.mm.common.baseClass.BaseFragment;
import com.mm.logic.utility.GeneralUtility;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Settings live in alarmInfo and in the "on"/"off" tags of the toggle images; the text rows only
 * mirror them.
 */
public class AlarmMotionFragment extends BaseFragment implements ConfigListener {

    private TextView channelText;
    private TextView alarmInText;
    private TextView detectText;
    private TextView dejitterText;
    private TextView flashlightDelayText;
    private TextView recordChannelText;
    private TextView recordDelayText;
    private TextView alarmOutDelayText;
    private TextView alarmOutChannelText;
    private TextView snapChannelText;
    ImageView startupImage;
    ImageView sensorImage;
    ImageView flashlightImage;
    ImageView alarmOutImage;
    ImageView recordImage;
    ImageView snapImage;
    private String[] alarmInNames;
    private String[] channelNames;
    private String[] alarmOutNames;
    private View startupLayout;
    private View detailLayout;
    private View channelLayout;
    private View recordChannelLayout;
    View detailParent;
    private View recordDelayLayout;
    private View alarmInLayout;
    private View detectLayout;
    private View dejitterLayout;
    private View sensorLayout;
    private View flashlightLayout;
    private View flashlightDelayLayout;
    private View recordLayout;
    private View alarmOutLayout;
    private View alarmOutDelayLayout;
    private View alarmOutChannelLayout;
    private View snapLayout;
    private View snapChannelChooseLayout;
    private ImageView detailImage;

    private Animation hideAnimation;
    private Animation showAnimation;

    /**
     * MESSAGE_SET_UI carries the alarm-in channel in arg1 and the alarm input index in arg2 for
     * updateViews; MESSAGE_UPDATE_VIEWS only applies updateLayoutVisibility.
     */
    private final static int MESSAGE_SET_UI = 100;
    private final static int MESSAGE_UPDATE_VIEWS = 101;
    /**
     * Recomputed in initAlarmInfo: true only when alarmInCount is greater than one.
     */
    private boolean hasMultiAlarmIn = true;
    /**
     * Channel whose configuration is loaded and saved; changed through request code 108.
     */
    private int channelIndex = 0;
    /**
     * Alarm input shown in the alarm-in row; changed through request code 110 without reloading
     * alarmInfo.
     */
    private int alarmInIndex = 0;
    private Integer alarmInCount = 0;
    private Integer alarmOutCount = 0;
    /**
     * Cleared when a loaded handler reports abFlashEn false; once false, updateViews hides both
     * flash rows and nothing shows them again.
     */
    private boolean flashLightEnabled = true;
    private int deviceId;
    private AlarmConfigHelper helper;
    private Fragment targetFragment;
    private DisconnectReceiver receiver;
    private DeviceInfo deviceInfo;

    boolean disconnected = false;// 是否异常退出，用于onResume中判断，如果已退出，显示dialog
    /**
     * One-byte array used only as the monitor guarding pauseState and the disconnected check.
     */
    byte[] lock = new byte[1];// 进出状态锁
    PauseResumeState pauseState;// 标识进出状态

    int dvrType;// 设备类型

    /**
     * The target is kept so closeFragment can ask a TeleConfigListFragment to refresh; the caller
     * must still set arguments, since initData reads them all.
     */
    public static AlarmMotionFragment newInstance(Fragment targetFragment) {
        AlarmMotionFragment fragment = new AlarmMotionFragment();
        fragment.targetFragment = targetFragment;
        return fragment;
    }

    /**
     * Defaults apply when a key is absent: deviceId -1, counts 0, flash enabled. alarmMotionInfo
     * must be present, because loadConfig and updateViews dereference alarmInfo.
     */
    private void initData() {
        helper = new AlarmConfigHelper();
        flashLightEnabled = getArguments().getBoolean("flashLightInfo", true);
        deviceId = getArguments().getInt("deviceId", -1);
        dvrType = getArguments().getInt("dvrType", 0);
        alarmInCount = getArguments().getInt("alarmInCount", 0);
        alarmOutCount = getArguments().getInt("alarmOutCount", 0);
        alarmInfo = (CFG_ALARMIN_INFO) getArguments().getSerializable("alarmMotionInfo");
        deviceInfo = DeviceManager.getInstance()
                .getDevice(deviceId);

        showAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_top_in2);
        hideAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_top_out2);
        // The hide animation gets a listener so the detail panel is dealt with when the slide-out
        // ends, not when it starts.
        hideAnimation.setAnimationListener(new AnimationEndHideListener(this));
    }

    /**
     * Example: count 3 gives the remote_alarm_in text followed by " 01", " 02" and " 03"; count 0
     * gives an empty array.
     */
    private void setAlarmInNames(int count) {
        String text = getString(R.string.remote_alarm_in);
        alarmInNames = new String[count];
        for (int i = 0; i < count; i++) {
            String name = text + String.format(Locale.US, " %02d", i + 1);
            alarmInNames[i] = name;
        }
    }

    /**
     * Flattens the 7 by 6 schedule grid row by row into 42 strings of the form "mask
     * HH:MM:SS-HH:MM:SS". For example, mask 1 from 08:00:00 to 17:30:00 becomes "1
     * 08:00:00-17:30:00". parseTimeSection reads this exact format back, so the two must change
     * together.
     */
    final void openDetectShow() {
        ArrayList<String> timeList = new ArrayList<String>();
        CFG_TIME_SECTION[][] timeSection = alarmInfo.stuTimeSection;
        for (int i = 0; i < 7; i++) {
            for (int j = 0; j < 6; j++) {
                String sec = String.format(Locale.US, "%d %02d:%02d:%02d-%02d:%02d:%02d", timeSection[i][j].dwRecordMask, timeSection[i][j].nBeginHour, timeSection[i][j].nBeginMin, timeSection[i][j].nBeginSec, timeSection[i][j].nEndHour, timeSection[i][j].nEndMin, timeSection[i][j].nEndSec);
                timeList.add(sec);
            }
        }

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("time", timeList);
        Fragment fragment = DetectShowFragment.newInstance(this);
        fragment.setArguments(bundle);
        addFragment(fragment);
    }

    /**
     * Packs the current delay, allowed range and title for DelaySettingFragment. The index is one
     * of the latch codes 103 to 106 that setLatchDelay understands.
     */
    void showDelaySetting(int type, int delayInSecond, int min, int max, String configTitle) {
        Bundle bundle = new Bundle();
        bundle.putInt("delay", delayInSecond);
        bundle.putInt("min", min);
        bundle.putInt("max", max);
        bundle.putString("configTitle", configTitle);
        bundle.putInt("index", type);// 哪个请求设置
        Fragment fragment = DelaySettingFragment.newInstance(this);
        fragment.setArguments(bundle);
        addFragment(fragment);
    }

    /**
     * Writes a chosen delay into both the row text and the handler. Example: type 105 with value
     * 10 shows 10 plus the seconds suffix and sets nRecordLatch to 10. Codes outside 103 to 106
     * change nothing.
     */
    public void setLatchDelay(int type, int value) {
        CFG_ALARM_MSG_HANDLE handler = alarmInfo.stuEventHandler;
        String sec = getString(R.string.remote_second);
        switch (type) {
            case 103:
                dejitterText.setText(value + sec);
                handler.nEventLatch = value;
                break;
            case 104:
                flashlightDelayText.setText(value + sec);
                handler.nFlashLatch = value;
                break;
            case 105:
                recordDelayText.setText(value + sec);
                handler.nRecordLatch = value;
                break;
            case 106:
                alarmOutDelayText.setText(value + sec);
                handler.nAlarmOutLatch = value;
                break;
            default:
                break;
        }
    }

    /**
     * On first load the configuration already came in the arguments, so no device request is made
     * and the UI update is queued directly, with index -1 mapped to channel 0. Otherwise a wait
     * dialog is shown, ConfigManager fetches the channel's configuration, and the refresh happens
     * in onAlarmInConfigLoaded.
     */
    private void loadConfig(int index, int alarmIn, boolean firstLoad) {
        if (firstLoad) {
            if (!alarmInfo.stuEventHandler.abFlashEn) {
                flashLightEnabled = false;
            }
            Message msg = new Message();
            int channel = index;
            if (index == -1) {
                channel = 0;
            }
            msg.what = MESSAGE_SET_UI;
            msg.arg1 = channel;
            msg.arg2 = alarmIn;
            mHandler.sendMessage(msg);

        } else {
            showProgressDialog(R.string.common_msg_wait, false);
            ConfigManager.getInstance().loadAlarmInConfig(deviceInfo, index);
        }
    }

    /**
     * Posts to the UI thread so it can be called from any thread.
     */
    void showErrorDialog(int msg, boolean isKnown) {
        getActivity().runOnUiThread(new ErrorDialogRunnable(this, msg, isKnown));
    }

    /**
     * Binds every row and attaches its listener. Relies on initAlarmInfo having run first, since
     * channelNames is read at the end.
     */
    private void initViews(View view) {
        TextView title = (TextView) view.findViewById(R.id.title_center);
        title.setText(R.string.remote_type_alarm_local);

        ImageView backImage = (ImageView) view.findViewById(R.id.title_left_image);
        backImage.setBackgroundResource(R.drawable.title_btn_back);
        backImage.setOnClickListener(new BackClickListener(this));

        ImageView rightImage = (ImageView) view.findViewById(R.id.title_right_image);
        rightImage.setBackgroundResource(R.drawable.title_save_btn);
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setOnClickListener(new SaveClickListener(this));

        channelText = (TextView) view.findViewById(R.id.alarm_channel);
        channelLayout = view.findViewById(R.id.alarm_channel_layout);
        channelLayout.setOnClickListener(new RequestCode108ClickListener(this));

        startupImage = (ImageView) view.findViewById(R.id.alarm_startup);
        startupLayout = view.findViewById(R.id.alarm_startup_layout);
        startupLayout.setOnClickListener(new StartupSwitchClickListener(this));

        detailImage = (ImageView) view.findViewById(R.id.alarm_detail);
        detailLayout = view.findViewById(R.id.alarm_detail_layout);
        detailLayout.setOnClickListener(new DetailToggleClickListener(this));
        detailParent = view.findViewById(R.id.alarm_detail_parent);

        alarmInText = (TextView) view.findViewById(R.id.alarm_in);
        alarmInLayout = view.findViewById(R.id.alarm_in_layout);
        alarmInLayout.setOnClickListener(new RequestCode110ClickListener(this));

        detectText = (TextView) view.findViewById(R.id.alarm_detect);
        detectLayout = view.findViewById(R.id.alarm_detect_layout);
        detectLayout.setOnClickListener(new DetectClickListener(this));

        dejitterText = (TextView) view.findViewById(R.id.alarm_dejitter);
        dejitterLayout = view.findViewById(R.id.alarm_dejitter_layout);
        dejitterLayout.setOnClickListener(new DejitterDelayClickListener(this));

        sensorImage = (ImageView) view.findViewById(R.id.alarm_sensor);
        sensorLayout = view.findViewById(R.id.alarm_sensor_layout);
        sensorLayout.setOnClickListener(new SensorSwitchClickListener(this));

        flashlightImage = (ImageView) view.findViewById(R.id.alarm_flash_light);
        flashlightLayout = view.findViewById(R.id.alarm_flashlight_layout);
        flashlightLayout.setOnClickListener(new FlashLightSwitchClickListener(this));

        flashlightDelayText = (TextView) view.findViewById(R.id.alarm_flashlight_delay);
        flashlightDelayLayout = view.findViewById(R.id.alarm_flashlight_delay_layout);
        flashlightDelayLayout.setOnClickListener(new FlashLatchDelayClickListener(this));

        recordImage = (ImageView) view.findViewById(R.id.alarm_record);
        recordLayout = view.findViewById(R.id.alarm_record_layout);
        recordLayout.setOnClickListener(new RecordSwitchClickListener(this));

        recordDelayText = (TextView) view.findViewById(R.id.alarm_record_delay);
        recordDelayLayout = view.findViewById(R.id.alarm_record_delay_layout);
        recordDelayLayout.setOnClickListener(new RecordLatchDelayClickListener(this));

        recordChannelText = (TextView) view.findViewById(R.id.alarm_record_channel);
        recordChannelLayout = view.findViewById(R.id.alarm_record_channel_layout);
        recordChannelLayout.setOnClickListener(new RequestCode109ClickListener(this));

        alarmOutImage = (ImageView) view.findViewById(R.id.alarm_alarmout);
        alarmOutLayout = view.findViewById(R.id.alarm_alarmout_layout);
        alarmOutLayout.setOnClickListener(new AlarmOutSwitchClickListener(this));

        alarmOutDelayText = (TextView) view.findViewById(R.id.alarm_alarmout_delay);
        alarmOutDelayLayout = view.findViewById(R.id.alarm_alarmout_delay_layout);
        alarmOutDelayLayout.setOnClickListener(new AlarmOutLatchDelayClickListener(this));

        alarmOutChannelText = (TextView) view.findViewById(R.id.alarm_alarmout_channel);
        alarmOutChannelLayout = view.findViewById(R.id.alarm_alarmout_channel_layout);
        alarmOutChannelLayout.setOnClickListener(new RequestCode111ClickListener(this));

        snapImage = (ImageView) view.findViewById(R.id.alarm_alarmout_snap);
        snapChannelText = (TextView) view.findViewById(R.id.snap_channel);
        snapLayout = view.findViewById(R.id.alarm_alarmout_snap_layout);
        snapLayout.setOnClickListener(new SnapSwitchClickListener(this));

        snapChannelChooseLayout = view.findViewById(R.id.alarm_alarmout_snap_channel_choose_layout);
        snapChannelChooseLayout.setOnClickListener(new RequestCode112ClickListener(this));

        // 设备为空时通道名未加载
        if (channelNames != null && channelNames.length == 1) {
            // With a single channel there is nothing to choose for snapshots, so the chooser row
            // is hidden.
            snapChannelChooseLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Flips the tag between "off" and "on" and keeps the selected state matching; any tag other
     * than "off" turns the toggle off. The image must already carry a tag, which setToggle gives
     * it in updateViews.
     */
    void toggleImage(ImageView imageView) {
        Object tag = imageView.getTag();
        if (tag.equals("off")) {
            imageView.setTag("on");
            imageView.setSelected(true);
        } else {
            imageView.setTag("off");
            imageView.setSelected(false);
        }
    }

    private void setToggle(ImageView imageView, boolean enable) {
        if (enable) {
            imageView.setTag("on");
            imageView.setSelected(true);
        } else {
            imageView.setTag("off");
            imageView.setSelected(false);
        }
    }

    /**
     * Splits on the space for the mask, then on "-" and ":" for the begin and end fields. Example:
     * "1 08:00:00-17:30:00" sets mask 1, begin 8:0:0 and end 17:30:0. A string not in that form
     * throws from array indexing or Integer.parseInt.
     */
    private void parseTimeSection(String timeStr, CFG_TIME_SECTION timeSection) {
        String[] timeSecLeadAndDate = timeStr.split(" ");
        timeSection.dwRecordMask = Integer.parseInt(timeSecLeadAndDate[0]);

        String[] time = timeSecLeadAndDate[1].split("-");
        String[] startTime = time[0].split(":");
        String[] endTime = time[1].split(":");

        timeSection.nBeginHour = Integer.parseInt(startTime[0]);
        timeSection.nBeginMin = Integer.parseInt(startTime[1]);
        timeSection.nBeginSec = Integer.parseInt(startTime[2]);
        timeSection.nEndHour = Integer.parseInt(endTime[0]);
        timeSection.nEndMin = Integer.parseInt(endTime[1]);
        timeSection.nEndSec = Integer.parseInt(endTime[2]);
    }

    /**
     * Joins the channel names for the given indexes, each followed by a space, and skips indexes
     * beyond the known names. Example: indexes {0, 2} with three names give "name0 name2 ".
     */
    private void setRecordChannelText(int[] channelIndexes) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < channelIndexes.length; i++) {
            int index = channelIndexes[i];
            if (index < channelNames.length) {
                sb.append(channelNames[index] + " ");
            }
        }
        recordChannelText.setText(sb.toString());
    }

    /**
     * Same joining as setRecordChannelText, applied to the snapshot row.
     */
    private void setSnapChannelText(int[] channelIndexes) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < channelIndexes.length; i++) {
            int index = channelIndexes[i];
            if (index < channelNames.length) {
                sb.append(channelNames[index] + " ");
            }
        }
        snapChannelText.setText(sb.toString());
    }

    /**
     * Alarm-out names are built from these indexes if none exist yet. When that still leaves them
     * null (no indexes), the row text is left unchanged.
     */
    private void setAlarmOutChannelText(int[] channelIndexes) {
        if (alarmOutNames == null) {
            buildAlarmOutNames(channelIndexes);
        }
        if (alarmOutNames == null) {
            return;
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < channelIndexes.length; i++) {
            int index = channelIndexes[i];
            if (index < alarmOutNames.length) {
                sb.append(alarmOutNames[index] + " ");
            }
        }
        alarmOutChannelText.setText(sb.toString());
    }

    /**
     * With a single alarm input the per-channel rows are hidden. The record delay row takes the
     * last-item background because the record channel row below it is gone.
     */
    private void updateLayoutVisibility() {
        if (!hasMultiAlarmIn) {
            channelLayout.setVisibility(View.GONE);
            recordChannelLayout.setVisibility(View.GONE);
            recordDelayLayout.setBackgroundResource(R.drawable.table_last_item);
            alarmOutChannelLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Showing makes the panel visible before the slide-in animation starts. Hiding only starts
     * hideAnimation and leaves the end of it to the listener attached in initData.
     */
    final void toggleDetail() {
        Object tag = detailImage.getTag();
        if (tag.equals("off")) {
            detailImage.setTag("on");
            detailImage.setSelected(true);
            detailParent.setVisibility(View.VISIBLE);
            detailParent.startAnimation(showAnimation);
        } else {
            detailImage.setTag("off");
            detailImage.setSelected(false);
            detailParent.startAnimation(hideAnimation);
        }
    }

    /**
     * Renders alarmInfo into every row; channelIndex must be a valid index into alarmInNames.
     * nAlarmType 1 shows the sensor toggle as on, and saveConfig writes 1 or 0 back. Each mask is
     * expanded to an index list with bitmaskToIndices before names are looked up.
     */
    private void updateViews(int channelIndex, int alarmInIndex) {
        CFG_ALARM_MSG_HANDLE handler = alarmInfo.stuEventHandler;
        channelText.setText(alarmInNames[channelIndex]);
        setToggle(startupImage, alarmInfo.bEnable);
        alarmInText.setText(getString(R.string.remote_alarm_in) + String.format(Locale.US, " %02d", alarmInIndex + 1));

        String sec = getString(R.string.remote_second);
        detectText.setText("");
        dejitterText.setText(handler.nEventLatch + sec);
        boolean isSensorEnabled = alarmInfo.nAlarmType == 1;
        setToggle(sensorImage, isSensorEnabled);

        setToggle(flashlightImage, handler.bFlashEnable);
        if (flashLightEnabled) {
            flashlightDelayText.setText(handler.nFlashLatch + sec);
        } else {
            flashlightLayout.setVisibility(View.GONE);
            flashlightDelayLayout.setVisibility(View.GONE);
        }

        setToggle(recordImage, handler.bRecordEnable);
        recordDelayText.setText(handler.nRecordLatch + sec);
        int[] indexes = GeneralUtility.bitmaskToIndices(handler.dwRecordMask);
        setRecordChannelText(indexes);

        setToggle(alarmOutImage, handler.bAlarmOutEn);
        alarmOutDelayText.setText(handler.nAlarmOutLatch + sec);
        indexes = GeneralUtility.bitmaskToIndices(handler.dwAlarmOutMask);
        setAlarmOutChannelText(indexes);

        indexes = GeneralUtility.bitmaskToIndices(handler.dwSnapshot);
        setSnapChannelText(indexes);
        setToggle(snapImage, handler.bSnapshotEn);
    }

    /**
     * Expects at least 42 strings in the order openDetectShow produced. Day i, slot j reads
     * element i * 6 + j, so day 2, slot 3 reads element 15. Parsed values overwrite alarmInfo's
     * schedule in place and reach the device only through saveConfig.
     */
    private void parseTimeSections(ArrayList<String> times) {
        CFG_TIME_SECTION[][] timeSection = alarmInfo.stuTimeSection;
        for (int i = 0; i < 7; i++) {
            for (int j = 0; j < 6; j++) {
                String timeStr = times.get(i * 6 + j);
                parseTimeSection(timeStr, timeSection[i][j]);
            }
        }
    }

    /**
     * Names each output with the fun_alarm_out text plus the index value itself as two digits.
     * initAlarmInfo passes 1-based indexes, so 3 outputs yield suffixes " 01", " 02" and " 03". An
     * empty array leaves the existing names untouched.
     */
    private void buildAlarmOutNames(int[] indexes) {
        int length = indexes.length;
        if (length > 0) {
            String alarmOut = getString(R.string.fun_alarm_out);
            alarmOutNames = new String[length];
            for (int i = 0; i < length; i++) {
                String name = alarmOut + String.format(Locale.US, " %02d", indexes[i]);
                alarmOutNames[i] = name;
            }
        }
    }

    /**
     * Records this class name on the back stack, so popping returns here. commitAllowingStateLoss
     * avoids the exception a normal commit throws after state has been saved.
     */
    private void addFragment(Fragment fragment) {
        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.right_fragment, fragment);
        transaction.addToBackStack(AlarmMotionFragment.class.getName());
        transaction.commitAllowingStateLoss();
    }

    /**
     * 显示通道选择
     *
     * @param configType 所属配置项
     */
    void showChannelChooser(int configType) {
        // Codes 108 and 110 ask for a single choice (type 100) among alarm input names,
        // preselecting the current index. Codes 109 and 112 offer device channel names with the
        // current record or snapshot mask, and 111 offers alarm output names with the alarm-out
        // mask. Any other code sends null arrays. onChannelChosen switches on the same code.
        int[] useful = null;
        String[] channelNames = null;
        Bundle bundle = new Bundle();
        CFG_ALARM_MSG_HANDLE handler = alarmInfo.stuEventHandler;
        switch (configType) {
            case 108:
                bundle.putInt("type", 100);
                channelNames = alarmInNames;
                useful = new int[]{channelIndex};
                break;
            case 109:
                channelNames = this.channelNames;
                useful = GeneralUtility.bitmaskToIndices(handler.dwRecordMask);
                break;
            case 110:
                bundle.putInt("type", 100);
                channelNames = alarmInNames;
                useful = new int[]{alarmInIndex};
                break;
            case 111:
                channelNames = this.alarmOutNames;
                useful = GeneralUtility.bitmaskToIndices(handler.dwAlarmOutMask);
                break;
            case 112:
                channelNames = this.channelNames;
                useful = GeneralUtility.bitmaskToIndices(handler.dwSnapshot);
                break;
            default:
                break;
        }
        bundle.putIntArray("usefulChannel", useful);
        bundle.putStringArray("channelNames", channelNames);
        bundle.putInt("requestCode", configType);
        Fragment fragment = ChannelChooseFragment.newInstance(this);
        fragment.setArguments(bundle);
        addFragment(fragment);
    }

    /**
     * Needs initData to have set deviceInfo and the counts. A missing device shows a timeout toast
     * and stops before any names are built, leaving channelNames null for initViews.
     */
    private void initAlarmInfo() {
        // 设备信息为空处理
        if (deviceInfo == null) {
            showToast(R.string.common_msg_connect_timeout);
            return;
        }
        if (alarmInCount > 1) {
            hasMultiAlarmIn = true;
        } else {
            hasMultiAlarmIn = false;
        }
        // Queued rather than applied here, because onCreateView binds the views only after this
        // method returns.
        mHandler.sendEmptyMessage(MESSAGE_UPDATE_VIEWS);

        // Output indexes are 1-based, so three outputs give {1, 2, 3}.
        int[] alarmOutIndexes = new int[alarmOutCount];
        for (int i = 0; i < alarmOutCount; i++) {
            alarmOutIndexes[i] = i + 1;
        }
        setAlarmInNames(alarmInCount);
        buildAlarmOutNames(alarmOutIndexes);
        channelNames = ChannelManager.getInstance()
                .getChannelNames(deviceId)
                .toArray(new String[0]);
        // The first load reuses the argument configuration for channel 0 and alarm input 0.
        loadConfig(0, 0, true);
    }

    /**
     * Copies the toggle tags into alarmInfo; setLatchDelay, onChannelChosen and setTimeSections
     * have already written latch values, masks and schedule there. onConfigSaved hides the wait
     * dialog when the result comes back.
     */
    final void saveConfig() {
        showProgressDialog(R.string.common_msg_wait, false);
        CFG_ALARM_MSG_HANDLE handler = alarmInfo.stuEventHandler;
        alarmInfo.bEnable = startupImage.getTag().equals("on");
        alarmInfo.nAlarmType = sensorImage.getTag().equals("on") ? 1 : 0;
        handler.bFlashEnable = flashlightImage.getTag().equals("on");
        handler.bRecordEnable = recordImage.getTag().equals("on");
        handler.bAlarmOutEn = alarmOutImage.getTag().equals("on");
        handler.bSnapshotEn = snapImage.getTag().equals("on");
        ConfigManager.getInstance().saveAlarmInConfig(deviceInfo, channelIndex, alarmInfo);
    }

    /**
     * Releases the helper and the receiver first, then refreshes a TeleConfigListFragment target
     * before popping this fragment off the back stack.
     */
    final void closeFragment() {
        release();
        if (targetFragment != null && targetFragment instanceof TeleConfigListFragment) {
            ((TeleConfigListFragment) targetFragment).refresh();
        }
        FragmentManager manager = getFragmentManager();
        manager.popBackStack();
    }

    private void clearState() {
    }

    private void release() {
        helper.release();
        clearState();
        unregisterDisconnectReceiver();
    }

    /**
     * Nulling the field makes a second call, from closeFragment and then onDestroy, do nothing.
     */
    final void unregisterDisconnectReceiver() {
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public void onAlarmInConfigLoaded(int result,
                                    LoginHandle loginHandle,
                                    Integer first,
                                    Integer second,
                                    CFG_ALARMIN_INFO info) {
        // Result 0 means success: the fetched info replaces alarmInfo, and the UI is re-rendered
        // for the current channel and alarm input. Any other result keeps the previous
        // configuration and shows a failure toast.
        hideProgressDialog();
        if (result == 0) {
            this.alarmInfo = info;

            if (!this.alarmInfo.stuEventHandler.abFlashEn) {
                flashLightEnabled = false;
            }
            Message msg = new Message();
            if (channelIndex == -1) {
                channelIndex = 0;
            }
            msg.what = MESSAGE_SET_UI;
            msg.arg1 = channelIndex;
            msg.arg2 = alarmInIndex;
            mHandler.sendMessage(msg);

        } else {
            showToast(R.string.common_msg_get_cfg_failed);
        }
    }

    /**
     * The in-memory configuration that every edit writes into and saveConfig sends; it is replaced
     * whenever a channel's configuration loads successfully.
     */
    CFG_ALARMIN_INFO alarmInfo;

    /**
     * Handles results keyed by the code showChannelChooser sent. Mask codes 109, 111 and 112
     * convert the chosen indexes with indicesToBitmask, passing the old mask, and set the matching
     * present flag only when something was chosen.
     */
    public void onChannelChosen(int requestCode, int[] channels, int selected) {
        CFG_ALARM_MSG_HANDLE handler = alarmInfo.stuEventHandler;
        switch (requestCode) {
            case 108:// 通道选择 alarm in channel
                // Reloads from the device; on success the loaded configuration replaces alarmInfo,
                // dropping unsaved edits.
                channelIndex = selected;
                loadConfig(channelIndex, alarmInIndex, false);
                break;
            case 109:// 通道选择 record channel
                handler.dwRecordMask = GeneralUtility.indicesToBitmask(channels, handler.dwRecordMask);
                if (channels.length > 0) {
                    handler.abRecordMask = true;
                }
                setRecordChannelText(channels);
                break;
            case 110:// 通道选择 alarm in
                // Only the index and the rows change; the same alarmInfo is rendered for the new
                // input.
                alarmInText.setText(alarmInNames[selected]);
                alarmInIndex = selected;
                updateViews(channelIndex, alarmInIndex);
                break;
            case 111:// 通道选择 alarm out
                handler.dwAlarmOutMask = GeneralUtility.indicesToBitmask(channels, handler.dwAlarmOutMask);
                if (channels.length > 0) {
                    handler.abAlarmOutMask = true;
                }
                setAlarmOutChannelText(channels);
                break;
            case 112:// 通道选择 snap channel
                handler.dwSnapshot = GeneralUtility.indicesToBitmask(channels, handler.dwSnapshot);
                if (channels.length > 0) {
                    handler.abSnapshot = true;
                }
                setSnapChannelText(channels);
                break;
            default:
                break;
        }
    }

    /**
     * Applies edited schedule strings to alarmInfo; parseTimeSections states the required order.
     */
    public void setTimeSections(ArrayList<String> times) {
        parseTimeSections(times);
    }

    @Override
    public void onConfigSaved(int result) {
        hideProgressDialog();
        if (result == 0) {
            showToast(R.string.common_msg_save_cfg_success);
        } else {
            showToast(R.string.common_msg_save_cfg_failed);
        }
    }

    @Override
    public void handleMessege(Message message) {
        int what = message.what;
        if (!isAdded()) {
            return;
        }
        switch (what) {
            case MESSAGE_SET_UI:
                int arg1 = message.arg1;
                int arg2 = message.arg2;
                updateViews(arg1, arg2);
                break;
            case MESSAGE_UPDATE_VIEWS:
                updateLayoutVisibility();
                break;
            default:
                break;
        }
    }

    @Override
    protected View onCreateChildView(LayoutInflater initHolder, ViewGroup container, Bundle savedInstanceState) {
        View view = initHolder.inflate(R.layout.alarm_motion_config, container, false);
        // Fills the argument fields and animations that initAlarmInfo, updateViews and
        // toggleDetail depend on.
        initData();
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: initAlarmInfo builds channelNames before initViews reads it. The receiver
        // listens for the "disconnect" action and is unregistered by release.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initAlarmInfo();
        initViews(view);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("disconnect");
        receiver = new DisconnectReceiver(this);
        getActivity().registerReceiver(receiver, intentFilter);
        return view;
    }

    @Override
    public void onDestroy() {
        release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Set under lock so the pause state and the disconnected flag are read consistently in
        // onResume.
        synchronized (lock) {
            pauseState = PauseResumeState.Pause;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // A disconnect flagged while the screen was away is reported now. The listener is set on
        // every resume so ConfigManager results reach this fragment.
        synchronized (lock) {
            pauseState = PauseResumeState.Resume;
            if (disconnected) {
                showErrorDialog(R.string.dev_state_disconnected, true);
            }
        }
        ConfigManager.getInstance().setListener(this);
        super.onResume();
    }
}
