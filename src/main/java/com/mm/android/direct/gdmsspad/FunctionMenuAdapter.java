/*
 * Backs the side menu of MainActivity. Each row is built from one map in activity.menuItems, keyed
 * by "id", "title" and "image". The id picks the row style: home, divider, or a normal page entry.
 * The row whose id equals activity.currentPage is drawn disabled, so the adapter must be refreshed
 * whenever currentPage or menuItems changes.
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

class FunctionMenuAdapter extends BaseAdapter {
	final MainActivity activity;
	private LayoutInflater inflater;

	public FunctionMenuAdapter(MainActivity activity, Context context) {
		this.activity = activity;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// Reads the live list, so callers must call notifyDataSetChanged after replacing or
		// editing menuItems.
		return activity.menuItems.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns no item, so click handlers must read activity.menuItems by position themselves.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FunctionViewHolder holder = null;

		// A new row is inflated only when there is no view to reuse; its views are looked up once
		// and kept in the holder stored as the row tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.function_item, null);

			holder = new FunctionViewHolder(this);
			holder.title = (TextView) convertView.findViewById(R.id.device_item_desc);
			holder.divider = (TextView) convertView.findViewById(R.id.line);
			holder.icon = (ImageView) convertView.findViewById(R.id.device_icon);
			holder.arrow = (ImageView) convertView.findViewById(R.id.device_arrow);
			holder.layout = convertView.findViewById(R.id.function_item_layout);
			convertView.setTag(holder);
		} else {
			holder = (FunctionViewHolder) convertView.getTag();
		}

		// Recycled rows may have been hidden as dividers, so visibility is reset before every
		// bind.
		holder.title.setVisibility(View.VISIBLE);
		holder.icon.setVisibility(View.VISIBLE);
		// Each map must hold an Integer under "id"; a missing id fails when unboxed. Ids 11, 12
		// and 13 show the arrow.
		if ((Integer) activity.menuItems.get(position).get("id") == 11
				|| (Integer) activity.menuItems.get(position).get("id") == 12
				|| (Integer) activity.menuItems.get(position).get("id") == 13) {
			holder.arrow.setVisibility(View.VISIBLE);
		} else {
			holder.arrow.setVisibility(View.GONE);
		}

		if ((Integer) activity.menuItems.get(position).get("id") == -1) {
			// home
			holder.title.setText(R.string.fun_home);
			holder.icon.setBackgroundResource(R.drawable.menu_body_home_n);
			holder.layout.setEnabled(true);
			holder.icon.setEnabled(true);
			holder.title.setEnabled(true);
		} else if ((Integer) activity.menuItems.get(position).get("id") == 0) {
			// divider
			holder.title.setVisibility(View.INVISIBLE);
			holder.icon.setVisibility(View.INVISIBLE);
			holder.divider.setVisibility(View.INVISIBLE);
		} else {
			holder.title.setText(activity.menuItems.get(position).get("title").toString());
			// The "image" value is turned into a drawable resource id through its string form, so
			// it may be stored as an Integer or as a digit string.
			holder.icon.setBackgroundResource(Integer.valueOf(activity.menuItems.get(position).get("image").toString()));
			holder.divider.setVisibility(View.INVISIBLE);
			// Example: with currentPage 3, the row with id 3 is disabled and every other page row
			// stays enabled.
			if ((Integer) activity.menuItems.get(position).get("id") != activity.currentPage) {
				holder.layout.setEnabled(true);
				holder.icon.setEnabled(true);
				holder.title.setEnabled(true);
			} else {
				holder.layout.setEnabled(false);
				holder.icon.setEnabled(false);
				holder.title.setEnabled(false);
			}
		}

		return convertView;
	}
}
