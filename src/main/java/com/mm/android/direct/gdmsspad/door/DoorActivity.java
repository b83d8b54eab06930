/*
 * Hosts the door screens: a title bar, a side menu that slides in from the left, and one content
 * area whose fragment switchFragment swaps by numeric id (1 preview, 2 device management, 3 local
 * files, 4 event list). onCreate and onNewIntent both choose the preview or the event list from
 * the NoAnswerCall extra. They set currentMenu to the matching menu id (21 or 24) and refresh
 * menuAdapter. The populate methods rebuild the shared menuItems list in place for the main,
 * settings and home menus. Fragments report back through handleFragmentEvent, and the back key
 * closes the menu before it offers to exit.
 */
package com.mm.android.direct.gdmsspad.door;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.company.NetSDK.INetSDK;
import com.mm.Component.NameSolution.INameSolution;
import com.mm.device.DeviceInfo;
import com.mm.device.DeviceManager;
import com.mm.android.direct.gdmsspad.DialogActivity;
import com.mm.android.direct.gdmsspad.SplashCountrySelectActivity;
import com.mm.android.direct.gdmsspad.deviceManager.CaptureActivity;
import com.mm.android.direct.gdmsspad.door.devicemanager.DoorDeviceManageFragment;
import com.mm.android.direct.gdmsspad.door.eventmassage.DoorMessageFragment;
import com.mm.android.direct.gdmsspad.door.eventmassage.EventMessageManager;
import com.mm.android.direct.gdmsspad.help.AboutFragment;
import com.mm.android.direct.gdmsspad.help.HelpFragment;
import com.mm.android.direct.gdmsspad.list.DeviceListManager;
import com.mm.android.direct.gdmsspad.localFile.LocalFileFragment;
import com.mm.android.direct.gdmsspad.localSetting.PasswordProtectionFragment;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements ResetPasswordListener through onResetPwdResult and IEventHandler through
 * handleFragmentEvent.
 */
@SuppressLint("UseSparseArrays")
public class DoorActivity extends BaseFragmentActivity implements ResetPasswordListener, IEventHandler {

	/**
	 * Set to the running activity in onCreate and cleared in onDestroy, so other classes reach this
	 * screen through it.
	 */
	public static DoorActivity instance = null;
	/**
	 * True only between showMenu and hideMenu; the back key and the title left button read it to
	 * choose between opening and closing the menu.
	 */
	boolean menuShown = false;
	/**
	 * Both animations are built in initAnimations and slide the menu along X by its own width.
	 */
	Animation showAnimation;
	Animation hideAnimation;

	View functionListView;
	/**
	 * Id of the selected menu entry. It is set in onCreate, onNewIntent and handleFragmentEvent,
	 * and hideMenu checks it.
	 */
	int currentMenu;
	ListView functionList;
	MenuAdapter menuAdapter;

	/**
	 * Each entry is a map with keys "id", "title" and "image". The populate methods do nothing
	 * while this is null, so they need initAnimations to have run first.
	 */
	List<Map<String, Object>> menuItems;

	private static final int ANIM_DURATION = 300;
	private Fragment currentFragment;
	private TextView titleCenter;
	private ImageView titleLeftImage;
	private ImageView titleCenterImage;
	private ImageView titleRightImage;
	private View popWindowBg;
	/**
	 * Created on the thread that constructs the activity, which is the main thread; it delays
	 * HideMenuRunnable in hideMenu.
	 */
	Handler handler = new Handler();
	private RelativeLayout titleBar;
	private View freezeView;

	@Override
	public void onResetPwdResult(int err, String msg) {
		hideProgressDialog();
		if (err == 1) {
			showToast(R.string.more_reset_request_success);
		} else {
			showToast(getString(R.string.more_reset_request_failed) + "(" + msg + ")");
		}
	}

	public static DoorActivity getInstance() {
		return instance;
	}

	/**
	 * Reached from onActivityResult with request code 124, which startResetPwdCapture uses. It
	 * sends the scanned "request" extra to a ResetRequestTask, and the result comes back through
	 * onResetPwdResult.
	 */
	private void handleScanResult(Intent data) {
		showProgressDialog(R.string.common_msg_wait, false);
		String request = data.getStringExtra("request");
		Log.i("nxw_scan_result", request);
		ResetRequestTask task = new ResetRequestTask(this, request.toString(), "Lite");
		task.execute();
	}

	/**
	 * Reads the "dss_password" preferences. It opens DialogActivity with type 8 and the stored
	 * password, for request 115, only when isOpen is 1; the default 0 opens nothing.
	 */
	private void showPasswordDialog(String msg) {
		SharedPreferences settings = getSharedPreferences("dss_password",
				Context.MODE_PRIVATE);
		String password = settings.getString("password", null);
		int isOpen = settings.getInt("isOpen", 0);
		if (isOpen == 1) {
			Intent intent = new Intent();
			intent.putExtra("type", 8);
			intent.putExtra("password", password);
			intent.setClass(getApplicationContext(), DialogActivity.class);
			startActivityForResult(intent, 115);
		}
	}

	/**
	 * Ids 1 to 4 give a new fragment and any other id gives null, which switchFragment ignores. Id
	 * 1 also hides the right title image; id 3 carries the "DOOR" module argument.
	 */
	private BaseFragment createFragment(int id) {
		BaseFragment fragment = null;
		if(id == 1) {
			fragment = new DoorPreviewFragment();
			titleRightImage.setVisibility(View.INVISIBLE);
		} else if(id == 2) {
			fragment = new DoorDeviceManageFragment();
		} else if(id == 3) {
			fragment = new LocalFileFragment();
			Bundle bundle = new Bundle();
			bundle.putString("LocalFileModule", "DOOR");
			fragment.setArguments(bundle);
		} else if(id == 4) {
			fragment = new DoorMessageFragment();
		}
		return fragment;
	}

	private void showExitDialog() {
		// Confirmation uses the exit text; ExitDialogListener receives this activity to act on the
		// choice.
		showConfirmAndCancelDialog(this, R.string.common_msg_exit_app, new ExitDialogListener(this));
	}

	/**
	 * Runs on every onResume. Only an empty stored country opens the selector, for request 3; a
	 * null value does not, because "".equals(null) is false.
	 */
	private void checkCountrySelected() {

		String cc = PreferenceUtil.getFirstSelectCountry(this);
		if ("".equals(cc)) {
			Intent intent = new Intent();
			intent.setClass(this.getApplicationContext(), SplashCountrySelectActivity.class);
			startActivityForResult(intent, 3);
		}
	}

	/**
	 * Menu width comes in pixels from the dimension resource. Show moves from -width to 0 and hide
	 * from 0 to -width, each over ANIM_DURATION (300 ms). The first menuItems list is also created
	 * here, before initViews builds the adapter.
	 */
	private void initAnimations() {
		int menuWidth = getResources().getDimensionPixelOffset(R.dimen.common_menu_widrh);
		showAnimation = new TranslateAnimation(-menuWidth, 0, 0, 0);
		showAnimation.setDuration(ANIM_DURATION);
		hideAnimation = new TranslateAnimation(0, -menuWidth, 0, 0);
		hideAnimation.setDuration(ANIM_DURATION);
		menuItems = new ArrayList<Map<String, Object>>();
		populateMainMenu();		
	}
	
	/**
	 * Leaves five entries: a header map with id -21 and no title or image at index 0, then ids 21
	 * to 24. Their titles match setFunctionTitle cases 1 to 4, so menu id 20+k lines up with
	 * fragment id k.
	 */
	final void populateMainMenu() {
		if (menuItems != null) {
			menuItems.clear();
			Map<String, Object> userInfo = new HashMap<String, Object>();
			userInfo.put("id", -21);
			Map<String, Object> blankItem = new HashMap<String, Object>();			
			blankItem.put("id", 0);
			menuItems.add(0, userInfo);
			Resources res = getResources();

			Map<String, Object> mapTask1 = new HashMap<String, Object>();
			mapTask1.put("id", 21);
			mapTask1.put("title", res.getString(R.string.fun_preview));
			mapTask1.put("image", R.drawable.main_menu_livepreview);

			Map<String, Object> mapTask2 = new HashMap<String, Object>();			
			mapTask2.put("id", 22);
			mapTask2.put("title", res.getString(R.string.fun_dev_manage));
			mapTask2.put("image", R.drawable.main_menu_device);

			Map<String, Object> mapTask3 = new HashMap<String, Object>();		
			mapTask3.put("id", 23);
			mapTask3.put("title", res.getString(R.string.fun_local_files));
			mapTask3.put("image", R.drawable.main_menu_localfile);



			Map<String, Object> mapTask5 = new HashMap<String, Object>();			
			mapTask5.put("id", 24);
			mapTask5.put("title", res.getString(R.string.fun_event_list));
			mapTask5.put("image", R.drawable.main_menu_pushconfig);

			menuItems.add(mapTask1);
		    menuItems.add(mapTask2);	    
		    menuItems.add(mapTask3);		  
			menuItems.add(mapTask5);
		} 
	}
	
	/**
	 * Leaves six entries: the -21 header at index 0, then 31 password protection, 32 reset
	 * password, 33 help, 34 about and 35 clear country.
	 */
	final void populateSettingsMenu() {
		if (menuItems != null) {
			menuItems.clear();
			Resources res = getResources();
			Map<String, Object> blankItem = new HashMap<String, Object>();			
			blankItem.put("id", -21);
			Map<String, Object> task11 = new HashMap<String, Object>();
			task11.put("id", 31);
			task11.put("title", res.getString(R.string.local_cfg_pwd_protect));
			task11.put("image", R.drawable.menu_password_settings_n);
			
			Map<String, Object> task12 = new HashMap<String, Object>();
			task12.put("id", 32);
			task12.put("title", res.getString(R.string.more_reset_pwd));
			task12.put("image", R.drawable.menu_body_password_reset_n);
			
			Map<String, Object> task2 = new HashMap<String, Object>();
			task2.put("id", 33);
			task2.put("title", res.getString(R.string.fun_help));
			task2.put("image", R.drawable.menu_body_help_n);
			Map<String, Object> task3 = new HashMap<String, Object>();
			task3.put("id", 34);
			task3.put("title", res.getString(R.string.help_title_about));
			task3.put("image", R.drawable.menu_body_about_n);
			
			Map<String, Object> task4 = new HashMap<String, Object>();
			task4.put("id", 35);
			task4.put("title", res.getString(R.string.more_clear_country));
			task4.put("image", R.drawable.menu_body_clear_n);			
			
			menuItems.add(0, blankItem);
			menuItems.add(task11);
			menuItems.add(task12);
			menuItems.add(task2);
			menuItems.add(task3);			
			menuItems.add(task4);
		} 
		
	}
	
	/**
	 * Three entries, 11 to 13, with no -21 header, unlike the main and settings menus.
	 */
	final void populateHomeMenu() {
		if (menuItems != null) {
			menuItems.clear();
			Resources res = getResources();
			Map<String, Object> task1 = new HashMap<String, Object>();
			task1.put("id", 11);
			task1.put("title", res.getString(R.string.mian_menu_camera));
			task1.put("image", R.drawable.menu_body_livepreview_n);
			Map<String, Object> task2 = new HashMap<String, Object>();
			task2.put("id", 12);
			task2.put("title", res.getString(R.string.mian_menu_door));
			task2.put("image", R.drawable.menu_body_door_n);
			Map<String, Object> task3 = new HashMap<String, Object>();
			task3.put("id", 13);
			task3.put("title", res.getString(R.string.fun_more));
			task3.put("image", R.drawable.menu_body_more_n);
			menuItems.add(task1);
			menuItems.add(task2);
			menuItems.add(task3);
		} 
	}
	
	/**
	 * Releases sessions, stops the pre-login service and cleans up the network SDK before
	 * finishing. System.exit(0) then ends the process, so the normal lifecycle callbacks may not
	 * get to run.
	 */
	final void exitApp() {
		SessionManager.getInstance().release();
		INameSolution.instance().stopPreLoginService();
		INetSDK.Cleanup();
		finish();
		System.exit(0);
	}
	
	/**
	 * Like showHelp and showAbout, this swaps the content without calling setCurrentFragment or
	 * setFunctionTitle, so it sets the title itself.
	 */
	final void showPasswordProtection() {
		titleCenter.setText(getString(R.string.local_cfg_pwd_protect));
		titleRightImage.setVisibility(View.INVISIBLE);
		replaceFragment(new PasswordProtectionFragment(), R.id.content);
	}

	/**
	 * Request code 124 makes onActivityResult pass the scan result to handleScanResult.
	 */
	final void startResetPwdCapture() {
		Intent it = new Intent();
		it.putExtra("type", "resetPwd");
		it.setClass(DoorActivity.this, CaptureActivity.class);
		startActivityForResult(it, 124);
	}
	
	final void showClearCountryDialog() {

		// setCancelable(false) means the dialog closes only through one of its two buttons.
		new AlertDialog.Builder(this).setMessage(R.string.more_clear_country_confirm).setCancelable(false).setPositiveButton(R.string.common_confirm,

				new ClearCountryConfirmListener(this)
				).setNegativeButton(R.string.common_cancel,
						new ClearCountryCancelListener(this)
						).show();

	}	

	/**
	 * Asks DeviceManager to remove each device by id, passing 2 as the second argument.
	 */
	final void clearDevices() {
		List<DeviceInfo> list = DeviceManager.getInstance().getDeviceList();
		for(int i = 0; i < list.size(); i++) {
			DeviceManager.getInstance().removeDevice(list.get(i).getId(), 2);
		}

	}
	
	/**
	 * Taps on list rows go to MenuItemClickListener. Taps on the surrounding container view go to
	 * ContainerClickListener.
	 */
	private void initFunctionList() {
		functionListView = findViewById(R.id.function_list_view);
		functionList = (ListView) findViewById(R.id.function_list);
		menuAdapter = new MenuAdapter(this, getApplicationContext());
		functionList.setAdapter(menuAdapter);
		functionList.setOnItemClickListener(new MenuItemClickListener(this));
		functionListView.setOnClickListener(new ContainerClickListener(this));
	}

	/**
	 * The preview fragment, if one exists, is told first. bringToFront makes the menu draw above
	 * the content, and keep-screen-on applies only while the menu view is visible.
	 */
	final void showMenu() {
		if (DoorPreviewFragment.instance != null) {
			DoorPreviewFragment.instance.onMenuShown();
		}
		functionListView.startAnimation(showAnimation);
		functionListView.setVisibility(View.VISIBLE);
		functionListView.bringToFront();
		functionListView.setKeepScreenOn(true);
		menuShown = true;		
	}
	
	/**
	 * Only ids 1 to 4 change the title text; any other id keeps the current text but still shows
	 * the left menu button.
	 */
	public void setFunctionTitle(int id) {

		if(titleLeftImage != null) {
			titleLeftImage.setVisibility(View.VISIBLE);
		}

		switch(id) {
		case 1:
			titleCenter.setText(getResources().getString(R.string.fun_preview));
			break;
		case 2:
			titleCenter.setText(getResources().getString(R.string.fun_dev_manage));
			break;
		case 3:
			titleCenter.setText(getResources().getString(R.string.fun_local_files));
			break;
		case 4:
			titleCenter.setText(getResources().getString(R.string.fun_event_list));
			break;
		default:
			break;
		}
	}
	
	/**
	 * Does nothing for ids other than 1 to 4. A non-null bundle replaces the fragment's arguments,
	 * so for id 3 it takes the place of the "DOOR" bundle that createFragment set.
	 */
	public void switchFragment(int fragmentId, Bundle bundle) {
		Fragment fragment = createFragment(fragmentId);
		if(fragment != null)  {
			if(bundle != null) {
				fragment.setArguments(bundle);
			}
			replaceFragment(fragment, R.id.content);
			setFunctionTitle(fragmentId);
			setCurrentFragment(fragment);
		}

	}

	public void setCurrentFragment(Fragment currentFragment) {
		this.currentFragment = currentFragment;
	}

    /**
     * commitAllowingStateLoss does not throw when called after the state has been saved, for
     * example from onNewIntent, but such a change can be lost on restore. A null fragment is
     * ignored.
     */
    public void replaceFragment(Fragment fragment, int containerId) {
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(containerId, fragment);
            transaction.commitAllowingStateLoss();
        }
    }
    
    public void showHelp() {
    	titleCenter.setText(getString(R.string.fun_help));
		titleRightImage.setVisibility(View.INVISIBLE);
		HelpFragment frag = new HelpFragment();
		Bundle bundle = new Bundle();
		frag.setArguments(bundle);
		replaceFragment(frag, R.id.content);
	}

	public void showAbout() {
		
	    titleCenter.setText(getString(R.string.help_title_about));
		titleRightImage.setVisibility(View.INVISIBLE);
		AboutFragment frag = new AboutFragment();
		Bundle bundle = new Bundle();
		frag.setArguments(bundle);
		replaceFragment(frag, R.id.content);
	}

	/**
	 * Must run after setContentView and before any switchFragment, because createFragment and
	 * setFunctionTitle use titleRightImage and titleCenter. The center image starts GONE but
	 * already has its background and click listener.
	 */
	public void initViews() {
		titleBar = (RelativeLayout)findViewById(R.id.title);
		titleCenter = (TextView)findViewById(R.id.title_center);
		titleCenterImage = (ImageView)findViewById(R.id.title_center_image);
		titleCenterImage.setVisibility(View.GONE);
		titleCenterImage.setBackgroundResource(R.drawable.door_livepreview_title_down_n);
		titleLeftImage = (ImageView)findViewById(R.id.title_left_image);
		titleLeftImage.setOnClickListener(new TitleLeftClickListener(this));
		titleRightImage = (ImageView)findViewById(R.id.title_right_image);
		titleCenterImage.setOnClickListener(new TitleCenterImageClickListener(this));
		titleCenter.setOnClickListener(new TitleCenterClickListener(this));
		popWindowBg = (View)findViewById(R.id.popWindow_bg);
		freezeView = (View)findViewById(R.id.freeze_view);
		initFunctionList();
	}
	
	/**
	 * Acts only while the menu is shown. For a main-menu selection (21 to 24) it posts
	 * HideMenuRunnable 300 ms later, the length of the hide animation.
	 */
	public void hideMenu() {
		if (menuShown) {
			if (currentMenu == 21 || currentMenu == 22 || currentMenu == 23 || currentMenu == 24) {
				handler.postDelayed(new HideMenuRunnable(this), ANIM_DURATION);
			} 
			functionListView.startAnimation(hideAnimation);
			functionListView.setVisibility(View.INVISIBLE);
			menuShown = false;
		}
	}
	
	public void hideTitleBar() {
		titleBar.setVisibility(View.GONE);
	}
	
	public void showTitleBar() {
		titleBar.setVisibility(View.VISIBLE);
	}
	
	public void showPopWindow() {
		if (popWindowBg != null) {
			popWindowBg.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void handleFragmentEvent(int eventId, Bundle bundle, int fragmentId) {
		switch(eventId) {
		case 5:
		case 1004:
			currentMenu = 21;
			menuAdapter.notifyDataSetChanged();
		    switchFragment(1, bundle);
			break;
        case 1006:
            freezeView.setVisibility(View.VISIBLE);
            freezeView.bringToFront();
            break;
        case 1007:
            freezeView.setVisibility(View.GONE);
            break;
		default:
			Fragment frag = getSupportFragmentManager().findFragmentById(fragmentId);
			Message msg = new Message();
			msg.what = eventId;
			msg.setData(bundle);
			((BaseFragment) frag).handleMessege(msg);
			break;
		}
	}
	
	public void hidePopWindow() {
		if (popWindowBg != null && popWindowBg.getVisibility() == View.VISIBLE) {
			popWindowBg.setVisibility(View.GONE);
		}
	}
	
    /**
     * The two checks are independent: a scan result (124) is handled first, then any canceled
     * result whose data sets noinputpwd closes this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 124 && data != null) {
        	handleScanResult(data);        	
        }
        if (resultCode == RESULT_CANCELED && data != null) {

			boolean noInputPwd = data.getBooleanExtra("noinputpwd", false);
		
			if (noInputPwd) {
				finish();
			}
		

		}

        // Runs after both checks, including when finish has already been called.
        super.onActivityResult(requestCode, resultCode, data);

    }
    

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);


	}

    /**
     * Order matters: instance is set and the layout inflated, then menuItems is created by
     * initAnimations, then the views by initViews, and only then can switchFragment use the title
     * views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.door_activity);
        DeviceListManager.getInstance(this).setActivity(this);
        initAnimations();
        initViews();


		// Defaults to true, so an intent without the extra opens the preview. false opens the
		// event list, and all the intent's extras become the fragment arguments.
		boolean noAnswerCall = getIntent().getBooleanExtra("NoAnswerCall",true);
		
		Bundle bundle = getIntent().getExtras();
		if (noAnswerCall) {
			switchFragment(1, bundle);
			currentMenu = 21;
			if (menuAdapter != null)
				menuAdapter.notifyDataSetChanged();
		} else {

			switchFragment(4, bundle);
			currentMenu = 24;
			if (menuAdapter != null)
				menuAdapter.notifyDataSetChanged();

		}
		// menuShown is still false here, so this call changes nothing.
		hideMenu();

        // "type" is read as a boolean. The text before the first "::" in msg is the event UID,
        // e.g. "abc::1" gives "abc"; text without "::" is used whole. Only when neither status
        // flag is set can the password dialog appear.
        boolean isReceiveMessage = getIntent().getBooleanExtra("type", false);
        String msg = getIntent().getStringExtra("msg");
        if(isReceiveMessage && (msg != null) ) {
            String[] data = msg.split("::");
            String eventUID = data[0];
            EventMessageManager.getInstance().handleEvent(getApplicationContext(), eventUID);
            boolean isForeground = getIntent().getBooleanExtra("status_foreground", false);
            boolean isBackground = getIntent().getBooleanExtra("status_background", false);
            if(!isForeground && !isBackground) {
                showPasswordDialog(msg);
            }
        }



	}

	@Override
	protected void onDestroy() {
		// Clears the static reference only if it still points here, so destroying an older
		// instance keeps a newer one reachable.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (menuShown) {
				hideMenu();
			} else {
				showExitDialog();
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes the later getIntent calls read the new extras. The flow matches onCreate
        // but never shows the password dialog.
        setIntent(intent);
        DeviceListManager.getInstance(this).setActivity(this);

        boolean noAnswerCall = getIntent().getBooleanExtra("NoAnswerCall",true);

        Bundle bundle = intent.getExtras();
        if (noAnswerCall) {
            switchFragment(1, bundle);
            currentMenu = 21;
            if (menuAdapter != null)
                menuAdapter.notifyDataSetChanged();
        } else {

            switchFragment(4, bundle);
            currentMenu = 24;
            if (menuAdapter != null)
                menuAdapter.notifyDataSetChanged();

        }
        hideMenu();

        boolean isReceiveMessage = getIntent().getBooleanExtra("type", false);
        String msg = getIntent().getStringExtra("msg");
        if(isReceiveMessage && (msg != null) ) {
            String[] data = msg.split("::");
            String eventUID = data[0];
            EventMessageManager.getInstance().handleEvent(getApplicationContext(), eventUID);
        }


    }
    
    @Override
	protected void onResume() {
		super.onResume();
		// Records "DOOR" as the position in memory. The country check then runs again on each
		// return, so the selector reopens while the stored country stays empty.
		PreferenceUtil.saveInMemoryPosition(getApplicationContext(), "DOOR");
		checkCountrySelected();
	}


	/**
	 * Clicks that ClickGuard.isFastClick reports as too quick are dropped, so a quick double tap
	 * does not open and close the menu.
	 */
	public void onTitleLeftClick(View v) {
		if (!ClickGuard.isFastClick()) {
			if (menuShown) {
				hideMenu();
			} else {
				showMenu();
			}
		}
	}

}
