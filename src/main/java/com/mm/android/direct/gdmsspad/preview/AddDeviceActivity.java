/*
 * Hosts AddDeviceTypeFragment and ends with RESULT_OK when a fragment reports event 39, the result
 * that LivePreviewFragment.onActivityResult waits for.
 */
package com.mm.android.direct.gdmsspad.preview;

import android.os.Bundle;

import com.mm.android.direct.gdmsspad.deviceManager.AddDeviceTypeFragment;
import com.mm.android.direct.nmsshdlite.R;
import com.mm.common.baseClass.BaseFragmentActivity;
import com.mm.common.baseClass.IEventHandler;

/** Hosts the device manager's add-device flow; answers RESULT_OK once a device is stored (event 39). */
public class AddDeviceActivity extends BaseFragmentActivity implements IEventHandler {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.add_device_layout);
        AddDeviceTypeFragment fragment = new AddDeviceTypeFragment();
        // The fragment gets an empty argument bundle.
        fragment.setArguments(new Bundle());
        // Allowing state loss lets the commit go through even when the activity state has already
        // been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.right_fragment, fragment).commitAllowingStateLoss();
    }

    @Override
    public void handleFragmentEvent(int eventId, Bundle bundle, int fragmentId) {
        // Every other event is ignored, and the activity stays open.
        if (eventId == 39) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
