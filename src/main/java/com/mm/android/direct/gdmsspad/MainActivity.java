/*
 * Runs the app's main screen: a title bar, a side menu that slides in, and one fragment container
 * whose content replaceFragment swaps. onCreate loads the menu data and views and starts the push
 * service when push is enabled. It then shows either the live preview or a push message, depending
 * on the launching intent; onNewIntent handles later pushes the same way. Fragments report back
 * through handleFragmentEvent, which switches pages, toggles a freeze overlay and progress
 * dialogs, or forwards other event codes to a fragment as a Message. The static currentActivity
 * exposes this activity from initMenu until onDestroy.
 */
package com.mm.android.direct.gdmsspad;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.company.NetSDK.INetSDK;
import com.mm.Component.NameSolution.INameSolution;
import com.mm.device.DeviceInfo;
import com.mm.device.DeviceManager;
import com.mm.android.direct.gdmsspad.config.AppConfig;
import com.mm.android.direct.gdmsspad.deviceManager.CaptureActivity;
import com.mm.android.direct.gdmsspad.deviceManager.DeviceManagerFragment;
import com.mm.android.direct.gdmsspad.emap.EMapFragment;
import com.mm.android.direct.gdmsspad.favorite.FavoriteManagerFragment;
import com.mm.android.direct.gdmsspad.help.AboutFragment;
import com.mm.android.direct.gdmsspad.help.HelpFragment;
import com.mm.android.direct.gdmsspad.list.DeviceListManager;
import com.mm.android.direct.gdmsspad.localFile.LocalFileFragment;
import com.mm.android.direct.gdmsspad.localFile.LocalFileManager;
import com.mm.android.direct.gdmsspad.localFile.task.LocalFileLoadTask;
import com.mm.android.direct.gdmsspad.localSetting.LocalSettingFragment;
import com.mm.android.direct.gdmsspad.localSetting.PasswordProtectionFragment;
import com.mm.android.direct.gdmsspad.playback.PlayBackTabFragment;
import com.mm.android.direct.gdmsspad.playback.PlaybackFragment;
import com.mm.android.direct.gdmsspad.preview.LivePreviewFragment;
import com.mm.android.direct.gdmsspad.push.PushFragment;
import com.mm.android.direct.gdmsspad.utility.MenuDataProvider;
import com.mm.android.direct.gdmsspad.utility.StorageUtility;
import com.mm.android.direct.nmsshdlite.R;
import com.mm.buss.password.ResetPasswordListener;
import com.mm.buss.password.ResetRequestTask;
import com.mm.buss.session.SessionManager;
import com.mm.common.baseClass.BaseFragment;
import com.mm.common.baseClass.BaseFragmentActivity;
import com.mm.common.baseClass.IEventHandler;
import com.mm.common.util.ClickGuard;
import com.mm.logic.utility.PreferenceUtil;
import com.mm.logic.utility.UIUtility;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity
  extends BaseFragmentActivity
  implements ResetPasswordListener, IEventHandler
{
  /**
   * Set in initMenu and cleared in onDestroy, so getInstance returns null before the first
   * onCreate and after destruction.
   */
  public static MainActivity currentActivity = null;
  /**
   * Holds the same object as this, assigned in initMenu; handleFragmentEvent passes it as the
   * context for progress dialogs.
   */
  private Activity hostActivity;
  /**
   * Built in initMenu. The show animation slides the menu in from one menu width to the left; the
   * hide animation slides it out by the same distance. Both take 300 ms.
   */
  private Animation menuShowAnim;
  private Animation menuHideAnim;
  View menuContainer;
  ListView menuListView;
  FunctionMenuAdapter menuAdapter;
  List<Map<String, Object>> menuItems;
  private TextView titleText;
  private View titleLayout;
  private ImageView titleRightButton;
  private ImageView titleRightExButton;
  private long lastBackTime = 0L;
  private int selectedId;
  /**
   * True when a push intent flags a no-answer call; such a push is then shown with push type 3
   * instead of the intent's own pushType.
   */
  private boolean noAnswerCall;
  /**
   * Page code of the content now shown: 1 after the live preview and 7 for the push page. hideMenu
   * schedules a refresh only for values 1 to 9.
   */
  int currentPage;
  /**
   * Only showMenu and hideMenu change this, and the back key and title button read it to decide
   * whether to close the menu or open it.
   */
  boolean menuOpen = false;
  /**
   * Created with the activity on the main thread, so the runnable hideMenu posts runs on the UI
   * thread.
   */
  Handler handler = new Handler();
  private View popWindowBg;
  private View freezeView;
  private int menuIndex;
  private GuidePreferences navigationHelper;
  
  /**
   * Opens the scanner in reset-password mode. The result returns under request code 124, and
   * onActivityResult passes it to handleScanResult.
   */
  final void startResetPwdCapture()
  {
    Intent intent = new Intent();
    intent.putExtra("type", "resetPwd");
    intent.setClass(this, CaptureActivity.class);
    startActivityForResult(intent, 124);
  }
  
  /**
   * setCancelable(false) means back or an outside tap cannot close the dialog; the user must pick
   * confirm or cancel, each handled by its own listener.
   */
  final void showClearCountryDialog()
  {
    new AlertDialog.Builder(this).setMessage(R.string.more_clear_country_confirm).setCancelable(false).setPositiveButton(R.string.common_confirm, new ResetPolicyDialogListener(this)).setNegativeButton(R.string.common_cancel, new CancelDialogListener(this)).show();
  }
  
  /**
   * Sets policy value 2 for the serial of every device in the device manager's list; an empty list
   * changes nothing.
   */
  final void removeAllDevices()
  {
    List<DeviceInfo> devices = DeviceManager.getInstance().getDeviceList();
    for (int i = 0; i < devices.size(); i++) {
      DeviceManager.getInstance().updatePolicy(devices.get(i).getSn(), 2);
    }
  }
  
  /**
   * Reached from onKeyDown only when the menu is closed and no fragment consumed the back key.
   */
  private void confirmExit()
  {
    showConfirmAndCancelDialog(this, R.string.common_msg_exit_app, new ExitDialogListener(this));
  }
  
  /**
   * Stops live preview and playback if their fragments exist. It stops the push service unless it
   * is flagged to keep running, then releases sessions, the pre-login service and the network SDK.
   * Last, System.exit(0) ends the whole process, so anything not saved by then is lost.
   */
  final void exitApp()
  {
    if (LivePreviewFragment.instance != null) {
      LivePreviewFragment.instance.stopAll();
    }
    if (PlaybackFragment.instance != null) {
      PlaybackFragment.instance.stopPlayback();
    }
    if ((PushTestService.instance != null) && (!PushTestService.keepRunning)) {
      PushTestService.instance.stopSelf();
    }
    SessionManager.getInstance().release();
    INameSolution.instance().stopPreLoginService();
    INetSDK.Cleanup();
    finish();
    System.exit(0);
  }
  
  // Returns the current activity, or null while none is registered.
  public static MainActivity getInstance()
  {
    return currentActivity;
  }
  
  /**
   * The progress dialog shown here stays up until onResetPwdResult hides it when ResetRequestTask
   * reports back. The task receives the scanned request and the fixed edition string.
   */
  private void handleScanResult(Intent data)
  {
    showProgressDialog(R.string.common_msg_wait, false);
    String request = data.getStringExtra("request");
    Log.i("nxw_scan_result", request);
    new ResetRequestTask(this, request, "Lite").execute(new String[0]);
  }
  
  /**
   * When password protection is on (isOpen == 1) and the intent carries neither the foreground nor
   * the background flag, the push is held behind DialogActivity along with the stored password.
   * Its answer returns as request 115 in onActivityResult. Otherwise the push page opens at once.
   */
  private void handlePushMessage(String msg, int pushType)
  {
    boolean foreground = getIntent().getBooleanExtra("status_foreground", false);
    boolean background = getIntent().getBooleanExtra("status_background", false);
    SharedPreferences prefs = getSharedPreferences("dss_password", MODE_PRIVATE);
    String password = prefs.getString("password", null);
    int isOpen = prefs.getInt("isOpen", 0);
    if ((isOpen == 1) && (!foreground) && (!background))
    {
      Intent intent = new Intent();
      intent.putExtra("type", 8);
      intent.putExtra("password", password);
      intent.putExtra("msg", msg);
      intent.putExtra("pushType", pushType);
      intent.setClass(getApplicationContext(), DialogActivity.class);
      startActivityForResult(intent, 115);
    }
    else
    {
      Bundle bundle = new Bundle();
      bundle.putBoolean("isPushEvent", true);
      bundle.putString("msg", msg);
      bundle.putInt("pushType", pushType);
      showPushFragment(bundle);
    }
  }
  
  /**
   * args is optional; on a normal launch it is null and the fragment gets no arguments.
   */
  void showLivePreview(Bundle args)
  {
    Fragment fragment = new LivePreviewFragment();
    if (args != null) {
      fragment.setArguments(args);
    }
    replaceFragment(fragment);
  }
  
  /**
   * An empty stored code means no country was chosen yet, so the picker opens under request code
   * 3. Because onResume calls this, the check repeats on every return to the screen.
   */
  private void checkCountrySelected()
  {
    String countryCode = PreferenceUtil.getFirstSelectCountry(this);
    if ("".equals(countryCode))
    {
      Intent intent = new Intent();
      intent.setClass(getApplicationContext(), SplashCountrySelectActivity.class);
      startActivityForResult(intent, 3);
    }
  }
  
  /**
   * Must run before initViews, because it registers currentActivity and loads menuItems. With a
   * menu width of 300 px, the show animation moves from x = -300 to 0, and the hide animation from
   * 0 to -300.
   */
  private void initMenu()
  {
    this.hostActivity = this;
    currentActivity = this;
    this.navigationHelper = GuidePreferences.getInstance(this.hostActivity);
    int menuWidth = getResources().getDimensionPixelOffset(R.dimen.common_menu_widrh);
    this.menuItems = MenuDataProvider.getMenuItems(getApplicationContext());
    addHeaderItem();
    this.menuShowAnim = new TranslateAnimation(-menuWidth, 0.0F, 0.0F, 0.0F);
    this.menuShowAnim.setDuration(300L);
    this.menuHideAnim = new TranslateAnimation(0.0F, -menuWidth, 0.0F, 0.0F);
    this.menuHideAnim.setDuration(300L);
  }
  
  // Inserts the placeholder entry at the top of the menu list.
  private void addHeaderItem()
  {
    // Does nothing when the menu data is null, so a null list stays null.
    if (this.menuItems != null)
    {
      Map<String, Object> header = new HashMap<>();
      // The id -1 marks the header row. Unlike the real entries, it has no title or image.
      header.put("id", -1);
      this.menuItems.add(0, header);
    }
  }
  
  /**
   * Reloads only when a list already exists. The old list is emptied, a fresh list from
   * MenuDataProvider replaces it, and the header goes back to index 0.
   */
  final void reloadMenuItems()
  {
    if (this.menuItems != null)
    {
      this.menuItems.clear();
      this.menuItems = MenuDataProvider.getMenuItems(getApplicationContext());
      addHeaderItem();
    }
  }
  
  /**
   * Replaces the menu with the header followed by the settings entries, ids 21 to 25 in display
   * order. Each entry maps an id, a title string and an image resource.
   */
  final void buildSettingsMenu()
  {
    if (this.menuItems != null)
    {
      this.menuItems.clear();
      Resources res = getResources();
      Map<String, Object> header = new HashMap<>();
      header.put("id", -1);
      Map<String, Object> protection = new HashMap<>();
      protection.put("id", 21);
      protection.put("title", res.getString(R.string.local_cfg_pwd_protect));
      protection.put("image", R.drawable.menu_password_settings_n);
      Map<String, Object> resetPassword = new HashMap<>();
      resetPassword.put("id", 22);
      resetPassword.put("title", res.getString(R.string.more_reset_pwd));
      resetPassword.put("image", R.drawable.menu_body_password_reset_n);
      Map<String, Object> help = new HashMap<>();
      help.put("id", 23);
      help.put("title", res.getString(R.string.fun_help));
      help.put("image", R.drawable.menu_body_help_n);
      Map<String, Object> about = new HashMap<>();
      about.put("id", 24);
      about.put("title", res.getString(R.string.help_title_about));
      about.put("image", R.drawable.menu_body_about_n);
      Map<String, Object> clearCountry = new HashMap<>();
      clearCountry.put("id", 25);
      clearCountry.put("title", res.getString(R.string.more_clear_country));
      clearCountry.put("image", R.drawable.menu_body_clear_n);
      // The header is inserted at index 0 first, so the settings rows follow it in the order they
      // are added.
      this.menuItems.add(0, header);
      this.menuItems.add(protection);
      this.menuItems.add(resetPassword);
      this.menuItems.add(help);
      this.menuItems.add(about);
      this.menuItems.add(clearCountry);
    }
  }
  
  /**
   * Replaces the menu with the three top-level entries, ids 11 to 13. Unlike the other builders,
   * it adds no header row.
   */
  final void buildMainMenu()
  {
    if (this.menuItems != null)
    {
      this.menuItems.clear();
      Resources res = getResources();
      Map<String, Object> camera = new HashMap<>();
      camera.put("id", 11);
      camera.put("title", res.getString(R.string.mian_menu_camera));
      camera.put("image", R.drawable.menu_body_livepreview_n);
      Map<String, Object> door = new HashMap<>();
      door.put("id", 12);
      door.put("title", res.getString(R.string.mian_menu_door));
      door.put("image", R.drawable.menu_body_door_n);
      Map<String, Object> more = new HashMap<>();
      more.put("id", 13);
      more.put("title", res.getString(R.string.fun_more));
      more.put("image", R.drawable.menu_body_more_n);
      this.menuItems.add(camera);
      this.menuItems.add(door);
      this.menuItems.add(more);
    }
  }
  
  /**
   * Must run before any replaceFragment call, because replaceFragment uses the title buttons that
   * initTitleBar looks up.
   */
  private void initViews()
  {
    initTitleBar();
    initFunctionList();
    this.popWindowBg = findViewById(R.id.popWindow_bg);
    this.freezeView = findViewById(R.id.freeze_view);
  }
  
  private void initTitleBar()
  {
    this.titleLayout = findViewById(R.id.title_layout);
    this.titleText = ((TextView)this.titleLayout.findViewById(R.id.title_center));
    this.titleRightButton = ((ImageView)this.titleLayout.findViewById(R.id.title_right));
    this.titleRightExButton = ((ImageView)this.titleLayout.findViewById(R.id.title_right_ex));
    ((ImageView)this.titleLayout.findViewById(R.id.title_left)).setOnClickListener(new TitleLeftClickListener(this));
  }
  
  /**
   * Lets the live preview react before the menu covers it. The menu then slides in, is raised
   * above the content and keeps the screen on.
   */
  final void showMenu()
  {
    if (LivePreviewFragment.instance != null) {
      LivePreviewFragment.instance.onMenuShow();
    }
    this.menuContainer.startAnimation(this.menuShowAnim);
    this.menuContainer.setVisibility(View.VISIBLE);
    this.menuContainer.bringToFront();
    this.menuContainer.setKeepScreenOn(true);
    this.menuOpen = true;
  }
  
  /**
   * Taps on list items go to MenuItemClickListener; taps on the container around the list go to
   * OverlayClickListener.
   */
  private void initFunctionList()
  {
    this.menuContainer = findViewById(R.id.function_list_view);
    this.menuListView = ((ListView)findViewById(R.id.function_list));
    this.menuAdapter = new FunctionMenuAdapter(this, getApplicationContext());
    this.menuListView.setAdapter(this.menuAdapter);
    this.menuListView.setOnItemClickListener(new MenuItemClickListener(this));
    this.menuContainer.setOnClickListener(new OverlayClickListener(this));
  }
  
  /**
   * Playback opens only when external storage is present and has free space. Otherwise a toast
   * names the failed check and the current page stays.
   */
  final void showPlayback()
  {
    if (!StorageUtility.hasSdCard()) {
      showToast(R.string.common_msg_no_sdcard);
    } else if (!StorageUtility.hasFreeSpace()) {
      showToast(R.string.common_msg_sdcard_full);
    } else {
      replaceFragment(new PlayBackTabFragment());
    }
  }
  
  final void showDeviceManager()
  {
    this.titleText.setText(getString(R.string.fun_dev_manage));
    replaceFragment(new DeviceManagerFragment());
  }
  
  /**
   * The LocalFileModule argument selects the CCTV file set, the same module key onResume saves.
   */
  final void showLocalFiles()
  {
    Fragment fragment = new LocalFileFragment();
    Bundle args = new Bundle();
    args.putString("LocalFileModule", "CCTV");
    fragment.setArguments(args);
    replaceFragment(fragment);
  }
  
  final void showEMap()
  {
    replaceFragment(new EMapFragment());
  }
  
  final void showFavorites()
  {
    replaceFragment(new FavoriteManagerFragment());
  }
  
  final void showLocalSettings()
  {
    this.titleText.setText(getString(R.string.fun_local_config));
    replaceFragment(new LocalSettingFragment());
  }
  
  final void showPasswordProtection()
  {
    this.titleText.setText(getString(R.string.local_cfg_pwd_protect));
    replaceFragment(new PasswordProtectionFragment());
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.main_center_layout);
    Log.i("info", "onCreate");
    // Registers this activity with the device list manager before any fragment is shown.
    DeviceListManager.getInstance(this).setActivity(this);
    initMenu();
    initViews();
    // Starts the push service only if none is running and the app config enables push.
    if ((PushTestService.instance == null) && (AppConfig.getInstance().isPushEnabled()))
    {
      Intent intent = new Intent();
      intent.setClass(this, PushTestService.class);
      startService(intent);
    }
    // A true boolean type extra marks a launch from a push notification. The notification is
    // cleared and the message handled instead of opening the live preview.
    if (getIntent().getBooleanExtra("type", false))
    {
      ((NotificationManager)getSystemService(NOTIFICATION_SERVICE)).cancel(UIUtility.getNotificationId(this));
      String msg = getIntent().getStringExtra("msg");
      int pushType = getIntent().getIntExtra("pushType", 0);
      this.noAnswerCall = getIntent().getBooleanExtra("NoAnswerCall", false);
      handlePushMessage(msg, this.noAnswerCall ? 3 : pushType);
    }
    else
    {
      showLivePreview(null);
      this.currentPage = 1;
    }
    // Removing the extra from the intent keeps a later getIntent call or a recreation from
    // treating the same launch as a push again.
    getIntent().removeExtra("type");
    // Loads the local file list in the background at start-up.
    new LocalFileLoadTask(LocalFileManager.getInstance(this), null).execute(new Integer[0]);
  }
  
  @Override
  public void onDestroy()
  {
    super.onDestroy();
    // Clearing the static reference stops getInstance from returning a destroyed activity.
    currentActivity = null;
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    boolean handled = true;
    // Back key: closes the menu if open. Otherwise the current fragment may consume it,
    // and only if none does is exit confirmed. Back is always reported as handled.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (this.menuOpen)
      {
        hideMenu();
      }
      else
      {
        if (!BaseFragment.onBackKeyDown())
        {
          confirmExit();
        }
      }
    }
    else {
      handled = super.onKeyDown(keyCode, event);
    }
    return handled;
  }
  
  @Override
  protected void onNewIntent(Intent intent)
  {
    Log.d("fragement", "onNewIntent");
    super.onNewIntent(intent);
    // setIntent makes later getIntent calls, such as the VIP check below, see this new intent.
    setIntent(intent);
    DeviceListManager.getInstance(this).setActivity(this);
    hideMenu();
    // An intent flagged VIP never opens the push page here. Unlike onCreate, this path skips
    // handlePushMessage and goes straight to the push page.
    if ((!getIntent().getBooleanExtra("VIP", false)) && (intent.getBooleanExtra("type", false)))
    {
      ((NotificationManager)getSystemService(NOTIFICATION_SERVICE)).cancel(UIUtility.getNotificationId(this));
      String msg = intent.getStringExtra("msg");
      int pushType = intent.getIntExtra("pushType", 0);
      this.noAnswerCall = intent.getBooleanExtra("NoAnswerCall", false);
      Bundle bundle = new Bundle();
      bundle.putBoolean("isPushEvent", true);
      bundle.putString("msg", msg);
      bundle.putInt("pushType", this.noAnswerCall ? 3 : pushType);
      showPushFragment(bundle);
    }
  }
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // The scan result is used only when data came back; a cancelled scan with null data is
    // ignored.
    if ((requestCode == 124) && (data != null)) {
      handleScanResult(data);
    }
    // From the password dialog, RESULT_OK shows the push message. Any other result, including
    // backing out, ends the process.
    if (requestCode == 115) {
      if (resultCode == RESULT_OK)
      {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isPushEvent", true);
        bundle.putString("msg", data.getStringExtra("msg"));
        bundle.putInt("pushType", data.getIntExtra("pushType", 0));
        showPushFragment(bundle);
      }
      else
      {
        finish();
        System.exit(0);
      }
    }
    // Always runs, so request codes not handled above, such as 3 from the country picker, still
    // reach the superclass.
    super.onActivityResult(requestCode, resultCode, data);
  }
  
  @Override
  protected void onResume()
  {
    super.onResume();
    // Each return to this screen records CCTV as the module in memory, then checks the country.
    PreferenceUtil.saveInMemoryPosition(getApplicationContext(), "CCTV");
    checkCountrySelected();
  }
  
  // Toggles the side menu, ignoring rapid repeated taps.
  public void onTitleLeftClick(View view)
  {
    if (!ClickGuard.isFastClick())
    {
      if (this.menuOpen) {
        hideMenu();
      } else {
        showMenu();
      }
    }
  }
  
  public void setMenuIndex(int index)
  {
    this.menuIndex = index;
  }
  
  public void hideMenu()
  {
    if (this.menuOpen)
    {
      // For pages 1 to 9, MainRefreshRunnable runs after 300 ms, the same length as the hide
      // animation, so the refresh runs once the menu has slid out.
      if ((this.currentPage >= 1) && (this.currentPage <= 9)) {
        this.handler.postDelayed(new MainRefreshRunnable(this), 300L);
      }
      this.menuContainer.startAnimation(this.menuHideAnim);
      // INVISIBLE hides the menu but keeps its layout space.
      this.menuContainer.setVisibility(View.INVISIBLE);
      this.menuOpen = false;
    }
  }
  
  public void showHelp()
  {
    this.titleText.setText(getString(R.string.fun_help));
    Fragment fragment = new HelpFragment();
    fragment.setArguments(new Bundle());
    replaceFragment(fragment);
  }
  
  public void showAbout()
  {
    this.titleText.setText(getString(R.string.help_title_about));
    Fragment fragment = new AboutFragment();
    fragment.setArguments(new Bundle());
    replaceFragment(fragment);
  }
  
  @Override
  public void onResetPwdResult(int result, String detail)
  {
    // Closes the dialog opened in handleScanResult. A result of 1 means success; any other value
    // shows the failure text with the detail in parentheses.
    hideProgressDialog();
    if (result == 1) {
      showToast(R.string.more_reset_request_success);
    } else {
      showToast(getString(R.string.more_reset_request_failed) + "(" + detail + ")");
    }
  }
  
  public void showPopWindowBg()
  {
    // findViewById returns null when the layout has no such view, hence the check.
    if (this.popWindowBg != null) {
      this.popWindowBg.setVisibility(View.VISIBLE);
    }
  }
  
  public void hidePopWindowBg()
  {
    if ((this.popWindowBg != null) && (this.popWindowBg.getVisibility() == View.VISIBLE)) {
      // GONE also frees the overlay's layout space.
      this.popWindowBg.setVisibility(View.GONE);
    }
  }
  
  public void hideTitleBar()
  {
    this.titleLayout.setVisibility(View.GONE);
  }
  
  public void showTitleBar()
  {
    this.titleLayout.setVisibility(View.VISIBLE);
  }
  
  public void showPushFragment(Bundle args)
  {
    // Sets page 7 and tells the adapter to redraw, so the menu reflects the new page before the
    // push fragment replaces the content.
    this.currentPage = 7;
    this.menuAdapter.notifyDataSetChanged();
    Fragment fragment = new PushFragment();
    fragment.setArguments(args);
    replaceFragment(fragment);
  }
  
  @Override
  public void handleFragmentEvent(int eventId, Bundle bundle, int fragmentId)
  {
    switch (eventId)
    {
    // Events 5 and 1004 both return to the live preview, with the event's bundle as its arguments.
    case 5: 
    case 1004: 
      this.currentPage = 1;
      this.menuAdapter.notifyDataSetChanged();
      showLivePreview(bundle);
      break;
    case 1006: 
      // Events 1006 and 1007 show and hide the freeze overlay. bringToFront places it above the
      // content while shown.
      this.freezeView.setVisibility(View.VISIBLE);
      this.freezeView.bringToFront();
      break;
    case 1007: 
      this.freezeView.setVisibility(View.GONE);
      break;
    // Code 2 shows a non-cancelable progress dialog with the bundle's str text. Code 3 does the
    // same but reads cancelable from the bundle. Both do nothing without a bundle.
    case 2: 
      if (bundle != null) {
        UIUtility.showProgressDialog(this.hostActivity, bundle.getString("str"), false);
      }
      break;
    case 3: 
      boolean cancelable = false;
      if (bundle != null) {
        cancelable = bundle.getBoolean("cancelable");
      }
      if (bundle != null) {
        UIUtility.showProgressDialog(this.hostActivity, bundle.getString("str"), cancelable);
      }
      break;
    case 4: 
      // Code 4 closes whichever progress dialog UIUtility is showing.
      UIUtility.dismissProgressDialog();
      break;
    // Codes 39 and 40 are consumed here with no action, so they never reach a fragment.
    case 39: 
    case 40: 
      break;
    default: 
      // Any other code is forwarded as a Message to the BaseFragment in container fragmentId, so
      // the caller must pass an id that has one attached.
      BaseFragment fragment = (BaseFragment)getSupportFragmentManager().findFragmentById(fragmentId);
      Message msg = new Message();
      msg.what = eventId;
      msg.setData(bundle);
      fragment.handleMessege(msg);
    }
  }
  
  public int getSelectedId()
  {
    return this.selectedId;
  }
  
  public void setSelectedId(int id)
  {
    this.selectedId = id;
  }
  
  public void replaceFragment(Fragment fragment)
  {
    // Every page change hides both right title buttons, so a new fragment must show them again
    // itself if it needs them.
    this.titleRightButton.setVisibility(View.INVISIBLE);
    this.titleRightExButton.setVisibility(View.INVISIBLE);
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.replace(R.id.main_fragment, fragment);
    // commitAllowingStateLoss lets the swap happen even after state is saved, but the change is
    // lost if the activity is later restored from that state.
    transaction.commitAllowingStateLoss();
  }
}
