/*
 * List adapter over DoorActivity.menuItems, where each item is a map with an "id" and, except for
 * the header, a "title" and an "image" resource. It reads the activity's list and currentMenu on
 * every call, so the activity must call notifyDataSetChanged after changing either.
 */
package com.mm.android.direct.gdmsspad.door;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.direct.nmsshdlite.R;

/** Draws the door window's menu rows: the header (-21), the home rows with arrows, the current row disabled. */
class MenuAdapter extends BaseAdapter {

    final DoorActivity activity;
    private final LayoutInflater inflater;

    MenuAdapter(DoorActivity activity, Context context) {
        this.activity = activity;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return activity.menuItems.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.menuItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // Rows are recycled, so every field below is set on each call to keep a reused view
            // from showing an old row's data.
            view = inflater.inflate(R.layout.function_item, null);
        }
        TextView title = (TextView) view.findViewById(R.id.device_item_desc);
        ImageView icon = (ImageView) view.findViewById(R.id.device_icon);
        ImageView arrow = (ImageView) view.findViewById(R.id.device_arrow);
        int id = (Integer) activity.menuItems.get(position).get("id");
        // Only ids 11 to 13 carry an arrow: id 12 shows one, id 21 does not.
        arrow.setVisibility(id >= 11 && id <= 13 ? View.VISIBLE : View.GONE);
        if (id == -21) {
            title.setText(R.string.fun_home);
            icon.setBackgroundResource(R.drawable.menu_body_home_n);
        } else {
            // Every item other than the header must hold a "title" and an Integer "image", or this
            // line fails.
            title.setText(activity.menuItems.get(position).get("title").toString());
            icon.setBackgroundResource((Integer) activity.menuItems.get(position).get("image"));
        }
        // Both the row and its text are disabled for the current id, so with currentMenu at 23 the
        // row with id 23 is greyed out.
        view.setEnabled(id != activity.currentMenu);
        title.setEnabled(id != activity.currentMenu);
        return view;
    }
}
