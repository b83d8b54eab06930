/*
 * Stores and reads three single values in the app's private SharedPreferences: a position string,
 * a sort flag and a chosen country name, each in its own preference file under its own key. Each
 * save uses commit, which writes synchronously before returning, and each getter returns a default
 * while nothing is saved.
 */
package com.mm.logic.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * SharePreference工具类.
 */
public class PreferenceUtil {
    
    /**
     * 保存位置信息.
     */
    public static void saveInMemoryPosition(Context context, String position) {
        SharedPreferences prefs = context.getSharedPreferences("in_memory_position", Context.MODE_PRIVATE);
        Editor editSharedPreferences = prefs.edit();
        editSharedPreferences.putString("Position", position);
        // commit blocks until the value is written, so a getInMemoryPosition call right after sees
        // the new value.
        editSharedPreferences.commit();
    }
    
    /**
     * 保存排序配置
     */
    public static void saveSortConfig(Context context, boolean flag) {
        SharedPreferences prefs = context.getSharedPreferences("dss_config", Context.MODE_PRIVATE);
        Editor editSharedPreferences = prefs.edit();
        editSharedPreferences.putBoolean("sort", flag).commit();
    }
    
    /**
     * 获取排序配置
     */
    public static boolean getSortConfig(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("dss_config", Context.MODE_PRIVATE);
        // Gives false until saveSortConfig has been called once.
        return prefs.getBoolean("sort", false);
    }

    /**
     * 获取保存的位置信息.
     * 
     */
    public static String getInMemoryPosition(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("in_memory_position", Context.MODE_PRIVATE);
        // The file name and key must match saveInMemoryPosition exactly; an empty result means no
        // position was saved.
        return prefs.getString("Position", "");
    }

    /**
     * 保存第一次选择国家
     * 
     * @param context
     * @param str 选择国家名字
     */
    public static void saveFirstSelectCountry(Context context, String str) {
        SharedPreferences prefs = context.getSharedPreferences("is_first_select_country", Context.MODE_PRIVATE);
        Editor editSharedPreferences = prefs.edit();
        editSharedPreferences.putString("isFirstSelectCountry", str);
        editSharedPreferences.commit();
    }

    /**
     * 获取第一次选择国家
     * 
     * @param context
     * @return
     */
    public static String getFirstSelectCountry(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("is_first_select_country", Context.MODE_PRIVATE);
        // Returns "" until a country is saved, so callers can treat empty as not yet chosen.
        return prefs.getString("isFirstSelectCountry", "");
    }

}
