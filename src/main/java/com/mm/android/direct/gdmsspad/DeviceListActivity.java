/*
 * Lists the stored devices by name and lets one be deleted from a popup under its row. A row tap
 * remembers the device in pendingDevice and opens the popup. The popup's delete button sets
 * pendingType and closes the popup, and the popup's dismiss listener is given this activity.
 * DeviceListConfirmListener later reads pendingDevice, sets pendingType back to 0 and calls
 * refresh.
 */
package com.mm.android.direct.gdmsspad;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mm.android.direct.nmsshdlite.R;
import com.mm.common.baseClass.BaseActivity;
import com.mm.device.DeviceInfo;
import com.mm.device.DeviceManager;
import com.mm.logic.LayoutResources;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored devices as a list of their own; a device's popup offers delete, which is asked once
 * the popup has closed (pendingType: the question's text) and then done.
 */
public class DeviceListActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    int pendingType = 0;
    PopupWindow popupWindow;
    DeviceInfo pendingDevice;
    private List<DeviceInfo> devices = new ArrayList<DeviceInfo>();
    private ListView list;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutResources.common_list);
        ((TextView) findViewById(R.id.title_center)).setText(R.string.fun_dev_manage);
        findViewById(R.id.title_left_image).setOnClickListener(this);
        list = (ListView) findViewById(R.id.list);
        list.setOnItemClickListener(this);
        refresh();
    }

    /**
     * Reloads devices and rebuilds the adapter from their names in the same order, so a list
     * position is also an index into devices, which onItemClick relies on. It is package-visible
     * so the confirm listener can call it after a deletion.
     */
    final void refresh() {
        devices = DeviceManager.getInstance().getDeviceList();
        List<String> names = new ArrayList<String>();
        for (DeviceInfo device : devices) {
            names.add(device.getDeviceName());
        }
        list.setAdapter(new ArrayAdapter<String>(this, LayoutResources.common_list_item, R.id.item_text, names));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        pendingDevice = devices.get(position);
        // Reset here so that a popup closed without tapping delete leaves no question pending from
        // an earlier popup.
        pendingType = 0;
        View content = LayoutInflater.from(this).inflate(R.layout.device_list_popup, null);
        content.findViewById(R.id.device_delete).setOnClickListener(this);
        // The popup is as wide as the tapped row and is focusable, so it takes key input and the
        // back key closes it.
        popupWindow = new PopupWindow(content, view.getWidth(), android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOnDismissListener(new DeviceListDismissListener(this));
        popupWindow.showAsDropDown(view);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.device_delete) {
            // Set before dismiss, because PopupWindow.dismiss runs the dismiss listener at once
            // and that listener must already see the pending question.
            pendingType = R.string.device_delete_confirm;
            popupWindow.dismiss();
        } else {
            finish();
        }
    }
}
