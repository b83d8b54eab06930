/*
 * Builds the door-station preview grid. It reads the stored door stations (module 1), sizes a
 * square PlayWindow to fit them, and opens channel 0 of each through a PlayManager, which
 * onDestroy stops. The static instance field points at the live fragment from onCreate until its
 * onDestroy.
 */
package com.mm.android.direct.gdmsspad.door;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mm.android.direct.nmsshdlite.R;
import com.mm.buss.player.PlayManager;
import com.mm.controller.player.BasePlayerFragment;
import com.mm.device.DeviceInfo;
import com.mm.device.DeviceManager;
import com.mm.logic.LayoutResources;
import com.mm.uc.PlayWindow;

import java.util.List;

/** The door preview: each stored door station's first channel in a cell of the play window. */
public class DoorPreviewFragment extends BasePlayerFragment {

    public static DoorPreviewFragment instance;
    private PlayManager playManager;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        instance = this;
    }

    @Override
    protected View onCreateChildView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(LayoutResources.door_previewfragment, container, false);
        PlayWindow window = (PlayWindow) view.findViewById(R.id.playwindow);
        window.setWindowListener(this);
        window.setPlayerEventListener(this);
        List<DeviceInfo> doors = DeviceManager.getInstance().getDeviceList(1);
        // The grid side follows the count: 0 or 1 door gives 1×1, 2 to 4 give 2×2, and 5 or more
        // give 3×3.
        int side = doors.size() <= 1 ? 1 : doors.size() <= 4 ? 2 : 3;
        window.init(side, side, 0);
        playManager = new PlayManager(window, this);
        // Only side×side cells exist, so with 12 door stations the first 9 open and the rest are
        // left out.
        for (int i = 0; i < doors.size() && i < side * side; i++) {
            playManager.openChannel(i, doors.get(i), 0);
        }
        return view;
    }

    /** The door menu opens over the page: nothing of this page needs closing. */
    public void onMenuShown() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        playManager.stopAll();
        // Cleared only if it still points here, so a newer fragment created before this one is
        // destroyed keeps its reference.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void handleMessege(Message message) {
    }
}
