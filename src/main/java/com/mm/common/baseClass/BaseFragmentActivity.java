/*
 * A base FragmentActivity that injects views into the content view and registers with EventBus in
 * onCreate, then unregisters in onDestroy. It reports one lazily built page name to PageTracker
 * between onStart and onStop. Each activity keeps one progress dialog, created on demand and
 * reused, and every BaseFragmentActivity shares one toast through a static field. Its single
 * static dialog helper builds a non-cancelable confirm-and-cancel AlertDialog2 and does nothing
 * for a null activity.
 */
package com.mm.common.baseClass;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.mm.android.direct.nmsshdlite.R;
import com.mm.common.inject.ViewInjector;
import com.mm.common.util.ClickGuard;
import com.mm.common.util.PageTracker;
import com.mm.common.dialog.AlertDialog2;
import com.mm.common.dialog.DialogClickListener;
import com.mm.common.dialog.ProgressDialog2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Same lifecycle handling as BaseActivity, on a FragmentActivity.
 */
public class BaseFragmentActivity extends FragmentActivity {

    /**
     * Reset to null only when hideProgressDialog dismisses a dialog that is showing. A hidden
     * dialog is kept and reused.
     */
    private ProgressDialog2 mProgressDialog = null;
    static Toast mToast = null;
    private static final String PAGE_PRE = "page_";
    private String mPageName = null;

    public BaseFragmentActivity() {
    }

    public static void showConfirmAndCancelDialog(Activity activity, int message, DialogClickListener listener) {
        if (activity != null) {
            (new AlertDialog2(activity, R.style.myDialogActivity)).setTitleRes(R.string.common_msg_title).setMessageRes(message).setCancelableFlag(false).setConfirmButton(R.string.common_confirm, listener).setCancelButton(R.string.common_cancel, null).show();
        }
    }

    protected void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    protected void hideSoftKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager.isActive() || getCurrentFocus() != null) {
            // Hides the keyboard through the root content view's window token, whichever view has
            // focus.
            inputManager.hideSoftInputFromWindow(findViewById(android.R.id.content).getWindowToken(), 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewInjector.inject(this, ClickGuard.getContentView(this));
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any showing progress dialog before it hides the keyboard and drops the
        // EventBus registration.
        hideProgressDialog();
        hideSoftKeyboard();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Built once from the local class name, for example page_MainActivity, and passed
        // unchanged to onPageEnd.
        if (mPageName == null) {
            mPageName = PAGE_PRE + getLocalClassName();
        }
        PageTracker.onPageStart(this, mPageName);
    }

    @Override
    protected void onStop() {
        super.onStop();
        PageTracker.onPageEnd(this, mPageName);
    }

    protected void showInputMethod() {
        InputMethodManager inputManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (!inputManager.isActive() || getCurrentFocus() != null) {
            inputManager.showSoftInput(getCurrentFocus(), InputMethodManager.SHOW_FORCED);
        }
    }

    protected void showProgressDialog(int messageResId, boolean cancelable) {
        showProgressDialog(getString(messageResId), cancelable);
    }

    /**
     * Returns early without updating the message if the dialog is already showing.
     */
    public void showProgressDialog(String message, boolean cancelable) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog2(this);
            mProgressDialog.setMessage(message);
            mProgressDialog.setCancelable(cancelable);
        } else {
            if (mProgressDialog.isShowing()) {
                return;
            }
            mProgressDialog.setMessage(message);
            mProgressDialog.setCancelable(cancelable);
        }
        mProgressDialog.show();
    }

    protected void showToast(int resId) {
        showToast(getString(resId));
    }

    public void showToast(final String s) {
        // Runs on the UI thread, so callers on worker threads may use it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // a single shared toast is reused so messages replace each other
                if (mToast == null) {
                    mToast = Toast.makeText(getApplicationContext(), s, Toast.LENGTH_SHORT);
                } else {
                    mToast.setText(s);
                }
                mToast.show();
            }
        });
    }
}
