/*
 * An abstract base fragment that adds message routing, fragment-to-activity events and a shared
 * back-key hook. It also has the same dialog, progress, keyboard and toast helpers as the base
 * activities. Subclasses supply their view through onCreateChildView, which onCreateView hands to
 * the view injector, and they handle their own messages in handleMessege. Messages travel through
 * mHandler, created in onCreate, and reach the hosting activity only if it implements
 * IEventHandler. onCreate registers with EventBus, and onDestroy unregisters and drops the
 * back-key listener if this fragment set it.
 */
package com.mm.common.baseClass;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.mm.android.direct.nmsshdlite.R;
import com.mm.common.inject.ViewInjector;
import com.mm.common.util.PageTracker;
import com.mm.common.dialog.AlertDialog2;
import com.mm.common.dialog.DialogClickListener;
import com.mm.common.dialog.ProgressDialog2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment implements IEventSender, IMessageHandler {

    private IEventHandler mEventHandler;
    /**
     * Created in onCreate, so obtainMessage, postMessage and postToActivity must not be called
     * before onCreate.
     */
    public BaseHandler mHandler;
    private ProgressDialog2 mProgressDialog = null;
    static Toast mToast = null;
    private static final String PAGE_PRE = "page_";
    private String mPageName = null;
    /**
     * onHandleMessage intercepts this code and never passes it to handleMessege, so subclass
     * message codes must use other values.
     */
    protected static final int MSG_SEND_TO_ACTIVITY = -1000;
    /**
     * Static, so one listener serves all fragments. The last setOnBackKeyLister call wins, and the
     * listener stays set until replaced or until the fragment that set it is destroyed.
     */
    private static onKeyDownLister mKeyLister = null;
    /**
     * The fragment that made the last setOnBackKeyLister call. onDestroy compares against it so
     * that only the fragment that set the listener clears it.
     */
    private static BaseFragment mKeyListerOwner = null;

    /** Receives the back key before the activity handles it. */
    public interface onKeyDownLister {
        boolean onBackPressed();
    }

    public BaseFragment() {
    }

    /**
     * Returns the listener's answer, or false when no listener is set, so the caller treats the
     * back key as not handled.
     */
    public static boolean onBackKeyDown() {
        if (mKeyLister != null) {
            return mKeyLister.onBackPressed();
        } else {
            return false;
        }
    }

    public static void showConfirmAndCancelDialog(Activity activity, int message, DialogClickListener listener) {
        if (activity != null) {
            (new AlertDialog2(activity, R.style.myDialogActivity)).setTitleRes(R.string.common_msg_title).setMessageRes(message).setCancelableFlag(false).setConfirmButton(R.string.common_confirm, listener).setCancelButton(R.string.common_cancel, null).show();
        }
    }

    public static void showConfirmDialog(Activity activity, int message, DialogClickListener listener) {
        if (activity != null) {
            (new AlertDialog2(activity, R.style.myDialogActivity)).setTitleRes(R.string.common_msg_title).setMessageRes(message).setCancelableFlag(false).setConfirmButton(R.string.common_confirm, listener).show();
        }
    }

    public static void showConfirmDialog(Activity activity, String message, DialogClickListener listener) {
        if (activity != null) {
            (new AlertDialog2(activity, R.style.myDialogActivity)).setTitleRes(R.string.common_msg_title).setMessage(message).setCancelableFlag(false).setConfirmButton(R.string.common_confirm, listener).show();
        }
    }

    /**
     * Decodes the whole bitmap only to read its size and returns {width, height}. If decoding
     * yields null, it returns {0, 0}.
     */
    protected int[] getImageSize(int resId) {
        int size[] = new int[2];
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
        if (bitmap != null) {
            size[0] = bitmap.getWidth();
            size[1] = bitmap.getHeight();
        }
        return size;
    }

    public abstract void handleMessege(Message message);

    public void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    public void hideSoftKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager.isActive() || getActivity().getCurrentFocus() != null) {
            inputManager.hideSoftInputFromWindow(getActivity().findViewById(android.R.id.content).getWindowToken(), 0);
        }
    }

    protected Message obtainMessage(int what) {
        return mHandler.obtainMessage(what);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the activity does not implement IEventHandler, mEventHandler stays null and
        // sendToActivity does nothing.
        if (activity instanceof IEventHandler) {
            mEventHandler = (IEventHandler) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An existing handler is kept, so a handler assigned before onCreate is not replaced.
        if (mHandler == null) {
            mHandler = new BaseHandler(this);
        }
        EventBus.getDefault().register(this);
    }

    protected abstract View onCreateChildView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The subclass builds the view, then injection binds this fragment's fields to it.
        View view = onCreateChildView(inflater, container, savedInstanceState);
        ViewInjector.inject(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mKeyListerOwner == this) {
            mKeyLister = null;
            mKeyListerOwner = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The keyboard and the progress dialog close with the view, while the EventBus
        // registration lasts until onDestroy.
        hideSoftKeyboard();
        hideProgressDialog();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mEventHandler = null;
    }

    @Override
    public void onHandleMessage(Message message) {
        // For example, postToActivity(5, bundle, 2) arrives here with what -1000, arg1 5 and arg2
        // 2, and becomes sendToActivity(5, bundle, 2).
        switch (message.what) {
            case MSG_SEND_TO_ACTIVITY:
                sendToActivity(message.arg1, message.getData(), message.arg2);
                break;
            default:
                handleMessege(message);
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mPageName == null) {
            // Uses the simple class name, for example page_SettingsFragment, and onStop reuses it
            // so the start and end calls match.
            mPageName = PAGE_PRE + getClass().getSimpleName();
        }
        PageTracker.onPageStart(getActivity(), mPageName);
    }

    @Override
    public void onStop() {
        super.onStop();
        PageTracker.onPageEnd(getActivity(), mPageName);
    }

    protected void postMessage(int what, Bundle bundle) {
        Message message = mHandler.obtainMessage();
        message.what = what;
        message.setData(bundle);
        mHandler.sendMessage(message);
    }

    protected void postMessage(Message message) {
        mHandler.sendMessage(message);
    }

    /**
     * Goes through mHandler instead of calling sendToActivity directly. eventId travels in arg1
     * and fragmentId in arg2, which onHandleMessage unpacks.
     */
    public void postToActivity(int eventId, Bundle bundle, int fragmentId) {
        Message message = Message.obtain();
        message.what = MSG_SEND_TO_ACTIVITY;
        message.arg1 = eventId;
        message.arg2 = fragmentId;
        message.setData(bundle);
        postMessage(message);
    }

    /**
     * Both sendMessage overloads ignore a null handler.
     */
    protected void sendMessage(Handler handler, int what, int arg1, int arg2) {
        if (handler != null) {
            Message message = handler.obtainMessage();
            message.what = what;
            message.arg1 = arg1;
            message.arg2 = arg2;
            handler.sendMessage(message);
        }
    }

    protected void sendMessage(Handler handler, int what, Bundle bundle) {
        if (handler != null) {
            Message message = handler.obtainMessage();
            message.what = what;
            message.setData(bundle);
            handler.sendMessage(message);
        }
    }

    @Override
    public void sendToActivity(int eventId, Bundle bundle, int fragmentId) {
        if (mEventHandler != null) {
            mEventHandler.handleFragmentEvent(eventId, bundle, fragmentId);
        }
    }

    /**
     * Replaces any listener set by another fragment, because the field is static.
     */
    public void setOnBackKeyLister(onKeyDownLister keyLister) {
        mKeyLister = keyLister;
        mKeyListerOwner = this;
    }

    /**
     * true lets the sensor choose the orientation, and false locks the activity to portrait.
     */
    protected void setRequestedOrientation(boolean flag) {
        if (flag) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void showInputMethod() {
        InputMethodManager inputManager = (InputMethodManager) getActivity().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (!inputManager.isActive() || getActivity().getCurrentFocus() != null) {
            inputManager.showSoftInput(getActivity().getCurrentFocus(), InputMethodManager.SHOW_FORCED);
        }
    }

    public void showProgressDialog(int messageResId, boolean cancelable) {
        showProgressDialog(getString(messageResId), cancelable);
    }

    /**
     * If the dialog is already showing, the method returns early and leaves its message and flag
     * unchanged. Otherwise it fills in the new or reused dialog and shows it.
     */
    public void showProgressDialog(String message, boolean cancelable) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog2(getActivity());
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

    public void showToast(int resId) {
        // The toast is silently skipped while the fragment has no activity or is not added.
        if (getActivity() != null && isAdded()) {
            showToast(getActivity().getString(resId));
        }
    }

    public void showToast(final String s) {
        if (getActivity() != null && isAdded()) {
            // The context is captured before posting, so the runnable never calls getActivity
            // after a possible detach. All BaseFragment instances share one static toast.
            final Context context = getActivity().getApplicationContext();
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // a single shared toast is reused so messages replace each other
                    if (mToast == null) {
                        mToast = Toast.makeText(context, s, Toast.LENGTH_SHORT);
                    } else {
                        mToast.setText(s);
                    }
                    mToast.show();
                }
            });
        }
    }

}
