/*
 * Lists the groups held in host.groups inside the popup menu, showing each group's name in a
 * shared list row layout. The count and the names are read from host.groups on every call, so when
 * that list is replaced the adapter has to be notified. Item and id are both the position.
 */
package com.mm.android.direct.gdmsspad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.direct.nmsshdlite.R;

class GroupListAdapter extends BaseAdapter {
	final PopupMenuWindow host;
	private LayoutInflater inflater;

	public GroupListAdapter(PopupMenuWindow host, Context context) {
		this.host = host;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// Follows whatever list host.groups points to at the time of the call.
		return host.groups.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GroupViewHolder holder = null;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.common_list_item, null);

			holder = new GroupViewHolder(this);
			holder.titleText = (TextView) convertView.findViewById(R.id.item_text);
			holder.rightIcon = (ImageView) convertView.findViewById(R.id.item_right_icon);
			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}

		// The shared row layout has a right icon that this list never uses, so it is hidden on
		// every bind, including recycled rows.
		holder.rightIcon.setVisibility(View.GONE);
		holder.titleText.setText(host.groups.get(position).getName());
		return convertView;
	}
}
