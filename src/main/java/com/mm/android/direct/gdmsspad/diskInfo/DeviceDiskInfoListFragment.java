/*
 * Builds a hard-disk report page from the disk state passed in the arguments under "diskInfo",
 * with one text row per disk in a plain list. Each row joins the disk's 1-based number, a location
 * name and a status name looked up by index in two string arrays, and free over total space.
 */
package com.mm.android.direct.gdmsspad.diskInfo;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.company.NetSDK.NET_DEV_DISKSTATE;
import com.company.NetSDK.SDK_HARDDISK_STATE;
import com.mm.android.direct.nmsshdlite.R;
import com.mm.common.baseClass.BaseFragment;
import com.mm.logic.LayoutResources;
import com.mm.logic.ValueResources;

import java.util.ArrayList;
import java.util.List;

/** A device's disks ("diskInfo" of "deviceId"): where each is, its state and its free space. */
public class DeviceDiskInfoListFragment extends BaseFragment {

    @Override
    protected View onCreateChildView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(LayoutResources.device_disk_info_fragment_layout, container, false);
        ((TextView) view.findViewById(R.id.title_center)).setText(R.string.hdd_report_title);
        // The argument must be present and hold an SDK_HARDDISK_STATE, and only the first
        // dwDiskNum entries of its stDisks are read.
        SDK_HARDDISK_STATE state = (SDK_HARDDISK_STATE) getArguments().getSerializable("diskInfo");
        String[] locations = getResources().getStringArray(ValueResources.hdd_report_disk_location);
        String[] statuses = getResources().getStringArray(ValueResources.hdd_report_disk_status);
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < state.dwDiskNum; i++) {
            NET_DEV_DISKSTATE disk = state.stDisks[i];
            // bDiskType and dwStatus index the resource arrays directly, so each must lie within
            // its array's length. Both space figures are divided by 1024 before "GB" is appended.
            rows.add((i + 1) + ". " + locations[disk.bDiskType] + ", " + statuses[disk.dwStatus] + ", "
                    + disk.dwFreeSpace / 1024 + " / " + disk.dwVolume / 1024 + " GB");
        }
        ((ListView) view.findViewById(R.id.list)).setAdapter(
                new ArrayAdapter<String>(getActivity(), LayoutResources.common_list_item, R.id.item_text, rows));
        return view;
    }

    @Override
    public void handleMessege(Message message) {
    }
}
