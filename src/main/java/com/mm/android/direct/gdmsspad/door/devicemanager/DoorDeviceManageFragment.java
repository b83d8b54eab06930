/*
 * Builds a list of stored door-station names. It reads module 1's devices from DeviceManager once,
 * when the view is created, and shows them in a ListView with one card per name.
 */
package com.mm.android.direct.gdmsspad.door.devicemanager;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.mm.android.direct.nmsshdlite.R;
import com.mm.common.baseClass.BaseFragment;
import com.mm.device.DeviceInfo;
import com.mm.device.DeviceManager;
import com.mm.logic.LayoutResources;

import java.util.ArrayList;
import java.util.List;

/** The stored door stations by name. */
public class DoorDeviceManageFragment extends BaseFragment {

    @Override
    protected View onCreateChildView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(LayoutResources.door_device_manager_fragment_layout, container, false);
        List<String> names = new ArrayList<String>();
        // The list is a snapshot, so stations added or removed later appear only when the view is
        // built again.
        for (DeviceInfo device : DeviceManager.getInstance().getDeviceList(1)) {
            names.add(device.getDeviceName());
        }
        ListView list = (ListView) view.findViewById(R.id.list);
        // With no door stations stored, the list hides and the door_device_empty view shows
        // instead.
        list.setEmptyView(view.findViewById(R.id.door_device_empty));
        list.setAdapter(new ArrayAdapter<String>(getActivity(), LayoutResources.door_device_manager_card_item, R.id.item_text, names));
        return view;
    }

    @Override
    public void handleMessege(Message message) {
    }
}
