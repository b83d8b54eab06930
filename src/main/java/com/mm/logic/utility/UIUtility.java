package com.mm.logic.utility;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Toast;

import com.mm.android.direct.nmsshdlite.R;
import com.mm.common.util.ClickGuard;

/**
 * UI模块, 提供页面相关的工具类
 * 
 * 
 */
public class UIUtility {

    /**
     * Holds no state at all.
     */
    static Toast toast = null;

    /**
     * The one shared dialog across the app. Later calls with the same Context only change its
     * message and cancelable flag; a call with another Context builds a new dialog for it.
     */
    private static ProgressDialog progressDialog = null;

    /** The id under which push notifications are posted, so a push launch can cancel its own. */
    private static final int NOTIFICATION_ID = 1001;

    private static int lastClickId;
    private static long lastClickTime;

    /** Keeps the application context for the checks that take none, such as isNetworkConnected. */
    public static void init(Context context) {
        ClickGuard.init(context);
    }

    public static int getNotificationId(Context context) {
        return NOTIFICATION_ID;
    }

    public static void showToast(Activity activity, int resId) {
        showToastOnUiThread(activity, activity.getString(resId));
    }

    /** A name may hold letters, digits, spaces and '.', '_' or '-', nothing else. */
    public static boolean isValidName(String name) {
        return GeneralUtility.hasNoSpecialChars(name);
    }

    /** True for a second tap on the same view within 500 ms. */
    public static boolean isFastDoubleClick(int id) {
        long now = android.os.SystemClock.elapsedRealtime();
        boolean fast = id == lastClickId && now - lastClickTime < 500;
        lastClickId = id;
        lastClickTime = now;
        return fast;
    }

    /**
     * 获取状态栏高度,单位像素
     * 
     * @param context
     * @return int
     */
    public static int getStatusBarHeight(Context context) {
        Class<?> c = null;

        Object obj = null;

        java.lang.reflect.Field field = null;

        int x = 0;

        int statusBarHeight = 0;

        try {
            // Reads the internal dimen resource id by reflection. If any step fails (the class or
            // the field is absent), the exception is logged and 0 is returned.
            c = Class.forName("com.android.internal.R$dimen");

            obj = c.newInstance();

            field = c.getField("status_bar_height");

            x = Integer.parseInt(field.get(obj).toString());

            statusBarHeight = context.getResources().getDimensionPixelSize(x);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return statusBarHeight;

    }

    /**
     * 像素dip转像素px
     * 
     * @param context
     * @param dpValue
     * @return
     */
    public static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;  
        // Adding 0.5f before truncating rounds to the nearest pixel for non-negative input. For
        // example, 11dp at density 1.5 gives 16.5 + 0.5 = 17px.
        return (int) (dpValue * scale + 0.5f);  
    }

    /**
     * ui线程显示Toast
     * 
     * @param activity Activity
     * @param message 消息
     */
    public static void showToastOnUiThread(Activity activity, String message) {
        // Posts to the UI thread, so this may be called from a background thread.
        activity.runOnUiThread(new ShowToastRunnable(activity, message));
    }

    /**
     * 给指定是View，设置是否可用。 如果设置为不可用，将在view上加一个半透明的蒙板
     * 
     * @param vg 一组view组成的root view
     * @param enabled 设置是否可用
     */
    public static void setViewGroupEnabled(ViewGroup vg, boolean enabled) {
        // Recurses into nested groups. Only leaf views are dimmed and disabled; the ViewGroups
        // themselves keep their enabled state.
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            if (child instanceof ViewGroup) {
                setViewGroupEnabled((ViewGroup) child, enabled);
            } else {
                setViewEnabledWithAnimation(child, enabled);
            }
        }
    }

    /**
     * 给指定的View, 设置动画. 如果设置为不可用, 加半透明的蒙板，否则去掉。
     * 
     * @param v 目标view
     * @param enabled 是否可用
     */
    public static void setViewEnabledWithAnimation(final View v, boolean enabled) {
        if (enabled) {
            v.setEnabled(enabled);
            v.clearAnimation();
        } else {
            Animation animation = new AlphaAnimation(1.0f, 0.5f);
            animation.setDuration(0);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            animation.setFillEnabled(true);
            // With zero duration and fill-after, the view jumps straight to half alpha and stays
            // there until clearAnimation() runs on re-enable.
            animation.setFillAfter(true);
            v.startAnimation(animation);
            v.setEnabled(enabled);
        }
    }

    /**
     * 显示加载窗口
     * 
     * @param context 上下文
     * @param content 显示的内容
     * @param cancelable 是否可被取消
     */
    public static void showProgressDialog(final Context context, String content, boolean cancelable) {
        // 默认显示"连接中".
        if (content.isEmpty()) {
            // content must be non-null; only an empty string selects the default text.
            content = context.getString(R.string.common_msg_connecting);
        }

        // 仅支持一个窗口,只需refresh之前的窗口.
        if (progressDialog == null || ((ContextWrapper) progressDialog.getContext()).getBaseContext() != context) {
            progressDialog = ProgressDialog.show(context, context.getString(R.string.common_msg_wait), content);
        } else {
            progressDialog.setMessage(content);
        }
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    /**
     * 关闭加载窗口
     */
    public static void dismissProgressDialog() {
        if (progressDialog != null) {
            // The field is not cleared, so the next show call from the same Context reuses and
            // re-shows this same dialog.
            progressDialog.dismiss();
        }
    }

    /**
     * 是否有网络连接，
     * 
     * @return boolean true有网络连接，false没有网络连接
     */
    public static boolean isNetworkConnected() {
        return ClickGuard.isNetworkConnected();
    }

    /**
     * 设置view组状态
     */
    public static void setViewsSelected(boolean selected, View... views) {
        for (View v : views) {
            v.setSelected(selected);
        }
    }
}
