/*
 * Drives the live preview screen. A device or group list feeds channels to a play window, and a
 * bottom menu of popups changes its split, stream, colour, favourite and PTZ state. Taps arrive
 * through onClick and small listener classes, which call back into the static helpers and
 * package-visible methods here. PlayManager owns each window's stream. mCurrentWindowIndex, copied
 * from the window's selection, is the window that PTZ, favourite and the custom stream act on. The
 * countdown thread is started through the mIsCounting flag: opening a popup clears the flag, and
 * selections, resume and onMenuDismissed start it again.
 */
package com.mm.android.direct.gdmsspad.preview;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mm.android.direct.gdmsspad.ListElement;
import com.mm.android.direct.gdmsspad.MainActivity;
import com.mm.android.direct.gdmsspad.PopupMenuWindow;
import com.mm.android.direct.gdmsspad.list.AddDeviceAction;
import com.mm.android.direct.gdmsspad.list.DeviceListManager;
import com.mm.android.direct.gdmsspad.widget.rudder.CloudFunPan;
import com.mm.android.direct.gdmsspad.widget.rudder.Rudder;
import com.mm.android.direct.nmsshdlite.R;
import com.mm.buss.player.PlayManager;
import com.mm.controller.player.BasePlayerFragment;
import com.mm.data.GroupInfo;
import com.mm.data.GroupManager;
import com.mm.device.DeviceInfo;
import com.mm.logic.LayoutResources;
import com.mm.uc.CellWindow;
import com.mm.uc.IWindowListener.Direction;
import com.mm.uc.PlayWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * The live preview page: the stored devices' channels on the left, the play window with its bottom
 * menu (split, stream, colour, favourite, PTZ and the window menu) on the right.
 */
public class LivePreviewFragment extends BasePlayerFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this fragment, so a
     * newer page's reference survives an older page's destruction.
     */
    public static LivePreviewFragment instance;

    Activity mActivity;
    PlayManager mPlayManager;
    PlayWindow mWindowList;
    PopupWindow mMenuPopup;
    PopupWindow mOptionPopup;
    PopupMenuWindow mFavoritePopup;
    private PopupWindow mSplitPopup;
    private PopupWindow mStreamPopup;
    private PopupWindow mColorPopup;
    View mMenuColor;
    View mMenuFavorite;
    View mMenuSplit;
    View mMenuStream;
    private View mMenuPtz;
    View mRootView;
    boolean mIsLandscape;
    int mScreenWidth;
    int mScreenHeight;
    /**
     * Both are volatile because they are written on the UI thread while the CountdownThread
     * started in startCountdown runs apart from it.
     */
    volatile boolean mIsCounting;
    volatile int mHideCounter;
    /**
     * Defaults to true. The auto_hide option flips it, and the options popup shows it as its
     * selected state.
     */
    boolean mAutoHide = true;
    View mControlBar;
    Animation mHideAnimation;
    /**
     * True from a long press (enterEditMode) until the edit bar is tapped; while it is set,
     * startCountdown keeps the control bar hidden.
     */
    boolean mIsEditMode;
    boolean mIsPtzOpen;
    Rudder mRudderView;
    CloudFunPan mPtzControlView;
    /**
     * The window that PTZ, favourite and the custom stream act on; updateWindowState sets it from
     * the play window's selection.
     */
    int mCurrentWindowIndex;
    /**
     * Sent as the speed byte of every PTZ direction command.
     */
    int mPtzSpeed = 5;
    Direction mCurrentDirection = Direction.Unkown_Value;
    private View mEditBar;
    private ListView mDeviceList;
    private TextView mTabDevices;
    private TextView mTabGroups;
    /**
     * 1 is the device tab and any other value is the groups tab; it decides both what selectTab
     * lists and how onItemClick reads a tapped position.
     */
    private int mTab = 1;
    /**
     * Device rows in list order. selectTab adds one row per element in the same order, so a tapped
     * position is an index into this list.
     */
    private List<ListElement> mElements = new ArrayList<ListElement>();

    /** Lays the window out for 4, 6, 9 or 16 cells and plays the new page. */
    static void setSplitMode(LivePreviewFragment f, int split) {
        // Rows are 2 for 4, 4 for 16 and 3 for anything else; columns equal rows except for 6. So
        // 6 gives a 3x2 grid and 9 a 3x3 grid.
        int rows = split == 4 ? 2 : split == 16 ? 4 : 3;
        int columns = split == 6 ? 2 : rows;
        // Keeps the selected window on screen: with window 10 selected and split 4, the page is 10
        // / 4 = 2.
        int page = f.mWindowList.getSelectedWindowIndex() / split;
        f.mWindowList.init(rows, columns, page);
        if (f.mSplitPopup != null) {
            f.mSplitPopup.dismiss();
        }
        // The new page is played from a posted runnable, after the grid has been rebuilt and the
        // popup closed.
        f.mHandler.post(new PlayCurPageRunnable(f));
    }

    /** Starts (released false) or stops the PTZ move of a direction on the current window. */
    static void updateDirectionState(LivePreviewFragment f, Direction direction, boolean released) {
        // Directions without a command map to -1, and nothing is sent for them.
        int command = directionCommand(direction);
        if (command >= 0) {
            f.mPlayManager.sendPtzCommand(f.mCurrentWindowIndex, command, (byte) 0, (byte) f.mPtzSpeed, released);
        }
    }

    /**
     * The four straight directions map to 0-3 and the diagonals to 32-35; every other value,
     * including Unkown_Value, gives -1.
     */
    private static int directionCommand(Direction direction) {
        switch (direction) {
        case Up: return 0;
        case Down: return 1;
        case Left: return 2;
        case Right: return 3;
        case Left_up: return 32;
        case Right_up: return 33;
        case Left_down: return 34;
        case Right_down: return 35;
        default: return -1;
        }
    }

    /** Takes the selected window as the current one; favourite and PTZ need its stream. */
    static void updateWindowState(LivePreviewFragment f, boolean selected) {
        f.mCurrentWindowIndex = f.mWindowList.getSelectedWindowIndex();
        // Favourite and PTZ are enabled only when the window is selected and
        // PlayManager.checkState() holds. onConfirmed calls this right after stopping a stream, so
        // both are checked again.
        boolean playing = selected && f.mPlayManager.checkState();
        f.mMenuFavorite.setEnabled(playing);
        f.mMenuPtz.setEnabled(playing);
    }

    /** Opens the window menu (close, favourite, options) of a window next to the view that asked for it. */
    static void showWindowMenu(LivePreviewFragment f, int windowIndex, int type, View anchor) {
        // Other popups close first and the countdown stops before the menu drops down under the
        // anchor.
        f.dismissPopups();
        f.stopCountdown();
        MainActivity.getInstance().showPopWindowBg();
        f.mMenuPopup.showAsDropDown(anchor);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        instance = this;
        mActivity = getActivity();
        // Screen size and orientation are read once, at creation.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        mScreenWidth = metrics.widthPixels;
        mScreenHeight = metrics.heightPixels;
        mIsLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    protected View onCreateChildView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        mRootView = inflater.inflate(LayoutResources.livepreview_fragment_layout, container, false);
        mWindowList = (PlayWindow) mRootView.findViewById(R.id.playwindow);
        // This fragment listens to the window's selection and player events; PlayManager is
        // created only after the window has its listeners and policy.
        mWindowList.setWindowListener(this);
        mWindowList.setPlayerEventListener(this);
        mWindowList.setWindowPolicy(new SwapColorWindowPolicy(this));
        mWindowList.setOnLongClickListener(new LongClickListener(this));
        mPlayManager = new PlayManager(mWindowList, this);
        mControlBar = mRootView.findViewById(R.id.control_bar);
        // A 300 ms fade from opaque to transparent.
        mHideAnimation = new AlphaAnimation(1f, 0f);
        mHideAnimation.setDuration(300);
        mEditBar = mRootView.findViewById(R.id.edit_bar);
        mEditBar.setOnClickListener(this);
        mDeviceList = (ListView) mRootView.findViewById(R.id.device_list);
        mDeviceList.setOnItemClickListener(this);
        mTabDevices = (TextView) mRootView.findViewById(R.id.tab_devices);
        mTabDevices.setOnClickListener(this);
        mTabGroups = (TextView) mRootView.findViewById(R.id.tab_groups);
        mTabGroups.setOnClickListener(new GroupsTabClickListener(this));
        mRudderView = (Rudder) mRootView.findViewById(R.id.rudder);
        mRudderView.setRudderListener(new RudderDirectionListener(this));
        mPtzControlView = (CloudFunPan) mRootView.findViewById(R.id.ptz_panel);
        mPtzControlView.setCommandCallback(new RudderCommandListener(this));
        // Menus are built before the grid is laid out and the list is filled, so every view that
        // later taps touch has already been found.
        initMenu(inflater);
        // Starts as a 2x2 grid on page 0, the same layout that split 4 produces.
        mWindowList.init(2, 2, 0);
        // Fills the list for the default device tab.
        refresh();
        return mRootView;
    }

    private PopupWindow popup(LayoutInflater inflater, int layout, PopupWindow.OnDismissListener listener) {
        View view = inflater.inflate(layout, null);
        int width = getResources().getDimensionPixelSize(R.dimen.popup_width);
        // Width comes from popup_width and height wraps the content; true makes the popup
        // focusable.
        PopupWindow popup = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOnDismissListener(listener);
        return popup;
    }

    private void initMenu(LayoutInflater inflater) {
        mMenuSplit = mRootView.findViewById(R.id.menu_split);
        mMenuStream = mRootView.findViewById(R.id.menu_stream);
        mMenuColor = mRootView.findViewById(R.id.menu_color);
        mMenuPtz = mRootView.findViewById(R.id.menu_ptz);
        mMenuSplit.setOnClickListener(this);
        mMenuStream.setOnClickListener(this);
        mMenuColor.setOnClickListener(this);
        mMenuPtz.setOnClickListener(this);
        mRootView.findViewById(R.id.menu_more).setOnClickListener(new ShowMenuClickListener(this));

        // Each popup is built once here with its own dismiss listener and is reused; later code
        // only shows and dismisses it.
        mSplitPopup = popup(inflater, LayoutResources.livepreview_choose_split_layout, new SplitDismissListener(this));
        View split = mSplitPopup.getContentView();
        split.findViewById(R.id.split_4).setOnClickListener(new Mode4ClickListener(this));
        split.findViewById(R.id.split_6).setOnClickListener(new Mode6ClickListener(this));
        split.findViewById(R.id.split_9).setOnClickListener(new Mode9ClickListener(this));
        split.findViewById(R.id.split_16).setOnClickListener(new Mode16ClickListener(this));
        mStreamPopup = popup(inflater, LayoutResources.livepreview_choose_stream_layout, new StreamDismissListener(this));
        mStreamPopup.getContentView().findViewById(R.id.stream_custom).setOnClickListener(this);
        mColorPopup = popup(inflater, LayoutResources.livepreview_choose_color_layout, new ColorDismissListener(this));
        mMenuPopup = popup(inflater, R.layout.livepreview_window_menu_layout, new FavoriteDismissListener(this));
        mMenuFavorite = mMenuPopup.getContentView().findViewById(R.id.menu_favorite);
        mMenuFavorite.setOnClickListener(new FavoriteClickListener(this));
        mMenuPopup.getContentView().findViewById(R.id.window_close).setOnClickListener(new ConfirmClickListener(this));
        mMenuPopup.getContentView().findViewById(R.id.window_refresh).setOnClickListener(new RefreshClickListener(this));
        mMenuPopup.getContentView().findViewById(R.id.window_options).setOnClickListener(this);
        mOptionPopup = popup(inflater, R.layout.livepreview_option_layout, new PopupDismissListener(this));
        mOptionPopup.getContentView().findViewById(R.id.auto_hide).setOnClickListener(this);
    }

    private void showMenuPopup(PopupWindow popup, View button) {
        // Only one popup is open at a time: the others close first, and the countdown is stopped
        // while this one shows.
        dismissPopups();
        stopCountdown();
        // The pressed menu button stays highlighted for its popup.
        button.setSelected(true);
        MainActivity.getInstance().showPopWindowBg();
        popup.showAsDropDown(button);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.menu_split) {
            showMenuPopup(mSplitPopup, mMenuSplit);
        } else if (id == R.id.menu_stream) {
            showMenuPopup(mStreamPopup, mMenuStream);
        } else if (id == R.id.menu_color) {
            showMenuPopup(mColorPopup, mMenuColor);
        } else if (id == R.id.menu_ptz) {
            // The PTZ button toggles. An open PTZ closes at once. Opening needs a playing stream,
            // otherwise the tap does nothing, and the device check runs in PtzOpenTask on its own
            // thread behind a wait dialog.
            if (mIsPtzOpen) {
                closePtz();
            } else if (mPlayManager.checkState()) {
                showProgressDialog(R.string.common_msg_wait, false);
                new Thread(new PtzOpenTask(this, v)).start();
            }
        } else if (id == R.id.stream_custom) {
            mStreamPopup.dismiss();
            // With no device in the current window, no custom stream page opens.
            DeviceInfo device = mPlayManager.getDevice(mCurrentWindowIndex);
            if (device != null) {
                Intent intent = new Intent(mActivity, StreamCustomActivity.class);
                intent.putExtra("deviceId", device.getId());
                intent.putExtra("channel", mPlayManager.getCurrentStreamInfo().getChannel());
                startActivity(intent);
            }
        } else if (id == R.id.window_options) {
            mMenuPopup.dismiss();
            // The options popup's content shows mAutoHide as its selected state.
            mOptionPopup.getContentView().setSelected(mAutoHide);
            mOptionPopup.showAsDropDown(mControlBar);
        } else if (id == R.id.auto_hide) {
            // Flips auto hide; the new value shows the next time the options open.
            mAutoHide = !mAutoHide;
            mOptionPopup.dismiss();
        } else if (id == R.id.edit_bar) {
            // Tapping the edit bar closes the selected window's stream and returns to normal mode,
            // bringing the control bar back.
            mPlayManager.stop(mWindowList.getSelectedWindowIndex());
            mIsEditMode = false;
            mEditBar.setVisibility(View.GONE);
            mControlBar.setVisibility(View.VISIBLE);
        } else if (id == R.id.tab_devices) {
            selectTab(1);
        }
    }

    private void closePtz() {
        // Closes PTZ locally: PlayManager's PTZ is turned off and the rudder and panel are hidden;
        // no command is sent to the device here.
        mIsPtzOpen = false;
        mPlayManager.setPtzEnable(false);
        mMenuPtz.setSelected(false);
        mRudderView.setVisibility(View.GONE);
        mPtzControlView.setVisibility(View.GONE);
    }

    /** Tab 1 lists the devices and their channels, tab 2 the favourites groups. */
    public void selectTab(int tab) {
        mTab = tab;
        mTabDevices.setSelected(tab == 1);
        mTabGroups.setSelected(tab == 2);
        List<String> rows = new ArrayList<String>();
        if (tab == 1) {
            for (ListElement element : mElements) {
                // Parent rows (those with children) show their name as it is; the others are
                // indented by four spaces.
                rows.add(element.isHasChild() ? element.getName() : "    " + element.getName());
            }
            // An empty device list shows one add-device row, and onItemClick answers it with the
            // add-device flow.
            if (mElements.isEmpty()) {
                rows.add(getString(R.string.add_device));
            }
        } else {
            // Every tab other than 1 lists the groups from getGroupList(0); onItemClick reads the
            // same list by position.
            for (GroupInfo group : GroupManager.getInstance().getGroupList(0)) {
                rows.add(group.getName());
            }
        }
        // Each call replaces the adapter with a new one.
        mDeviceList.setAdapter(new ArrayAdapter<String>(mActivity, LayoutResources.common_list_item, R.id.item_text, rows));
    }

    /** Reads the device list again. */
    public void refresh() {
        // Reads the elements again, then redraws whichever tab is current.
        mElements = DeviceListManager.getInstance(mActivity).getElements(0);
        selectTab(mTab);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ArrayList<ListElement> channels = new ArrayList<ListElement>();
        if (mTab != 1) {
            // The position indexes getGroupList(0), the same list that selectTab showed.
            GroupInfo group = GroupManager.getInstance().getGroupList(0).get(position);
            for (int[] channel : GroupManager.getInstance().getChannels(group)) {
                // Each int[] from getChannels becomes a channel element: its second value fills
                // the first two arguments and its first value the sixth; the other arguments are
                // fixed.
                channels.add(new ListElement(channel[1], channel[1], null, true, false, channel[0], null, 1, false, 1, 0, 0));
            }
            mHandler.post(new WindowListRunnable(this, channels));
            return;
        }
        // With no devices the only row is the add-device row, so any position starts the add flow.
        if (mElements.isEmpty()) {
            AddDeviceAction action = new AddDeviceCallback(this);
            action.onAddDevice();
            return;
        }
        ListElement element = mElements.get(position);
        // A parent row opens every element whose parent is its id, and a channel row opens only
        // itself. For example, a device with id 7 opens each child whose getParent() is 7.
        if (element.isHasChild()) {
            for (ListElement child : mElements) {
                if (child.isHasParent() && child.getParent() == element.getId()) {
                    channels.add(child);
                }
            }
        } else {
            channels.add(element);
        }
        // The chosen channels go to WindowListRunnable through the handler.
        mHandler.post(new WindowListRunnable(this, channels));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A device was added: show it, and offer to register the push for it.
        if (requestCode == 109 && resultCode == Activity.RESULT_OK) {
            mHandler.post(new RefreshRunnable(this));
            mHandler.post(new RepushDialogRunnable(this));
        }
    }

    public void stopAll() {
        // PTZ closes before all the streams stop.
        if (mIsPtzOpen) {
            closePtz();
        }
        mPlayManager.stopAll();
    }

    /** The side menu opens over the page. */
    public void onMenuShow() {
        dismissPopups();
        stopCountdown();
    }

    public void dismissPopups() {
        // Null entries are skipped because this can run before the popups exist, and only popups
        // that are showing are dismissed.
        PopupWindow[] popups = {mSplitPopup, mStreamPopup, mColorPopup, mMenuPopup, mOptionPopup};
        for (PopupWindow popup : popups) {
            if (popup != null && popup.isShowing()) {
                popup.dismiss();
            }
        }
        // The favourite popup is dismissed without a showing check.
        if (mFavoritePopup != null) {
            mFavoritePopup.dismiss();
        }
    }

    /** A bottom-menu popup closed: the bar may hide again. */
    void onMenuDismissed() {
        startCountdown();
    }

    /** The window menu's confirm: closes the current window's stream. */
    void onConfirmed() {
        mPlayManager.stop(mWindowList.getSelectedWindowIndex());
        updateWindowState(this, true);
    }

    /** Long press: the edit bar takes the control bar's place; tapping it closes the selected window. */
    void enterEditMode() {
        mIsEditMode = true;
        mControlBar.setVisibility(View.GONE);
        mEditBar.setVisibility(View.VISIBLE);
    }

    private void startCountdown() {
        // Resetting the counter restarts the hide delay; the bar shows again unless edit mode
        // keeps it hidden.
        mHideCounter = 0;
        mControlBar.setVisibility(mIsEditMode ? View.GONE : View.VISIBLE);
        // The flag stops a second CountdownThread from starting while one is counting.
        if (!mIsCounting) {
            mIsCounting = true;
            new CountdownThread(this).start();
        }
    }

    private void stopCountdown() {
        // Only the flag is cleared; the running thread is not interrupted here.
        mIsCounting = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The hide delay starts whenever the page comes to the front.
        startCountdown();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A paused page has no countdown and no open popups.
        stopCountdown();
        dismissPopups();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // PTZ and all streams stop with the page.
        stopAll();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void handleMessege(Message message) {
    }

    @Override
    public void onWindowSelected(int windowNumber) {
        // A selection restarts the hide delay; the selected window is then handled in a posted
        // runnable.
        startCountdown();
        mHandler.post(new SelectedWindowRunnable(this, windowNumber));
    }

    @Override
    public void onSurfaceCreated(CellWindow window, int windowNumber) {
        mHandler.post(new HelpBackRunnable(this, windowNumber));
    }

    @Override
    public void onPlayEvent(int windowNum) {
        // Only the selected window's play events change which menu buttons are enabled.
        if (windowNum == mWindowList.getSelectedWindowIndex()) {
            updateWindowState(this, true);
        }
    }

    @Override
    public void onConnectResult(String addr, int windowNum, int result) {
        // A nonzero result is shown as an error toast; zero posts the same handling as a window
        // selection.
        if (result != 0) {
            showToast(com.mm.logic.utility.ErrorMessages.getErrorMessage(result, mActivity));
        } else {
            mHandler.post(new SelectedWindowRunnable(this, windowNum));
        }
    }
}
