/*
 * Launcher screen that leaves the splash through message 1 to SplashHandler. With a network, that
 * message is sent after SPLASH_TIME. Without one, an uncancellable dialog must be answered first,
 * and its buttons open the wireless settings or go on. canNavigate and navigateNext let the
 * handler and the dialog listeners move on to the next window only once.
 */
package com.mm.android.direct.gdmsspad;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.mm.android.direct.gdmsspad.door.DoorActivity;
import com.mm.android.direct.nmsshdlite.R;
import com.mm.common.baseClass.BaseActivity;
import com.mm.common.dialog.AlertDialog2;
import com.mm.logic.utility.NetworkUtility;
import com.mm.logic.utility.PreferenceUtil;

/**
 * The launcher: shows the splash for a moment, or first offers the wireless settings when there is
 * no network, then opens the module used last (the door window for "DOOR", else the main window).
 */
public class SplashActivity extends BaseActivity {

    private static final long SPLASH_TIME = 1500L;
    private final Handler handler = new SplashHandler(this);
    private boolean navigated = false;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.splash_layout);
        if (NetworkUtility.isNetworkAvailable(this)) {
            // The delay is 1500 ms, and this delayed message is what ends the splash.
            handler.sendEmptyMessageDelayed(1, SPLASH_TIME);
        } else {
            new AlertDialog2(this, R.style.myDialogActivity).setTitleRes(R.string.common_msg_title)
                    .setMessageRes(R.string.common_msg_no_network).setCancelableFlag(false)
                    .setConfirmButton(R.string.common_set, new SplashSettingsListener(this))
                    .setCancelButton(R.string.common_confirm, new SplashDialogConfirmListener(this)).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the wireless settings.
        if (requestCode == 117) {
            // Sent at once, whatever resultCode is.
            handler.sendEmptyMessage(1);
        }
    }

    final boolean canNavigate() {
        // False once navigateNext has run or the activity is finishing, so a late message does not
        // start a second window.
        return !navigated && !isFinishing();
    }

    final void navigateNext() {
        // Set first, so canNavigate turns false before the new window starts.
        navigated = true;
        // Calling equals on the literal handles a null saved module, which then opens
        // MainActivity.
        boolean door = "DOOR".equals(PreferenceUtil.getInMemoryPosition(this));
        startActivity(new Intent(this, door ? DoorActivity.class : MainActivity.class));
        finish();
    }
}
