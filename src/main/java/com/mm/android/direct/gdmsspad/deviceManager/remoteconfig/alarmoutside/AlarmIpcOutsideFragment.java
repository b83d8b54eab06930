/*
 * Edits the alarm-input settings of one device channel and sends them back through the
 * AlarmInConfigManager singleton. onCreateChildView loads the arguments, then onCreateView runs
 * initConfig to build the name lists and queue handler messages, and initViews to bind each row to
 * a listener object that holds this fragment. The CFG_EXALARMINPUT_INFO in alarmInfo is the shared
 * state: refreshAlarmInView reads it, setLatency, onChannelChosen and setTimeSections write into
 * it as child screens return, and saveConfig sends it. Switch state lives in each ImageView's
 * "on"/"off" tag until saveConfig copies it into alarmInfo, and request and save results come back
 * through the AlarmInConfigListener callbacks.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutside;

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
import com.company.NetSDK.CFG_EXALARMINPUT_INFO;
import com.company.NetSDK.CFG_TIME_SECTION;
import com.mm.Component.Login.LoginHandle;
import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.ChannelChooseFragment;
import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.DelaySettingFragment;
import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.DetectShowFragment;
import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.TeleConfigListFragment;
import com.mm.android.direct.nmsshdlite.R;
import com.mm.buss.config.AlarmInConfigListener;
import com.mm.buss.config.AlarmInConfigManager;
import com.mm.device.AlarmConfigHelper;
import com.mm.device.ChannelManager;
import com.mm.device.DeviceInfo;
import com.mm.device.DeviceManager;
import com.mm.common.baseClass.BaseFragment;
import com.mm.logic.utility.GeneralUtility;

import java.util.ArrayList;
import java.util.Locale;

public class AlarmIpcOutsideFragment extends BaseFragment implements
		AlarmInConfigListener {
	/**
	 * Set once in initConfig, true only when alarmInCount is above 1; when false, updateVisibility
	 * hides the channel-related rows.
	 */
	private boolean multiChannel = true;
	/**
	 * Selected channel, changed through request code 108; it is the channel that both the fetch
	 * and saveConfig use.
	 */
	private int channelIndex = 0;
	/**
	 * Selected alarm input, changed through request code 110; it only feeds the label and the
	 * refresh, and saveConfig does not send it.
	 */
	private int alarmInIndex = 0;
	private Integer alarmInCount = 0;
	private Integer alarmOutCount = 0;
	/**
	 * Starts from the "flashLightInfo" argument and is only ever cleared afterwards, when the
	 * config's abFlashEn is false; once false, the flash rows stay hidden.
	 */
	private boolean hasFlashLight = true;

	private View channelLayout;
	private View startupLayout;
	private View detailLayout;
	private View alarmInLayout;
	private View detectLayout;
	private View dejitterLayout;
	private View sensorLayout;
	private View flashLightLayout;
	private View flashLightDelayLayout;
	private View recordLayout;
	private View recordDelayLayout;
	private View recordChannelLayout;
	private View alarmOutLayout;
	private View alarmOutDelayLayout;
	private View alarmOutChannelLayout;
	private View snapLayout;
	private View snapChannelLayout;

	private TextView channelText;
	private TextView alarmInText;
	private TextView detectText;
	private TextView dejitterText;
	private TextView flashLightDelayText;
	private TextView recordDelayText;
	private TextView recordChannelText;
	private TextView alarmOutDelayText;
	private TextView alarmOutChannelText;
	private TextView snapChannelText;

	ImageView startupSwitch;
	private ImageView detailSwitch;
	View detailParent;
	private Animation showAnim;
	private Animation hideAnim;
	ImageView sensorSwitch;
	ImageView flashLightSwitch;
	ImageView recordSwitch;
	ImageView alarmOutSwitch;
	ImageView snapSwitch;

	/**
	 * Created in loadArguments; in this class it is used only for release() in releaseAll.
	 */
	private AlarmConfigHelper alarmLogic;
	/**
	 * Registered in onCreateView and nulled on unregister, so the second releaseAll
	 * (closeFragment, then onDestroy) skips the unregister.
	 */
	private DisconnectReceiver receiver;
	private String[] alarmInNames;
	/**
	 * Stays null until buildAlarmOutNames gets a non-empty index array; showAlarmOutChannels
	 * builds it lazily when missing.
	 */
	private String[] alarmOutNames;
	private int deviceId;

	/**
	 * Kept in a field rather than in the arguments Bundle, so closeFragment checks it for null
	 * before the refresh.
	 */
	private Fragment parentFragment;

	PauseResumeState pauseState;
	int dvrType;

	CFG_EXALARMINPUT_INFO alarmInfo;

	private DeviceInfo deviceInfo;
	private String[] channelNames;
	/**
	 * Read under lock in onResume to decide whether to show the disconnected notice.
	 */
	boolean disconnected = false;
	/**
	 * A one-byte array used only as the monitor shared by onPause and onResume.
	 */
	byte[] lock = new byte[1];

	/**
	 * The parent is stored directly, so callers still have to set the arguments Bundle that
	 * loadArguments reads.
	 */
	public static AlarmIpcOutsideFragment newInstance(Fragment parentFragment) {
		AlarmIpcOutsideFragment fragment = new AlarmIpcOutsideFragment();
		fragment.parentFragment = parentFragment;
		return fragment;
	}

	private void loadArguments() {
		// 创建逻辑对象
		alarmLogic = new AlarmConfigHelper();
		// Every key except "alamrNetInfo" has a default; alarmInfo has none, and the cached path
		// of requestAlarmInfo dereferences it, so the caller must supply it.
		hasFlashLight = getArguments().getBoolean("flashLightInfo", true);
		deviceId = getArguments().getInt("deviceId", -1);
		dvrType = getArguments().getInt("dvrType", 0);
		alarmInCount = getArguments().getInt("alarmInCount", 0);
		alarmOutCount = getArguments().getInt("alarmOutCount", 0);
		alarmInfo = (CFG_EXALARMINPUT_INFO) getArguments().getSerializable(
				"alamrNetInfo");

		// Null when deviceId is unknown or missing (-1); initConfig then shows a timeout toast and
		// builds nothing.
		deviceInfo = DeviceManager.getInstance().getDevice(deviceId);

		showAnim = AnimationUtils.loadAnimation(getActivity(),
				R.anim.push_top_in2);
		hideAnim = AnimationUtils.loadAnimation(getActivity(),
				R.anim.push_top_out2);
		// toggleDetail only starts hideAnim and never changes detailParent's visibility itself, so
		// the end of the hide is left to this listener.
		hideAnim.setAnimationListener(new HideViewAnimationListener(this));
	}

	/**
	 * Builds 1-based labels; for example, count 3 gives prefix + " 01", " 02", " 03", and count 0
	 * gives an empty array.
	 */
	private void loadAlarmInNames(int count) {
		String prefix = getString(R.string.remote_alarm_in);

		alarmInNames = new String[count];

		for (int i = 0; i < count; i++) {
			String s = prefix
					+ String.format(Locale.US, " %02d", i + 1);
			alarmInNames[i] = s;
		}
	}

	/**
	 * The type goes out under the key "index", and setLatency acts only on types 103 to 106, which
	 * pick the latch to update.
	 */
	void showDelaySetting(int type, int seconds, int min, int max,
			String title) {
		Bundle b = new Bundle();
		b.putInt("delay", seconds);
		b.putInt("min", min);
		b.putInt("max", max);
		b.putString("configTitle", title);
		b.putInt("index", type);
		Fragment f = DelaySettingFragment.newInstance(this);
		f.setArguments(b);
		pushFragment(f);
	}

	/**
	 * With cached false, it shows a wait dialog and starts an asynchronous fetch whose result
	 * arrives in onAlarmInConfigResult. With cached true, it renders the alarmInfo it already
	 * holds at once by queuing message 100.
	 */
	private void requestAlarmInfo(int channel, int alarmIdx, boolean cached) {
		if (!cached) {
			showProgressDialog(R.string.common_msg_wait, false);
			AlarmInConfigManager.getInstance().requestAlarmInConfig(deviceInfo, channel);
		} else {
			// This is the same flash rule that onAlarmInConfigResult applies, so both paths hide
			// the flash rows alike.
			if (!alarmInfo.stuAlarmIn.stuEventHandler.abFlashEn) {
				hasFlashLight = false;
			}
			Message msg = new Message();
			// A channel of -1 is mapped to 0 so the view can index channelNames.
			if (channel == -1) {
				channel = 0;
			}
			msg.what = 100;
			msg.arg1 = channel;
			msg.arg2 = alarmIdx;
			mHandler.sendMessage(msg);
		}
	}

	/**
	 * Posts the notice to the UI thread so it can be called from any thread; getActivity() must
	 * still be attached.
	 */
	void postStateUpdate(int resId, boolean useToast) {
		getActivity().runOnUiThread(
				new AlarmConfirmDialogRunnable(this, resId, useToast));
	}

	private void initViews(View root) {
		TextView title = (TextView) root.findViewById(R.id.title_center);
		title.setText(R.string.remote_type_alarm_ipc_outside);

		final ImageView btnBack = (ImageView) root
				.findViewById(R.id.title_left_image);
		btnBack.setBackgroundResource(R.drawable.title_btn_back);

		btnBack.setOnClickListener(new BackClickListener(this));

		final ImageView ivRightImage = (ImageView) root
				.findViewById(R.id.title_right_image);
		ivRightImage.setBackgroundResource(R.drawable.title_save_btn);
		ivRightImage.setVisibility(View.VISIBLE);

		ivRightImage.setOnClickListener(new SaveClickListener(this));
		channelText = ((TextView) root.findViewById(R.id.alarm_channel));
		channelLayout = (View) root.findViewById(R.id.alarm_channel_layout);
		channelLayout
				.setOnClickListener(new RequestCode108ClickListener(this));
		startupSwitch = ((ImageView) root.findViewById(R.id.alarm_startup));
		startupLayout = root.findViewById(R.id.alarm_startup_layout);

		startupLayout.setOnClickListener(new StartupSwitchClickListener(this));
		detailSwitch = ((ImageView) root.findViewById(R.id.alarm_detail));
		detailLayout = (View) root.findViewById(R.id.alarm_detail_layout);
		detailLayout.setOnClickListener(new DetailToggleClickListener(this));
		detailParent = root.findViewById(R.id.alarm_detail_parent);
		alarmInText = ((TextView) root.findViewById(R.id.alarm_in));
		alarmInLayout = (View) root.findViewById(R.id.alarm_in_layout);
		alarmInLayout
				.setOnClickListener(new RequestCode110ClickListener(this));
		detectText = ((TextView) root.findViewById(R.id.alarm_detect));
		detectLayout = (View) root.findViewById(R.id.alarm_detect_layout);
		detectLayout.setOnClickListener(new DetectClickListener(this));
		dejitterText = ((TextView) root.findViewById(R.id.alarm_dejitter));
		dejitterLayout = (View) root.findViewById(R.id.alarm_dejitter_layout);
		dejitterLayout.setOnClickListener(new EventLatchDejitterClickListener(
				this));
		sensorSwitch = ((ImageView) root.findViewById(R.id.alarm_sensor));
		sensorLayout = (View) root.findViewById(R.id.alarm_sensor_layout);
		sensorLayout.setOnClickListener(new SensorSwitchClickListener(this));
		flashLightSwitch = ((ImageView) root
				.findViewById(R.id.alarm_flash_light));
		flashLightLayout = (View) root
				.findViewById(R.id.alarm_flashlight_layout);
		flashLightLayout.setOnClickListener(new FlashLightSwitchClickListener(this));
		flashLightDelayText = ((TextView) root
				.findViewById(R.id.alarm_flashlight_delay));
		flashLightDelayLayout = (View) root
				.findViewById(R.id.alarm_flashlight_delay_layout);
		flashLightDelayLayout
				.setOnClickListener(new FlashLatchDelayClickListener(this));
		recordSwitch = ((ImageView) root.findViewById(R.id.alarm_record));
		recordLayout = (View) root.findViewById(R.id.alarm_record_layout);
		recordLayout.setOnClickListener(new RecordSwitchClickListener(this));
		recordDelayText = ((TextView) root
				.findViewById(R.id.alarm_record_delay));
		recordDelayLayout = (View) root
				.findViewById(R.id.alarm_record_delay_layout);
		recordDelayLayout
				.setOnClickListener(new RecordLatchDelayClickListener(this));
		recordChannelText = ((TextView) root
				.findViewById(R.id.alarm_record_channel));
		recordChannelLayout = (View) root
				.findViewById(R.id.alarm_record_channel_layout);
		recordChannelLayout
				.setOnClickListener(new RequestCode109ClickListener(this));
		alarmOutSwitch = ((ImageView) root.findViewById(R.id.alarm_alarmout));
		alarmOutLayout = (View) root.findViewById(R.id.alarm_alarmout_layout);
		alarmOutLayout.setOnClickListener(new AlarmOutSwitchClickListener(this));
		alarmOutDelayText = ((TextView) root
				.findViewById(R.id.alarm_alarmout_delay));
		alarmOutDelayLayout = root
				.findViewById(R.id.alarm_alarmout_delay_layout);
		alarmOutDelayLayout
				.setOnClickListener(new AlarmOutLatchDelayClickListener(this));
		alarmOutChannelText = ((TextView) root
				.findViewById(R.id.alarm_alarmout_channel));
		alarmOutChannelLayout = (View) root
				.findViewById(R.id.alarm_alarmout_channel_layout);
		alarmOutChannelLayout
				.setOnClickListener(new RequestCode111ClickListener(this));
		snapSwitch = ((ImageView) root.findViewById(R.id.alarm_alarmout_snap));
		snapChannelText = ((TextView) root.findViewById(R.id.snap_channel));
		snapLayout = (View) root.findViewById(R.id.alarm_alarmout_snap_layout);
		snapLayout.setOnClickListener(new SnapSwitchClickListener(this));
		snapChannelLayout = (View) root
				.findViewById(R.id.alarm_alarmout_snap_channel_choose_layout);
		snapChannelLayout
				.setOnClickListener(new RequestCode112ClickListener(this));
		// channelNames is already filled here because initConfig runs first; with exactly one
		// channel, the snapshot chooser is hidden. When initConfig stopped on a null deviceInfo,
		// channelNames is null and the row stays.
		if (channelNames != null && channelNames.length == 1) {
			snapChannelLayout.setVisibility(View.GONE);
		}

	}

	/**
	 * The tag, not the selected state, is what saveConfig reads; the tag must already be set, for
	 * example by setSwitch, because a null tag throws here.
	 */
	void toggleSwitch(ImageView sw) {// 两个状态off,on
		if (sw.getTag().equals("off")) {
			sw.setTag("on");
			sw.setSelected(true);
		} else {
			sw.setTag("off");
			sw.setSelected(false);
		}
	}

	private void setSwitch(ImageView sw, boolean on) {
		if (on) {
			sw.setTag("on");
			sw.setSelected(true);
		} else {
			sw.setTag("off");
			sw.setSelected(false);
		}
	}

	/**
	 * Parses the format that showDetect writes, "mask HH:MM:SS-HH:MM:SS". For example, "1
	 * 08:00:00-17:30:00" gives a mask of 1, a begin of 8:0:0 and an end of 17:30:0. A string
	 * missing a part throws an index or number format exception.
	 */
	private void parseTimeSection(String s, CFG_TIME_SECTION stuSection) {
		// remove colons and convert to ints
		String[] tokens = s.split(" ");
		stuSection.dwRecordMask = Integer.parseInt(tokens[0]);

		tokens = tokens[1].split("-");
		String[] beginTokens = tokens[0].split(":");
		String[] endTokens = tokens[1].split(":");

		stuSection.nBeginHour = Integer.parseInt(beginTokens[0]);
		stuSection.nBeginMin = Integer.parseInt(beginTokens[1]);
		stuSection.nBeginSec = Integer.parseInt(beginTokens[2]);
		stuSection.nEndHour = Integer.parseInt(endTokens[0]);
		stuSection.nEndMin = Integer.parseInt(endTokens[1]);
		stuSection.nEndSec = Integer.parseInt(endTokens[2]);
	}

	/**
	 * Joins the record channel names with trailing spaces and skips indices past the end of
	 * channelNames. For example, {0, 2} with names A, B, C gives "A C ".
	 */
	private void showAlarmInChannels(int[] indices) {
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < indices.length; i++) {
			int item = indices[i];
			if (item < channelNames.length) {
				buf.append(channelNames[item] + " ");
			}
		}
		recordChannelText.setText(buf.toString());
	}

	/**
	 * It only hides rows and never shows them again; with the rows below it gone, the record-delay
	 * row takes the last-item background.
	 */
	private void updateVisibility() {
		if (!multiChannel) {
			channelLayout.setVisibility(View.GONE);
			recordChannelLayout.setVisibility(View.GONE);
			recordDelayLayout.setBackgroundResource(R.drawable.table_last_item);
			alarmOutChannelLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Codes 108 and 110 are single-choice lists: they put "type" 100 and pass the current index.
	 * Codes 109, 111 and 112 pass the indices decoded from the matching mask. An unknown code
	 * passes null arrays. The request code travels along so that onChannelChosen can tell the
	 * cases apart.
	 */
	void showChannelChooser(int requestCode) {
		Bundle b = new Bundle();
		String[] items = null;
		int[] useful = null;
		CFG_ALARM_MSG_HANDLE stuEventHandler = alarmInfo.stuAlarmIn.stuEventHandler;
		switch (requestCode) {
		case 108:
			b.putInt("type", 100);
			useful = new int[] { channelIndex };
			items = channelNames;
			break;
		case 109:// 选择录像通道
			useful = GeneralUtility.bitmaskToIndices(stuEventHandler.dwRecordMask);
			items = channelNames;
			break;
		case 110:
			b.putInt("type", 100);
			useful = new int[] { alarmInIndex };
			items = alarmInNames;
			break;
		case 111:// 选择报警输出通道
			useful = GeneralUtility
					.bitmaskToIndices(stuEventHandler.dwAlarmOutMask);
			items = alarmOutNames;
			break;
		case 112:// 选择抓图通道
			useful = GeneralUtility.bitmaskToIndices(stuEventHandler.dwSnapshot);
			items = channelNames;
			break;
		}

		b.putIntArray("usefulChannel", useful);
		b.putStringArray("channelNames", items);
		b.putInt("requestCode", requestCode);
		Fragment f = ChannelChooseFragment.newInstance(this);
		f.setArguments(b);
		pushFragment(f);
	}

	/**
	 * channelIdx must be a valid index into channelNames. Every row is rewritten from alarmInfo,
	 * so this also discards any switch toggles not yet saved.
	 */
	private void refreshAlarmInView(int channelIdx, int alarmIdx) {
		CFG_ALARM_MSG_HANDLE stuEventHandler = alarmInfo.stuAlarmIn.stuEventHandler;
		channelText.setText(channelNames[channelIdx]);
		setSwitch(startupSwitch, alarmInfo.stuAlarmIn.bEnable);

		alarmInText.setText(getString(R.string.remote_alarm_in)
				+ String.format(Locale.US, " %02d", alarmIdx + 1));

		String second = getString(R.string.remote_second);
		detectText.setText("");
		dejitterText.setText(String.valueOf(stuEventHandler.nEventLatch)
				+ second);
		// The sensor switch is on exactly when nAlarmType is 1; saveConfig writes back 1 or 0.
		setSwitch(sensorSwitch, alarmInfo.stuAlarmIn.nAlarmType == 1);

		setSwitch(flashLightSwitch, stuEventHandler.bFlashEnable);
		// There is no else branch that shows the rows again, so once hasFlashLight is false the
		// flash rows stay gone for the rest of this fragment's life.
		if (hasFlashLight) {
			flashLightDelayText
					.setText(stuEventHandler.nFlashLatch + second);
		} else {
			flashLightLayout.setVisibility(View.GONE);
			flashLightDelayLayout.setVisibility(View.GONE);
		}

		setSwitch(recordSwitch, stuEventHandler.bRecordEnable);
		recordDelayText.setText(stuEventHandler.nRecordLatch + second);
		showAlarmInChannels(GeneralUtility.bitmaskToIndices(stuEventHandler.dwRecordMask));
		setSwitch(alarmOutSwitch, stuEventHandler.bAlarmOutEn);
		alarmOutDelayText
				.setText(stuEventHandler.nAlarmOutLatch + second);
		showAlarmOutChannels(GeneralUtility
				.bitmaskToIndices(stuEventHandler.dwAlarmOutMask));
		showSnapChannels(GeneralUtility.bitmaskToIndices(stuEventHandler.dwSnapshot));
		setSwitch(snapSwitch, stuEventHandler.bSnapshotEn);
	}

	/**
	 * The transaction uses add, not replace, so this fragment and its unsaved edits stay
	 * underneath. commitAllowingStateLoss lets the commit go through even after the state has been
	 * saved.
	 */
	private void pushFragment(Fragment fragment) {
		FragmentTransaction transaction = getFragmentManager()
				.beginTransaction();
		transaction.add(R.id.right_fragment, fragment);
		transaction.addToBackStack(AlarmIpcOutsideFragment.class
				.getName());
		transaction.commitAllowingStateLoss();
	}

	/**
	 * Expects 42 strings in day-major order, at day * 6 + i; for example, day 2, slot 3 is element
	 * 15. A shorter list throws before all days are written.
	 */
	private void applyTimeSections(ArrayList<String> timeSections) {
		CFG_TIME_SECTION[][] sectionDest = alarmInfo.stuAlarmIn.stuEventHandler.stuTimeSection.stuTimeSection;
		for (int day = 0; day < 7; day++) {
			for (int i = 0; i < 6; i++) {
				parseTimeSection(timeSections.get(day * 6 + i),
						sectionDest[day][i]);
			}
		}
	}

	/**
	 * Same joining rule as showAlarmInChannels, but written to the snapshot label.
	 */
	private void showSnapChannels(int[] indices) {
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < indices.length; i++) {
			int item = indices[i];
			if (item < channelNames.length) {
				buf.append(channelNames[item] + " ");
			}
		}
		snapChannelText.setText(buf.toString());
	}

	final void toggleDetail() {
		if (detailSwitch.getTag().equals("off")) {
			detailSwitch.setTag("on");
			detailSwitch.setSelected(true);
			// The view is made visible before showAnim starts so the animation has something to
			// draw.
			detailParent.setVisibility(View.VISIBLE);
			detailParent.startAnimation(showAnim);
		} else {
			detailSwitch.setTag("off");
			// 动画隐藏在hide
			detailSwitch.setSelected(false);
			detailParent.startAnimation(hideAnim);
		}
	}

	/**
	 * If the names are still null after the lazy build, which happens when the indices are empty,
	 * the label is left unchanged.
	 */
	private void showAlarmOutChannels(int[] indices) {
		if (alarmOutNames == null) {
			buildAlarmOutNames(indices);
		}

		if (alarmOutNames != null) {
			StringBuffer buf = new StringBuffer();
			for (int i = 0; i < indices.length; i++) {
				int item = indices[i];
				if (item < alarmOutNames.length) {
					buf.append(alarmOutNames[item] + " ");
				}
			}
			alarmOutChannelText.setText(buf.toString());
		}
	}

	/**
	 * Flattens the 7 days × 6 sections into 42 strings in the same order applyTimeSections reads,
	 * so the edited list can be written straight back. Locale.US keeps the digits ASCII for
	 * Integer.parseInt.
	 */
	final void showDetect() {
		ArrayList<String> timeSections = new ArrayList<String>();
		String fmt = "%d %02d:%02d:%02d-%02d:%02d:%02d";

		CFG_TIME_SECTION[][] sections = alarmInfo.stuAlarmIn.stuEventHandler.stuTimeSection.stuTimeSection;

		for (int day = 0; day < 7; day++) {
			for (int i = 0; i < 6; i++) {
				// For example, a mask of 1 running from 8:00:00 to 17:30:00 formats as "1
				// 08:00:00-17:30:00".
				String s = String.format(
						Locale.US,
						fmt, sections[day][i].dwRecordMask,
						sections[day][i].nBeginHour, sections[day][i].nBeginMin,
						sections[day][i].nBeginSec, sections[day][i].nEndHour,
						sections[day][i].nEndMin, sections[day][i].nEndSec);
				timeSections.add(s);
			}
		}
		Bundle b = new Bundle();
		b.putStringArrayList("time", timeSections);
		Fragment f = DetectShowFragment.newInstance(this);
		f.setArguments(b);
		pushFragment(f);
	}

	/**
	 * Each label takes the index value itself, not its position. initConfig passes
	 * 1..alarmOutCount, so for two outputs the names are " 01" and " 02", and position k names
	 * output k+1. An empty array returns early and leaves the field as it was.
	 */
	private void buildAlarmOutNames(int[] indices) {
		if (indices.length <= 0) {
			return;
		}

		String s = getString(R.string.fun_alarm_out);
		alarmOutNames = new String[indices.length];
		for (int i = 0; i < indices.length; i++) {
			String s2 = s
					+ String.format(Locale.US, " %02d", indices[i]);
			alarmOutNames[i] = s2;
		}
	}

	private void initConfig() {
		// Without a device, the setup stops here, so multiChannel, channelNames and the name
		// arrays keep their initial values.
		if (deviceInfo == null) {
			showToast(R.string.common_msg_connect_timeout);
		} else {
			if (alarmInCount > 1) {
				multiChannel = true;
			} else {
				multiChannel = false;
			}

			// The message is only queued, not handled here, so updateVisibility runs later rather
			// than inside this call, which comes before initViews binds the rows.
			mHandler.sendEmptyMessage(101);
			int[] idx = new int[alarmOutCount];
			for (int i = 0; i < alarmOutCount; i++) {
				idx[i] = i + 1;
			}

			loadAlarmInNames(alarmInCount);
			buildAlarmOutNames(idx);
			channelNames = ChannelManager.getInstance().getChannelNames(deviceId)
					.toArray(new String[0]);
			// Shows channel 0 and alarm input 0 from the alarmInfo given in the arguments, with no
			// network request.
			requestAlarmInfo(0, 0, true);

		}
	}

	/**
	 * Only the six switches are copied here; latches, masks and time sections were already written
	 * into alarmInfo as each child screen returned. The save targets channelIndex, and
	 * onSaveConfigResult closes the dialog.
	 */
	final void saveConfig() {
		showProgressDialog(R.string.common_msg_wait, false);
		CFG_ALARM_MSG_HANDLE stuEventHandler = alarmInfo.stuAlarmIn.stuEventHandler;
		alarmInfo.stuAlarmIn.bEnable = startupSwitch.getTag().equals("on");
		alarmInfo.stuAlarmIn.nAlarmType = sensorSwitch.getTag().equals("on") ? 1
				: 0;
		stuEventHandler.bFlashEnable = flashLightSwitch.getTag().equals("on");
		stuEventHandler.bRecordEnable = recordSwitch.getTag().equals("on");
		stuEventHandler.bAlarmOutEn = alarmOutSwitch.getTag().equals("on");
		stuEventHandler.bSnapshotEn = snapSwitch.getTag().equals("on");
		AlarmInConfigManager.getInstance().saveAlarmInConfig(deviceInfo, channelIndex, alarmInfo);

	}

	private void releaseState() {
	}

	/**
	 * Can run twice, from closeFragment and again from onDestroy; the receiver is nulled on the
	 * first pass.
	 */
	private void releaseAll() {
		alarmLogic.release();
		releaseState();
		unregisterDisconnectReceiver();
	}

	/**
	 * The parent list is refreshed before this screen is popped.
	 */
	final void closeFragment() {
		releaseAll();
		if (parentFragment != null
				&& parentFragment instanceof TeleConfigListFragment) {
			((TeleConfigListFragment) parentFragment).refresh();
		}
		getFragmentManager().popBackStack();
	}

	final void unregisterDisconnectReceiver() {
		if (receiver != null) {
			getActivity().unregisterReceiver(receiver);
			receiver = null;
		}
	}

	/**
	 * Types 103 to 106 map to the event, flash, record and alarm-out latches, and any other type
	 * is ignored. For example, type 105 with 10 seconds sets the record-delay label to 10 plus the
	 * seconds suffix and nRecordLatch to 10.
	 */
	public void setLatency(int type, int seconds) {
		CFG_ALARM_MSG_HANDLE stuEventHandler = alarmInfo.stuAlarmIn.stuEventHandler;
		String second = getString(R.string.remote_second);
		switch (type) {
		case 103:
			dejitterText.setText(seconds + second);
			stuEventHandler.nEventLatch = seconds;
			break;

		case 104:
			flashLightDelayText.setText(seconds + second);
			stuEventHandler.nFlashLatch = seconds;
			break;

		case 105:
			recordDelayText.setText(seconds + second);
			stuEventHandler.nRecordLatch = seconds;
			break;
		case 106:
			alarmOutDelayText.setText(seconds + second);
			stuEventHandler.nAlarmOutLatch = seconds;
			break;
		}
	}

	/**
	 * On success, alarmInfo is replaced by the fetched object, which drops any unsaved edits. The
	 * view is then redrawn for the fields channelIndex and alarmInIndex, not for the channel
	 * parameter.
	 */
	@Override
	public void onAlarmInConfigResult(int errCode, LoginHandle loginHandle, Integer channel,
                  Integer alarmInCount, CFG_EXALARMINPUT_INFO info) {
		hideProgressDialog();

		if (errCode == 0) {
			alarmInfo = info;
			if (!alarmInfo.stuAlarmIn.stuEventHandler.abFlashEn) {
				hasFlashLight = false;
			}
			Message msg = new Message();
			if (channelIndex == -1) {
				channelIndex = 0;
			}
			msg.what = 100;
			msg.arg1 = channelIndex;
			msg.arg2 = alarmInIndex;
			mHandler.sendMessage(msg);
		} else {
			showToast(R.string.common_msg_get_cfg_failed);
		}
	}

	/**
	 * Code 108 starts a fresh fetch for the new channel. Codes 109, 111 and 112 pass the chosen
	 * indices and the old mask to indicesToBitmask, then set the matching ab flag when anything
	 * was chosen; these flags are never cleared. Code 110 only relabels and redraws.
	 */
	public void onChannelChosen(int requestCode, int[] chosen, int value) {
		CFG_ALARM_MSG_HANDLE stuEventHandler = alarmInfo.stuAlarmIn.stuEventHandler;
		switch (requestCode) {
		case 108:
			channelIndex = value;
			requestAlarmInfo(channelIndex, alarmInIndex, false);
			break;
		case 109:
			stuEventHandler.dwRecordMask = GeneralUtility
					.indicesToBitmask(chosen, stuEventHandler.dwRecordMask);
			if (chosen.length > 0) {
				stuEventHandler.abRecordMask = true;
			}
			showAlarmInChannels(chosen);
			break;
		case 110:
			alarmInText.setText(alarmInNames[value]);
			alarmInIndex = value;
			refreshAlarmInView(channelIndex, alarmInIndex);
			break;
		case 111:
			stuEventHandler.dwAlarmOutMask = GeneralUtility
					.indicesToBitmask(chosen, stuEventHandler.dwAlarmOutMask);
			if (chosen.length > 0) {
				stuEventHandler.abAlarmOutMask = true;
			}
			showAlarmOutChannels(chosen);
			break;

		case 112:
			stuEventHandler.dwSnapshot = GeneralUtility.indicesToBitmask(chosen,
					stuEventHandler.dwSnapshot);
			if (chosen.length > 0) {
				stuEventHandler.abSnapshot = true;
			}
			showSnapChannels(chosen);
		}
	}

	/**
	 * Writes the edited schedule into alarmInfo only; nothing reaches the device until saveConfig.
	 */
	public void setTimeSections(ArrayList<String> list) {
		applyTimeSections(list);
	}

	@Override
	public void onSaveConfigResult(int result) {
		hideProgressDialog();
		// A result of 0 counts as success; any other value counts as failure.
		if (result == 0) {
			showToast(R.string.common_msg_save_cfg_success);
		} else {
			showToast(R.string.common_msg_save_cfg_failed);
		}
	}

	/**
	 * Messages that arrive after the fragment leaves its activity are dropped, so no views are
	 * touched then.
	 */
	@Override
	public void handleMessege(Message msg) {

		if (!isAdded()) {
			return;
		}

		// Message 100 carries the channel in arg1 and the alarm-input index in arg2.
		switch (msg.what) {
		case 100:
			refreshAlarmInView(msg.arg1, msg.arg2);
			break;

		case 101:
			updateVisibility();
			break;
		}
	}

	@Override
	protected View onCreateChildView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// loadArguments runs here so that deviceInfo, alarmInfo and the animations exist before
		// onCreateView calls initConfig.
		View view = inflater.inflate(R.layout.alarm_motion_config, container,
				false);
		loadArguments();
		return view;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = super.onCreateView(inflater, container, savedInstanceState);

		// initConfig must come before initViews because initViews reads the channelNames that
		// initConfig fills.
		initConfig();
		initViews(view);

		IntentFilter filter = new IntentFilter();
		// The receiver listens for the "disconnect" action and is unregistered in releaseAll.
		filter.addAction("disconnect");
		receiver = new DisconnectReceiver(this);
		getActivity().registerReceiver(receiver, filter);

		return view;
	}

	@Override
	public void onDestroy() {
		// releaseAll may already have run from closeFragment; the null check on the receiver keeps
		// the unregister from repeating.
		releaseAll();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// The lock keeps this write ordered with the read of pauseState and disconnected in
		// onResume.
		synchronized (lock) {
			pauseState = PauseResumeState.Pause;
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		synchronized (lock) {
			pauseState = PauseResumeState.Resume;
			// A disconnect flagged while the screen was paused is reported once it is visible
			// again.
			if (disconnected) {
				postStateUpdate(R.string.dev_state_disconnected, true);
			}
		}
		// The listener is registered again on every resume, after the pause state has been
		// updated.
		AlarmInConfigManager.getInstance().setListener(this);
		super.onResume();
	}
}
