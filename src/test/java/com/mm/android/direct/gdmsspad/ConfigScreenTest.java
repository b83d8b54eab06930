/*
 * Sets up a MainActivity showing the device manager for one stored four-channel camera. It gives
 * subclasses helpers that act on whatever fragment sits in the right pane. Tests call
 * openDevicePage first, then addConfigList, then view and tap.
 */
package com.mm.android.direct.gdmsspad;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.mm.TestState;
import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.TeleConfigListFragment;
import com.mm.android.direct.nmsshdlite.R;
import com.mm.device.DeviceInfo;
import com.mm.logic.utility.PreferenceUtil;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/** The device manager page of a stored four-channel camera, and its remote config list on top. */
abstract class ConfigScreenTest extends TestState {

    MainActivity main;
    DeviceInfo device;

    void openDevicePage(String password) {
        // Clears static state first, so that repeated calls within one test start over.
        reset();
        PreferenceUtil.saveFirstSelectCountry(RuntimeEnvironment.getApplication(), "US");
        device = store("Hall", "127.0.0.1", password);
        // The channel count is set after store has already inserted the row, so it needs its own
        // updateDevice.
        device.setChannelCount(4);
        com.mm.device.DeviceManager.getInstance().updateDevice(device);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showDeviceManager();
        ShadowLooper.idleMainLooper();
    }

    /** The config list, opened as DeviceSettingFragment opens it. */
    void addConfigList() {
        Fragment list = new TeleConfigListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", device.getId());
        list.setArguments(bundle);
        // Added to the back stack, so back from the list or popBackStack removes it again.
        main.getSupportFragmentManager().beginTransaction().add(R.id.right_fragment, list).addToBackStack(null).commitAllowingStateLoss();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The fragment currently shown in the right pane; view and tap act on it.
     */
    Fragment top() {
        return main.getSupportFragmentManager().findFragmentById(R.id.right_fragment);
    }

    View view(int id) {
        return top().getView().findViewById(id);
    }

    void tap(int id) {
        // Each tap first moves the clock a second, so consecutive taps are a second apart on the
        // app's clock.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view(id).performClick();
        ShadowLooper.idleMainLooper();
    }
}
