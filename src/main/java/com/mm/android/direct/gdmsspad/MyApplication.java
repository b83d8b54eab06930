/*
 * Prepares process-wide state before any activity starts: native libraries, logging, network SDK
 * timeouts, server and relay settings, optional analytics, and the pre-login service. It also acts
 * as the P2P monitor for the name-solution component. Each policy it reports is stored in the
 * device manager and in that component, recorded in strategyMap, and announced on EventBus with
 * the serial. getInstance returns the application once onCreate has set it.
 */
package com.mm.android.direct.gdmsspad;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Log;

import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_PARAM;
import com.flurry.android.FlurryAgent;
import com.mm.Component.Log.Logger;
import com.mm.Component.NameSolution.IDHP2PMonitor;
import com.mm.Component.NameSolution.INameSolution;
import com.mm.core.AlarmConfigHelper;
import com.mm.core.AppEdition;
import com.mm.device.DeviceInfo;
import com.mm.device.DeviceManager;
import com.mm.android.dahua.utility.LogHelper;
import com.mm.android.direct.gdmsspad.config.AppConfig;
import com.mm.android.direct.gdmsspad.c2dm.C2DMReceiver;
import com.mm.logic.utility.UIUtility;
import com.mm.buss.c2dm.C2DMBaseReceiver;
import com.mm.buss.prelogin.PreLoginManager;
import com.mm.common.baseClass.MessageEvent;
import com.mm.common.config.ConfigChecker;
import com.mm.easy4IpApi.Easy4IpComponentApi;
import com.mm.logic.utility.NetworkUtility;
import com.mm.logic.utility.PreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyApplication
  extends Application
  implements IDHP2PMonitor
{
  /**
   * Assigned at the start of onCreate.
   */
  private static MyApplication instance;
  /**
   * Exposed through getDevicePolicyMap; nothing in this class writes to it.
   */
  private Map<String, Boolean> devicePolicyMap = new HashMap<>();
  /**
   * Maps each serial to whether its last reported policy was non-zero; onGetPolicy fills it.
   */
  private Map<String, Boolean> strategyMap = new HashMap<>();
  
  /**
   * The native libraries load in this fixed order when the class initializes, before onCreate
   * runs, so the SDK calls there can use them.
   */
  static
  {
    System.loadLibrary("gnustl_shared");
    System.loadLibrary("Log");
    System.loadLibrary("StreamParser");
    System.loadLibrary("StreamPackage");
    System.loadLibrary("StreamConvertor");
    System.loadLibrary("ConvertInterface");
    System.loadLibrary("DHMobileApi");
    System.loadLibrary("dvr");
  }
  
  public static MyApplication getInstance()
  {
    return instance;
  }
  
  /**
   * Logs to a file only when external storage is mounted and writable. The folder name is the last
   * segment of the package name: a package ending in .gdmsspad logs under gdmsspad_log/gdmss, and
   * 4194304 (4 MiB) is passed as the size argument.
   */
  private void initLogFile()
  {
    String state = Environment.getExternalStorageState();
    if (!Environment.MEDIA_MOUNTED.equals(state))
    {
      LogHelper.d("gdmss", "Not mount SD card!", null);
    }
    else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state))
    {
      LogHelper.d("gdmss", "Not allow write SD card!", null);
    }
    else
    {
      String packageName = getPackageName();
      String appName = packageName.substring(1 + packageName.lastIndexOf("."));
      Logger.setLogFile(Environment.getExternalStorageDirectory() + "/" + appName + "_log/gdmss", 4194304, 1);
    }
  }
  
  /**
   * Copies each known device's stored strategy into the name-solution component, so it starts out
   * matching the device list.
   */
  private void applyDevicePolicies()
  {
    List<DeviceInfo> devices = DeviceManager.getInstance().getDeviceList();
    for (int i = 0; i < devices.size(); i++)
    {
      INameSolution.instance().setDevicePolicy(devices.get(i).getSn(), devices.get(i).getStrategy());
      Log.i("nxw", "policy setsn:" + devices.get(i).getSn() + "strategy:" + devices.get(i).getStrategy());
    }
  }
  
  public Map<String, Boolean> getDevicePolicyMap()
  {
    return this.devicePolicyMap;
  }
  
  public Map<String, Boolean> getStrategyMap()
  {
    return this.strategyMap;
  }
  
  /**
   * Sets the cloud component's server on port 443 and switches both it and name-solution to SSL. A
   * JSON error only prints its stack trace, and no setting is applied.
   */
  public void configureEasy4Ip()
  {
    try
    {
      JSONObject serverInfo = new JSONObject();
      serverInfo.put("dhsAddr", "mobileapi.vendor.example");
      serverInfo.put("dhsPort", 443);
      Easy4IpComponentApi.getInstance().setServerInfo(serverInfo.toString());
      INameSolution.instance().setUseSSL(true);
      Easy4IpComponentApi.getInstance().setUseSsl(true);
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
  }
  
  @Override
  public void onCreate()
  {
    super.onCreate();
    instance = this;
    UIUtility.init(this);
    AlarmConfigHelper.getInstance().init(getApplicationContext());
    AlarmConfigHelper.getInstance().load();
    AlarmConfigHelper.getInstance().setEdition(this, AppEdition.PAD);
    AlarmConfigHelper.getInstance().apply();
    configureEasy4Ip();
    // Read for the openLog switch, then cleared of startTime and endTime on every launch.
    SharedPreferences config = getSharedPreferences("dss_config", MODE_PRIVATE);
    initLogFile();
    LogHelper.setLogSavePath(Environment.getExternalStorageDirectory().getPath() + "/log/");
    // With openLog off (the default), logger level 5 and a startRealPlay tag filter apply. With it
    // on, logger level 0 applies and all three log modes are off.
    if (!config.getBoolean("openLog", false))
    {
      Logger.setLogLevel(5, "");
      ArrayList<String> filterTags = new ArrayList<>();
      filterTags.add("startRealPlay");
      LogHelper.setFilterTagList(filterTags);
      LogHelper.setLogMode(true, true, true);
    }
    else
    {
      Logger.setLogLevel(0, "");
      LogHelper.setLogMode(false, false, false);
    }
    NET_PARAM netParam = new NET_PARAM();
    netParam.nWaittime = 10000;
    netParam.nConnectTime = 3000;
    netParam.nSubConnectSpaceTime = 50;
    netParam.nGetConnInfoTime = 10000;
    // Applied once here, before any login or pre-login starts.
    INetSDK.SetNetworkParam(netParam);
    SharedPreferences.Editor editor = config.edit();
    editor.remove("startTime");
    editor.remove("endTime");
    editor.commit();
    C2DMBaseReceiver.setReceiverClassName(C2DMReceiver.class.getName());
    // Analytics start only when the config flag is the exact string true and ConfigChecker allows
    // it.
    if ((AppConfig.getInstance().getFlurryEnabled().equals("true")) && (ConfigChecker.isAvailable(this)))
    {
      FlurryAgent.setLogEvents(true);
      FlurryAgent.init(this, AppConfig.getInstance().getFlurryKey());
      FlurryAgent.setCaptureUncaughtExceptions(true);
      LogHelper.d("app", "打开Flurry统计：" + AppConfig.getInstance().getFlurryKey(), null);
    }
    String countryCode = PreferenceUtil.getFirstSelectCountry(this);
    // The TCP relay gets the country code only after one has been chosen; an empty code skips it.
    if (!"".equals(countryCode)) {
      INameSolution.instance().setTcpRelayInfo("strategy.relay.example:443", countryCode);
    }
    applyDevicePolicies();
    PreLoginManager.getInstance().start();
    // The pre-login service starts only if a network is available at launch; PreLoginManager
    // starts either way.
    if (NetworkUtility.isNetworkAvailable(getApplicationContext())) {
      INameSolution.instance().startPreLoginService(5);
    }
    // Registered last, after the stored policies are applied.
    INameSolution.instance().setP2PMonitor(this);
  }
  
  @Override
  public void onGetPolicy(String sn, int strategy)
  {
    Log.i("nxw", "policy getsn:" + sn + "strategy:" + strategy);
    // Updates both the device manager and the name-solution component so they hold the same
    // policy. The EventBus event carries only the serial; the state itself is in strategyMap.
    DeviceManager.getInstance().updatePolicy(sn, strategy);
    INameSolution.instance().setDevicePolicy(sn, strategy);
    // Policy 0: the device is gone; an open door call of it ends (DoorCallActivity.onMessageEvent).
    this.strategyMap.put(sn, strategy != 0);
    EventBus.getDefault().post(new MessageEvent(sn));
  }
  
  @Override
  public void onLowMemory()
  {
    super.onLowMemory();
    LogHelper.d("MyApplication", "内存不足", null);
  }
  
  /**
   * Left empty, so P2P completion reports are ignored.
   */
  @Override
  public void onP2PFinish(String serial, String address, int port, String user, int result, int type, int state, long begin, long end) {}
  
  @Override
  public void onTerminate()
  {
    super.onTerminate();
    // Android calls onTerminate only on emulators, so on devices the SDK cleanup in
    // MainActivity.exitApp is the one that normally runs.
    INetSDK.Cleanup();
  }
}
