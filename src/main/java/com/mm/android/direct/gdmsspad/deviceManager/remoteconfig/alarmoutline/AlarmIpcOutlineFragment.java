/*
 * Lets the user view and edit one device's alarm-event settings, held in a
 * CFG_NET_MONITOR_ABORT_INFO. These are an enable switch and, in its stuEventHandler, flash,
 * record, alarm-out and snapshot switches, their latch delays, channel masks and a weekly time
 * table. The starting config comes in the fragment arguments and is drawn through a handler
 * message. Picking another channel asks ConfigService for that channel's config, which returns in
 * onConfigResult and replaces netInfo. The public callbacks onChannelSelected, onAlarmLatchChanged
 * and setTimeSections write chosen values straight into netInfo. Switch states live in ImageView
 * tags "on"/"off" and are copied into netInfo only in saveConfig, whose outcome arrives in
 * onSaveResult.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutline;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.company.NetSDK.CFG_ALARM_MSG_HANDLE;
import com.company.NetSDK.CFG_NET_MONITOR_ABORT_INFO;
import com.company.NetSDK.CFG_TIME_SECTION;
import com.mm.Component.Login.LoginHandle;
import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.ChannelChooseFragment;
import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.DelaySettingFragment;
import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.DetectShowFragment;
import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.TeleConfigListFragment;
import com.mm.android.direct.nmsshdlite.R;
import com.mm.device.AlarmConfigHelper;
import com.mm.device.ChannelManager;
import com.mm.device.DeviceInfo;
import com.mm.device.DeviceManager;
import com.mm.buss.config.ConfigResultListener;
import com.mm.buss.config.ConfigService;
import com.mm.common.baseClass.BaseFragment;
import com.mm.logic.utility.GeneralUtility;

import java.util.ArrayList;
import java.util.Locale;

public class AlarmIpcOutlineFragment extends BaseFragment implements ConfigResultListener {
    private int deviceId;
    private AlarmConfigHelper ipcManager;
    private DeviceInfo loginInfo;
    private String[] alarmInNames;
    private String[] alarmOutNames;
    private String[] channelNames;
    /**
     * True when the device has more than one alarm input; loadConfig sets it, and when false
     * updateLayoutVisibility hides the per-channel rows.
     */
    private boolean alarmInMulti = true;
    /**
     * Channel whose config is shown and saved; choosing another one through the channel-switch
     * chooser also fetches that channel's config.
     */
    private int channelIndex = 0;
    /**
     * Alarm input picked in the chooser; it changes only labels and the chooser's preselection,
     * and no config is fetched for it.
     */
    private int alarmInIndex = 0;
    private Integer alarmInCount = 0;
    private Integer alarmOutCount = 0;
    private View startupLayout;
    private View channelLayout;
    private View alarmInLayout;
    private ImageView detailIcon;
    private View detailLayout;
    View detailParent;
    private Animation showAnim;
    private Animation hideAnim;
    private TextView channelText;
    ImageView startupIcon;
    /**
     * Starts from the arguments and is cleared, never set back, whenever a loaded config has
     * abFlashEn false; refreshAlarmViews then hides both flash rows.
     */
    private boolean flashLightSupported = true;
    private TextView alarmInText;
    private View detectLayout;
    private TextView detectText;
    private View dejitterLayout;
    private TextView dejitterText;
    private View sensorLayout;
    ImageView sensorIcon;
    private View flashLightLayout;
    ImageView flashLightIcon;
    private View flashLightDelayLayout;
    private TextView flashLightDelayText;
    private View recordLayout;
    ImageView recordIcon;
    private View recordDelayLayout;
    private TextView recordDelayText;
    private View recordChannelLayout;
    private TextView recordChannelText;
    private View alarmOutLayout;
    ImageView alarmOutIcon;
    private View alarmOutDelayLayout;
    private TextView alarmOutDelayText;
    private View alarmOutChannelLayout;
    private TextView alarmOutChannelText;
    private View snapLayout;
    private View snapChannelLayout;
    private TextView snapChannelText;
    ImageView snapIcon;
    private DisconnectReceiver disconnectReceiver;
    /**
     * Config being edited; each edit writes into it and saveConfig sends it whole, while
     * onConfigResult swaps in a new object.
     */
    CFG_NET_MONITOR_ABORT_INFO netInfo;
    private Fragment parentFragment;
    int dvrType;
    /**
     * 页面暂停、继续状态
     */
    PauseResumeState playState;
    /**
     * Read under lock together with playState; onResume uses it to decide whether to show the
     * disconnected hint.
     */
    boolean disconnected = false;
    /**
     * Serves as the monitor for playState and disconnected in onPause and onResume.
     */
    byte[] lock = new byte[1];

    /**
     * The parent is kept in a plain field, not in the arguments, so a fragment the system
     * recreates has it null and onBackPressedAction skips the parent refresh.
     */
    public static AlarmIpcOutlineFragment newInstance(Fragment parent) {
        AlarmIpcOutlineFragment alarmIpcOutlineFragment = new AlarmIpcOutlineFragment();
        alarmIpcOutlineFragment.parentFragment = parent;
        return alarmIpcOutlineFragment;
    }

    /**
     * Reads the creation arguments with fallbacks: deviceId defaults to -1, counts to 0, flash
     * support to true. The device is looked up from deviceId; a null result makes loadConfig show
     * a timeout toast instead of loading anything. Both animations are loaded once here so
     * toggleDetail can reuse them.
     */
    private void loadArguments() {
        ipcManager = new AlarmConfigHelper();
        flashLightSupported = getArguments().getBoolean("flashLightInfo", true);
        deviceId = getArguments().getInt("deviceId", -1);
        dvrType = getArguments().getInt("dvrType", 0);
        alarmInCount = getArguments().getInt("alarmInCount", 0);
        alarmOutCount = getArguments().getInt("alarmOutCount", 0);
        netInfo = (CFG_NET_MONITOR_ABORT_INFO) getArguments()
                .getSerializable("alamrNetInfo");
        loginInfo = DeviceManager.getInstance().getDevice(deviceId);
        showAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.push_top_in2);
        hideAnim = AnimationUtils.loadAnimation(this.getActivity(), R.anim.push_top_out2);
        // The hide animation carries a listener because toggleDetail starts it without changing
        // the detail panel's visibility itself.
        hideAnim.setAnimationListener(new ViewHideAnimationListener(this));
    }

    /**
     * Builds 1-based labels: with a count of 3 the entries are the prefix plus " 01", " 02" and "
     * 03". Locale.US keeps the digits ASCII whatever the device locale is; a count of 0 gives an
     * empty array.
     */
    private void buildAlarmInNames(int alarmInCount){
        String prefix = getString(R.string.remote_alarm_in);
        alarmInNames = new String[alarmInCount];
        for(int i = 0; i < alarmInCount; i++){
            String item = prefix + String.format(Locale.US, " %02d", i+1);
            alarmInNames[i] = item;
        }
    }

    /**
     * Packs the current delay, its allowed min and max, a title and an index into the arguments of
     * a DelaySettingFragment and pushes it on the back stack through addFragment.
     */
    void showDelaySetting(int index, int delay, int min, int max, String configTitle){
        Bundle bundle = new Bundle();
        bundle.putInt("delay", delay);
        bundle.putInt("min", min);
        bundle.putInt("max", max);
        bundle.putString("configTitle", configTitle);
        bundle.putInt("index", index);
        Fragment delaySettingFragment = DelaySettingFragment.newInstance(this);
        delaySettingFragment.setArguments(bundle);
        addFragment(delaySettingFragment);
    }

    /**
     * Two paths lead to the same display step. Initial: the config already in netInfo from the
     * arguments is shown at once by posting Message_InitData, after clearing flash support if the
     * device reports none, and a channel of -1 becomes 0. Otherwise a wait dialog is shown and
     * ConfigService is asked for the channel's config, which is handled in onConfigResult.
     * alarmInIndex is never sent to the device; it only travels in arg2.
     */
    private void requestConfig(int channelIndex, int alarmInIndex, boolean initial){
        if(!initial){
            showProgressDialog(R.string.common_msg_wait, false);
            ConfigService.instance().requestConfig(loginInfo, channelIndex);
        }else{
            if(!netInfo.stuEventHandler.abFlashEn)
                flashLightSupported = false;
            Message msg = new Message();
            if(channelIndex == -1) channelIndex = 0;
            msg.what = Message_InitData;
            msg.arg1 = channelIndex;
            msg.arg2 = alarmInIndex;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * 在UI线程中显示提示
     */
    void runOnUiSetSwitch(int hintMsgId, final boolean isStartCloud) {
        getActivity().runOnUiThread(new ErrorDialogRunnable(this, hintMsgId, isStartCloud));
    }

    /**
     * Binds each row to its view and click listener. The detect, dejitter and sensor rows start
     * hidden and nothing in this class shows them again. Must run after loadConfig, which fills
     * the channelNames checked at the end.
     */
    private void initViews(View rootView){
        ((TextView)rootView.findViewById(R.id.title_center)).setText(R.string.remote_type_alarm_ipc_outline);
        ImageView returnView = (ImageView) rootView
                .findViewById(R.id.title_left_image);
        returnView.setBackgroundResource(R.drawable.title_btn_back);
        returnView.setOnClickListener(new BackClickListener(this));

        ImageView saveView = (ImageView) rootView
                .findViewById(R.id.title_right_image);
        saveView.setBackgroundResource(R.drawable.title_save_btn);
        saveView.setVisibility(View.VISIBLE);
        saveView.setOnClickListener(new SaveClickListener(this));

        channelText = (TextView)rootView.findViewById(R.id.alarm_channel);
        channelLayout = rootView.findViewById(R.id.alarm_channel_layout);
        channelLayout.setOnClickListener(new RequestCode108ClickListener(this));

        startupIcon = (ImageView)rootView.findViewById(R.id.alarm_startup);
        startupLayout = rootView.findViewById(R.id.alarm_startup_layout);
        startupLayout.setOnClickListener(new StartupSwitchClickListener(this));

        detailIcon = (ImageView)rootView.findViewById(R.id.alarm_detail);
        detailLayout = rootView.findViewById(R.id.alarm_detail_layout);
        detailLayout.setOnClickListener(new DetailToggleClickListener(this));
        detailParent = rootView.findViewById(R.id.alarm_detail_parent);

        alarmInText = (TextView)rootView.findViewById(R.id.alarm_in);
        alarmInLayout = rootView.findViewById(R.id.alarm_in_layout);
        alarmInLayout.setOnClickListener(new RequestCode110ClickListener(this));

        detectText = (TextView)rootView.findViewById(R.id.alarm_detect);
        detectLayout = rootView.findViewById(R.id.alarm_detect_layout);
        detectLayout.setOnClickListener(new DetectClickListener(this));
        detectLayout.setBackgroundResource(R.color.colour_title_background_n);
        detectLayout.setVisibility(View.GONE);

        dejitterText = (TextView) rootView.findViewById(R.id.alarm_dejitter);
        dejitterLayout = rootView.findViewById(R.id.alarm_dejitter_layout);
        dejitterLayout.setOnClickListener(new EventLatchDejitterClickListener(this));
        dejitterLayout.setVisibility(View.GONE);

        sensorIcon = (ImageView) rootView.findViewById(R.id.alarm_sensor);
        sensorLayout = rootView.findViewById(R.id.alarm_sensor_layout);
        sensorLayout.setOnClickListener(new SensorSwitchClickListener(this));
        sensorLayout.setVisibility(View.GONE);

        flashLightIcon = (ImageView) rootView.findViewById(R.id.alarm_flash_light);
        flashLightLayout = rootView.findViewById(R.id.alarm_flashlight_layout);
        flashLightLayout.setOnClickListener(new FlashLightSwitchClickListener(this));

        flashLightDelayText = (TextView) rootView.findViewById(R.id.alarm_flashlight_delay);
        flashLightDelayLayout = rootView.findViewById(R.id.alarm_flashlight_delay_layout);
        flashLightDelayLayout.setOnClickListener(new FlashLatchDelayClickListener(this));

        recordIcon = (ImageView) rootView.findViewById(R.id.alarm_record);
        recordLayout = rootView.findViewById(R.id.alarm_record_layout);
        recordLayout.setOnClickListener(new RecordSwitchClickListener(this));


        recordDelayText = (TextView) rootView.findViewById(R.id.alarm_record_delay);
        recordDelayLayout = rootView.findViewById(R.id.alarm_record_delay_layout);
        recordDelayLayout.setOnClickListener(new RecordLatchDelayClickListener(this));

        recordChannelText = (TextView) rootView.findViewById(R.id.alarm_record_channel);
        recordChannelLayout = rootView.findViewById(R.id.alarm_record_channel_layout);
        recordChannelLayout.setOnClickListener(new RequestCode109ClickListener(this));

        alarmOutIcon = (ImageView) rootView.findViewById(R.id.alarm_alarmout);
        alarmOutLayout = rootView.findViewById(R.id.alarm_alarmout_layout);
        alarmOutLayout.setOnClickListener(new AlarmOutSwitchClickListener(this));

        alarmOutDelayText = (TextView) rootView.findViewById(R.id.alarm_alarmout_delay);
        alarmOutDelayLayout = rootView.findViewById(R.id.alarm_alarmout_delay_layout);
        alarmOutDelayLayout.setOnClickListener(new AlarmOutLatchDelayClickListener(this));

        alarmOutChannelText = (TextView) rootView.findViewById(R.id.alarm_alarmout_channel);
        alarmOutChannelLayout = rootView.findViewById(R.id.alarm_alarmout_channel_layout);
        alarmOutChannelLayout.setOnClickListener(new RequestCode111ClickListener(this));

        snapIcon = (ImageView) rootView.findViewById(R.id.alarm_alarmout_snap);
        snapChannelText = (TextView) rootView.findViewById(R.id.snap_channel);
        snapLayout = rootView.findViewById(R.id.alarm_alarmout_snap_layout);
        snapLayout.setOnClickListener(new SnapSwitchClickListener(this));

        snapChannelLayout = rootView.findViewById(R.id.alarm_alarmout_snap_channel_choose_layout);
        snapChannelLayout.setOnClickListener(new RequestCode112ClickListener(this));

        // With a single channel there is nothing to choose for snapshots, so that chooser row is
        // hidden; channelNames stays null if loadConfig stopped on a missing device.
        if (channelNames != null && channelNames.length == 1){
            snapChannelLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Flips a switch icon between the "on" and "off" tags and the matching selected state; any tag
     * other than "off" turns it off. The tag must already be set, as setSwitch does in
     * refreshAlarmViews, and it is what saveConfig reads later.
     */
    void toggleSwitch(ImageView view){
        boolean on = view.getTag().equals("off");
        if(on){
            view.setTag("on");
            view.setSelected(true);
        }else{
            view.setTag("off");
            view.setSelected(false);
        }
    }

    /**
     * Same tag and selected-state pair as toggleSwitch, but forced to a given value; used to draw
     * the loaded config.
     */
    private void setSwitch(ImageView view, boolean on){
        if(on){
            view.setTag("on");
            view.setSelected(true);
        }else{
            view.setTag("off");
            view.setSelected(false);
        }
    }

    private void parseTimeSection(String timeSection, CFG_TIME_SECTION stuTimeSection){
        String[] parts = timeSection.split(" ");
        stuTimeSection.dwRecordMask = Integer.parseInt(parts[0]);
        String[] timeRange = parts[1].split("-");
        String[] startTime = timeRange[0].split(":");
        String[] endTime = timeRange[1].split(":");
        stuTimeSection.nBeginHour = Integer.parseInt(startTime[0]);
        stuTimeSection.nBeginMin = Integer.parseInt(startTime[1]);
        stuTimeSection.nBeginSec = Integer.parseInt(startTime[2]);
        stuTimeSection.nEndHour = Integer.parseInt(endTime[0]);
        stuTimeSection.nEndMin = Integer.parseInt(endTime[1]);
        stuTimeSection.nEndSec = Integer.parseInt(endTime[2]);
    }

    /**
     * Joins the names of the chosen channels, each followed by a space, skipping indices at or
     * beyond the channel count. With names A and B and indices {0, 5}, the text is "A ".
     */
    private void showRecordChannels(int[] indices) {
        StringBuffer sb = new StringBuffer();
        for(int i = 0; i < indices.length; i++){
            int ch = indices[i];
            if(ch < channelNames.length){
                sb.append(channelNames[ch] + " ");
            }
        }
        recordChannelText.setText(sb.toString());
    }

    /**
     * Runs through Message_UpdateUI and acts only for single-input devices. It hides the channel
     * switch and both channel pickers, and restyles the record delay row as the last of its group
     * because the row after it is gone.
     */
    private void updateLayoutVisibility(){
        if(!alarmInMulti){
            channelLayout.setVisibility(View.GONE);
            recordChannelLayout.setVisibility(View.GONE);
            recordDelayLayout.setBackgroundResource(R.drawable.table_last_item);
            alarmOutChannelLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds arguments for ChannelChooseFragment. The single-choice cases (channel switch and
     * alarm input) pass type 100 and the one current index. The mask cases pass the indices set in
     * the matching netInfo bitmask and no type. An unknown code sends a null selection and null
     * names.
     */
    void showChannelChooser(int requestCode){
        Bundle bundle = new Bundle();
        int[] usefulChannel;
        String[] names = null;
        CFG_ALARM_MSG_HANDLE stuEventHandler = netInfo.stuEventHandler;
        switch (requestCode)
        {
            case REQUEST_CODE_CHANNEL_SWITCHING:
                bundle.putInt("type", 100);
                usefulChannel = new int[1];
                usefulChannel[0] = channelIndex;
                names = channelNames;
                break;
            case REQUEST_CODE_ALARM_IN_CHOOSING:
                bundle.putInt("type", 100);
                usefulChannel = new int[1];
                usefulChannel[0] = alarmInIndex;
                names = alarmInNames;
                break;
            case REQUEST_CODE_RECORD_CHANNELS:
                usefulChannel = GeneralUtility.bitmaskToIndices(stuEventHandler.dwRecordMask);
                names = channelNames;
                break;
            case REQUEST_CODE_ALARM_OUT_CHANNELS:
                usefulChannel = GeneralUtility.bitmaskToIndices(stuEventHandler.dwAlarmOutMask);
                names = alarmOutNames;
                break;
            case REQUEST_CODE_SNAP_CHANNEL:
                usefulChannel = GeneralUtility.bitmaskToIndices(stuEventHandler.dwSnapshot);
                names = channelNames;
                break;
            default:
                usefulChannel = null;
        }
        bundle.putIntArray("usefulChannel", usefulChannel);
        bundle.putStringArray("channelNames", names);
        bundle.putInt("requestCode", requestCode);
        Fragment channelChooseFragment = ChannelChooseFragment.newInstance(this);
        channelChooseFragment.setArguments(bundle);
        addFragment(channelChooseFragment);
    }

    /**
     * Handler message codes switched on in handleMessege.
     */
    private static final int Message_InitData = 100;
    private static final int Message_UpdateUI = 101;
    /**
     * Request codes put into ChannelChooseFragment's arguments and switched on both in
     * showChannelChooser and in onChannelSelected.
     */
    static final int REQUEST_CODE_CHANNEL_SWITCHING = 108;
    static final int REQUEST_CODE_RECORD_CHANNELS = 109;
    static final int REQUEST_CODE_ALARM_IN_CHOOSING = 110;
    static final int REQUEST_CODE_ALARM_OUT_CHANNELS = 111;
    static final int REQUEST_CODE_SNAP_CHANNEL = 112;

    /**
     * Applies a choice. Switching channel fetches that channel's config from the device, while
     * switching alarm input only redraws from the config already held. For the mask cases the new
     * mask comes from the chosen indices and the old mask. Its ab flag is set when at least one
     * index was chosen, and an empty choice leaves the flag as it was. Nothing reaches the device
     * until saveConfig.
     */
    public void onChannelSelected(int requestCode, int[] channels, int selected) {
        CFG_ALARM_MSG_HANDLE stuEventHandler = netInfo.stuEventHandler;
        switch (requestCode)
        {
            case REQUEST_CODE_CHANNEL_SWITCHING:
                channelIndex = selected;
                requestConfig(channelIndex, alarmInIndex, false);
                break;
            case REQUEST_CODE_RECORD_CHANNELS:
                stuEventHandler.dwRecordMask = GeneralUtility.indicesToBitmask(channels, stuEventHandler.dwRecordMask);
                if(channels.length > 0)
                    stuEventHandler.abRecordMask = true;
                showRecordChannels(channels);
                break;
            case REQUEST_CODE_ALARM_IN_CHOOSING:
                // selected must be below alarmInCount to index alarmInNames.
                alarmInText.setText(alarmInNames[selected]);//刷新值
                alarmInIndex = selected;
                refreshAlarmViews(channelIndex, alarmInIndex);
                break;
            case REQUEST_CODE_ALARM_OUT_CHANNELS:
                stuEventHandler.dwAlarmOutMask = GeneralUtility.indicesToBitmask(channels, stuEventHandler.dwAlarmOutMask);
                if(channels.length > 0)
                    stuEventHandler.abAlarmOutMask = true;
                showAlarmOutChannels(channels);
                break;
            case REQUEST_CODE_SNAP_CHANNEL:
                stuEventHandler.dwSnapshot = GeneralUtility.indicesToBitmask(channels, stuEventHandler.dwSnapshot);
                if(channels.length > 0)
                    stuEventHandler.abSnapshot = true;
                showSnapChannels(channels);
                break;
        }
    }

    /**
     * Fills every row from netInfo for the given channel and alarm input, so channelIndex must be
     * a valid index into channelNames. Delays show as the number followed by the localized seconds
     * word. Switches go through setSwitch, which also sets the tags toggleSwitch and saveConfig
     * read.
     */
    private void refreshAlarmViews(int channelIndex, int alarmInIndex){
        CFG_ALARM_MSG_HANDLE stuEventHandler = netInfo.stuEventHandler;

        channelText.setText(channelNames[channelIndex]);
        setSwitch(startupIcon, netInfo.bEnable);
        // Rebuilds the same label buildAlarmInNames makes, so index 0 reads the prefix plus " 01".
        alarmInText.setText(getString(R.string.remote_alarm_in) + String.format(Locale.US, " %02d", alarmInIndex+1));
        String second = getString(R.string.remote_second);
        detectText.setText("");
        dejitterText.setText(String.valueOf(stuEventHandler.nEventLatch)+second);
        setSwitch(flashLightIcon, stuEventHandler.bFlashEnable);
        // Once hidden, the flash rows stay hidden on later refreshes because no code path makes
        // them visible again.
        if(flashLightSupported){
            flashLightDelayText.setText(stuEventHandler.nFlashLatch + second);
        }else{
            flashLightLayout.setVisibility(View.GONE);
            flashLightDelayLayout.setVisibility(View.GONE);
        }
        setSwitch(recordIcon, stuEventHandler.bRecordEnable);
        recordDelayText.setText(stuEventHandler.nRecordLatch + second);
        showRecordChannels(GeneralUtility.bitmaskToIndices(stuEventHandler.dwRecordMask));
        setSwitch(alarmOutIcon, stuEventHandler.bAlarmOutEn);
        alarmOutDelayText.setText(stuEventHandler.nAlarmOutLatch + second);
        showAlarmOutChannels(GeneralUtility.bitmaskToIndices(stuEventHandler.dwAlarmOutMask));
        showSnapChannels(GeneralUtility.bitmaskToIndices(stuEventHandler.dwSnapshot));

        setSwitch(snapIcon, stuEventHandler.bSnapshotEn);
    }

    /**
     * Codes 103 to 106 pick the dejitter, flash, record and alarm-out delay. Each updates its text
     * and the matching latch in netInfo, and any other code is ignored.
     */
    public void onAlarmLatchChanged(int selected, int latchValue){
        CFG_ALARM_MSG_HANDLE stuEventHandler = netInfo.stuEventHandler;
        String second = getString(R.string.remote_second);
        switch (selected)
        {
            case 103:
                dejitterText.setText(latchValue+second);
                stuEventHandler.nEventLatch = latchValue;
                break;
            case 104:
                flashLightDelayText.setText(latchValue+second);
                stuEventHandler.nFlashLatch = latchValue;
                break;
            case 105:
                recordDelayText.setText(latchValue+second);
                stuEventHandler.nRecordLatch = latchValue;
                break;
            case 106:
                alarmOutDelayText.setText(latchValue+second);
                stuEventHandler.nAlarmOutLatch = latchValue;
                break;
            default:
                break;
        }
    }

    /**
     * Writes an edited weekly table back into netInfo; the list must hold all 42 entries in
     * showDetectFragment's order.
     */
    public void setTimeSections(ArrayList<String> timeSections){
        parseTimeSections(timeSections);
    }

    /**
     * Walks 7 rows of 6 slots, taking entry i*6+j, so row 2, slot 3 reads entry 15. A list shorter
     * than 42 throws partway through, after the earlier slots are already overwritten.
     */
    private void parseTimeSections(ArrayList<String> timeSections){
        CFG_TIME_SECTION[][] stuTimeSection = netInfo.stuEventHandler.stuTimeSection.stuTimeSection;
        for(int i = 0; i < 7; i++){
            for(int j = 0; j< 6; j++){
                String timeSection = timeSections.get(i*6+j);
                parseTimeSection(timeSection, stuTimeSection[i][j]);
            }
        }
    }

    /**
     * Same joining rule as showRecordChannels, written to the snapshot text.
     */
    private void showSnapChannels(int[] indices) {
        StringBuffer sb = new StringBuffer();
        for(int i = 0; i < indices.length; i++){
            int ch = indices[i];
            if(ch < channelNames.length){
                sb.append(channelNames[ch] + " ");
            }
        }
        snapChannelText.setText(sb.toString());
    }

    private void clearState(){
    }

    /**
     * The detail icon's tag holds the panel state. Opening makes the panel visible before starting
     * showAnim so the animation can be seen. Closing only starts hideAnim, which carries the
     * listener attached in loadArguments.
     */
    final void toggleDetail() {
        boolean on = detailIcon.getTag().equals("off");
        if(on){
            detailIcon.setTag("on");
            detailIcon.setSelected(true);
            detailParent.setVisibility(View.VISIBLE);
            detailParent.startAnimation(showAnim);
        }else{
            detailIcon.setTag("off");
            detailIcon.setSelected(false);
            detailParent.startAnimation(hideAnim);
        }
    }

    /**
     * Labels use each index value, not its position. loadConfig passes 1 to alarmOutCount, so a
     * count of 2 gives the prefix plus " 01" and " 02". An empty array leaves alarmOutNames
     * untouched, possibly null.
     */
    private void buildAlarmOutNames(int[] indices){
        if(indices.length > 0){
            String prefix = getString(R.string.fun_alarm_out);
            alarmOutNames = new String[indices.length];
            for(int i = 0; i< indices.length; i++){
                String item = prefix + String.format(Locale.US, " %02d", indices[i]);
                alarmOutNames[i] = item;
            }
        }
    }

    /**
     * Names are built on first use from the given indices if none exist yet; if there are still
     * none, the text is left as it was. Each index is used as a position in alarmOutNames, and
     * out-of-range ones are skipped.
     */
    private void showAlarmOutChannels(int[] indices) {
        if(alarmOutNames == null)
            buildAlarmOutNames(indices);
        if(alarmOutNames == null)
            return;
        StringBuffer sb = new StringBuffer();
        for(int i = 0; i < indices.length; i++){
            int ch = indices[i];
            if(ch < alarmOutNames.length){
                sb.append(alarmOutNames[ch] + " ");
            }
        }
        alarmOutChannelText.setText(sb.toString());
    }

    @Override
    public void onConfigResult(int result, LoginHandle loginHandle, Integer channel, Integer count, CFG_NET_MONITOR_ABORT_INFO cfgObject) {
        hideProgressDialog();
        // A result of 0 means the fetch succeeded and anything else is a failure. onSaveResult
        // reads it the same way.
        if (result == 0) {
            // Replacing netInfo discards any edits made since the last load.
            netInfo = cfgObject;
            if(!netInfo.stuEventHandler.abFlashEn)
                flashLightSupported = false;
            Message msg = new Message();
            // From here on this matches the message the initial requestConfig path posts, so both
            // loads draw the screen the same way.
            if(channelIndex == -1) channelIndex = 0;
            msg.what = Message_InitData;
            msg.arg1 = channelIndex;
            msg.arg2 = alarmInIndex;
            mHandler.sendMessage(msg);
        } else {
            showToast(R.string.common_msg_get_cfg_failed);
        }
    }

    @Override
    public void onSaveResult(int result) {
        hideProgressDialog();
        if (result == 0) {
            showToast(R.string.common_msg_save_cfg_success);
        } else {
            showToast(R.string.common_msg_save_cfg_failed);
        }
    }

    @Override
    public void handleMessege(Message msg) {
        // Messages can still arrive after the fragment leaves its activity. They are dropped here
        // so no views are touched.
        if(!this.isAdded()){
            return;
        }
        switch (msg.what) {
            case Message_InitData:
                refreshAlarmViews(msg.arg1, msg.arg2);
                break;
            case Message_UpdateUI:
                updateLayoutVisibility();
                break;
        }
    }

    /**
     * Flattens the 7-by-6 time table into 42 strings, such as "1 08:00:00-17:30:00", in the format
     * parseTimeSection reads back, and passes them to DetectShowFragment. Locale.US keeps the
     * digits readable by Integer.parseInt.
     */
    final void showDetectFragment() {
        ArrayList<String> timeSettings = new ArrayList<>();
        CFG_TIME_SECTION[][] stuTimeSection = netInfo.stuEventHandler.stuTimeSection.stuTimeSection;
        for(int i = 0; i < 7; i++){
            for(int j = 0; j< 6; j++){
                String timeSection = String.format(Locale.US, "%d %02d:%02d:%02d-%02d:%02d:%02d", stuTimeSection[i][j].dwRecordMask, stuTimeSection[i][j].nBeginHour,
                        stuTimeSection[i][j].nBeginMin,stuTimeSection[i][j].nBeginSec,stuTimeSection[i][j].nEndHour,
                        stuTimeSection[i][j].nEndMin,stuTimeSection[i][j].nEndSec);
                timeSettings.add(timeSection);
            }
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("time", timeSettings);
        Fragment detectShowFragment = DetectShowFragment.newInstance(this);
        detectShowFragment.setArguments(bundle);
        addFragment(detectShowFragment);
    }

    /**
     * Switch states exist only as icon tags until now, so they are copied into netInfo here;
     * delays, masks and time sections were written as they were edited. The whole object is sent
     * for the current channel, and the outcome arrives in onSaveResult.
     */
    final void saveConfig() {
        showProgressDialog(R.string.common_msg_wait, false);
        CFG_ALARM_MSG_HANDLE stuEventHandler = netInfo.stuEventHandler;
        netInfo.bEnable = startupIcon.getTag().equals("on");
        stuEventHandler.bFlashEnable = flashLightIcon.getTag().equals("on");
        stuEventHandler.bRecordEnable = recordIcon.getTag().equals("on");//勾选
        stuEventHandler.bAlarmOutEn = alarmOutIcon.getTag().equals("on");
        stuEventHandler.bSnapshotEn = snapIcon.getTag().equals("on");
        ConfigService.instance().saveConfig(loginInfo, channelIndex, netInfo);
    }

    /**
     * Adds the sub-screen over this one in the right-hand container and records it on the back
     * stack, so going back returns here. commitAllowingStateLoss avoids the exception a plain
     * commit throws after the activity state is saved, at the cost of the transaction possibly
     * being lost on restore.
     */
    private void addFragment(Fragment browserFragment) {
        FragmentTransaction fragmentTransaction = getFragmentManager()
                .beginTransaction();
        fragmentTransaction.add(R.id.right_fragment, browserFragment);
        fragmentTransaction.addToBackStack(AlarmIpcOutlineFragment.class
                .getName());
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Inflates the layout and loads the arguments; listeners are wired later by initViews in
     * onCreateView.
     */
    @Override
    protected View onCreateChildView(LayoutInflater inflater,
                                     ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.alarm_motion_config,
                container, false);
        loadArguments();
        return rootView;
    }

    /**
     * 释放资源
     */
    private void releaseResources() {
        ipcManager.release();
        clearState();
        unregisterDisconnectReceiver();
    }

    // 准备报警输入输出名称和通道名称，并显示初始配置
    private void loadConfig() {
        if (loginInfo == null) {
            showToast(R.string.common_msg_connect_timeout);
        } else {
            // More than one input selects the multi-input layout; 0 or 1 hides the channel pickers
            // through Message_UpdateUI.
            if (alarmInCount.intValue() > 1) {
                alarmInMulti = true;
            } else {
                alarmInMulti = false;
            }
            mHandler.sendEmptyMessage(Message_UpdateUI);
            // Alarm outputs are numbered from 1, so a count of 3 gives {1, 2, 3}.
            int[] alarmOutIndices = new int[alarmOutCount.intValue()];
            for (int i = 0; i < alarmOutCount.intValue(); i++) {
                alarmOutIndices[i] = i + 1;
            }
            buildAlarmInNames(alarmInCount.intValue());
            buildAlarmOutNames(alarmOutIndices);
            // Channel names must be in place before requestConfig posts the first display and
            // before initViews checks their count.
            channelNames = ChannelManager.getInstance().getChannelNames(deviceId).toArray(new String[0]);
            requestConfig(0, 0, true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // loadConfig must come before initViews, which hides the snapshot chooser based on the
        // channel count that loadConfig fills.
        View rootView = super.onCreateView(inflater, container,
                savedInstanceState);
        loadConfig();
        initViews(rootView);
        registerDisconnectReceiver();
        return rootView;
    }

    /**
     * 注册断线广播
     */
    private void registerDisconnectReceiver() {
        // Listens on the hosting activity for broadcasts with the action "disconnect";
        // unregisterDisconnectReceiver undoes it.
        IntentFilter filter = new IntentFilter();
        filter.addAction("disconnect");
        disconnectReceiver = new DisconnectReceiver(this);
        getActivity().registerReceiver(disconnectReceiver, filter);
    }

    final void unregisterDisconnectReceiver() {
        // The null check and reset make repeated calls harmless.
        if (disconnectReceiver != null) {
            getActivity().unregisterReceiver(disconnectReceiver);
            disconnectReceiver = null;
        }
    }

    /**
     * Releases resources first, asks the list screen to refresh when that is the parent, then pops
     * this screen off the back stack.
     */
    final void onBackPressedAction() {
        releaseResources();
        //反馈回传
        if (parentFragment != null && parentFragment instanceof TeleConfigListFragment) {
            ((TeleConfigListFragment) parentFragment).refresh();
        }
        getFragmentManager().popBackStack();
    }

    @Override
    public void onDestroy() {
        releaseResources();
        super.onDestroy();
    }

    /**
     * 页面暂停
     */
    @Override
    public void onPause() {
        // Written under lock so the check in onResume sees playState and disconnected as a
        // consistent pair.
        synchronized (lock) {
            playState = PauseResumeState.Pause;
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        synchronized (lock) {
            playState = PauseResumeState.Resume;

            // If the connection dropped while the screen was paused, the hint is shown on return.
            if (disconnected) {
                runOnUiSetSwitch(R.string.dev_state_disconnected, true);
            }
        }
        // Registers this fragment as ConfigService's listener on every resume, which is how the
        // results of requestConfig and saveConfig reach onConfigResult and onSaveResult.
        ConfigService.instance().setListener(this);
        super.onResume();
    }
}
