/*
 * Adapts a list of SearchDeviceItem rows and tracks one selected position. The list is held by
 * reference, not copied, so items the caller adds appear after notifyDataSetChanged.
 */
package com.mm.android.direct.gdmsspad.deviceManager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mm.android.direct.nmsshdlite.R;
import com.mm.logic.LayoutResources;

import java.util.List;

/** The LAN search's rows: name and address, the picked one selected (-1: none). */
class SearchDeviceAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	private final List<SearchDeviceItem> items;
	/**
	 * -1 matches no position, so no row shows as selected until setSelectedPosition is called.
	 */
	private int selectedPosition = -1;

	SearchDeviceAdapter(Context context, List<SearchDeviceItem> items) {
		inflater = LayoutInflater.from(context);
		this.items = items;
	}

	int getSelectedPosition() {
		return selectedPosition;
	}

	void setSelectedPosition(int position) {
		selectedPosition = position;
		// Redraws all rows, so the old selection clears and the new one shows.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			// Recycled rows are reused as they come, so every field below is set on every call,
			// overwriting what the old row showed.
			view = inflater.inflate(LayoutResources.device_online_item, parent, false);
		}
		SearchDeviceItem item = items.get(position);
		((TextView) view.findViewById(R.id.online_item_name)).setText(item.getName());
		((TextView) view.findViewById(R.id.online_item_ip)).setText(item.getIp() != null ? item.getIp() : "");
		// Set on every call, which clears a recycled row's earlier selection; with -1, no row
		// matches.
		view.setSelected(position == selectedPosition);
		return view;
	}
}
