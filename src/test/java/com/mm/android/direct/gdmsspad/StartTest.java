/*
 * Tests of the launch path. The splash screen hands off to MainActivity, which shows the live
 * preview on page 1. With no network and the door module saved, the splash instead offers the
 * wireless settings, and on return it opens DoorActivity.
 */
package com.mm.android.direct.gdmsspad;

import com.mm.TestState;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;

import com.mm.android.direct.gdmsspad.door.DoorActivity;
import com.mm.android.direct.gdmsspad.preview.LivePreviewFragment;
import com.mm.common.dialog.AlertDialog2;
import com.mm.android.direct.nmsshdlite.R;
import com.mm.logic.utility.PreferenceUtil;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends TestState {

    @Before
    public void resetState() {
        TestState.reset();
    }

    @Test
    public void launcherReachesMainWindowWithLivePreview() {
        // A saved country is needed here, so the launch takes the normal path to the main window.
        PreferenceUtil.saveFirstSelectCountry(RuntimeEnvironment.getApplication(), "US");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper two seconds so work the splash posts within that time runs
        // before anything is checked.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The intent the splash started is passed unchanged to MainActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_fragment) instanceof LivePreviewFragment);
        assertNotNull(main.findViewById(R.id.playwindow));
        assertEquals(1, main.currentPage);
    }

    @Test
    public void withoutNetworkTheSplashOffersTheSettingsAndTheDoorModuleOpensTheDoorWindow() {
        // Saves "DOOR" as the in-memory position, which the test expects to send the splash to
        // DoorActivity.
        PreferenceUtil.saveInMemoryPosition(RuntimeEnvironment.getApplication(), "DOOR");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device appear offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // While offline, the splash must start nothing and show an AlertDialog2 instead.
        assertNull(shadowOf(splash).getNextStartedActivity());
        AlertDialog2 dialog = (AlertDialog2) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confirm_btn).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.intent.getAction());
        // Confirming the dialog opens the wireless settings for result, with request code 117.
        assertEquals(117, settings.requestCode);
        // Even a cancelled result from the settings must still lead on to DoorActivity.
        shadowOf(splash).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        assertEquals(DoorActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
