/*
 * Supplies one list row per entry of the fragment's channelNames array, each drawing a check image
 * whose state comes from the fragment's selected map, keyed by row position. Rows reuse recycled
 * views through a holder stored in the view tag. Each row's check image gets its own listener that
 * sends taps back to the fragment's toggleChannel.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.direct.nmsshdlite.R;

class ChannelChooseAdapter extends BaseAdapter {

    final ChannelChooseFragment fragment;
    private LayoutInflater inflater;

    public ChannelChooseAdapter(ChannelChooseFragment fragment, Context context) {
        this.fragment = fragment;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null names array yields an empty list instead of a NullPointerException.
        return fragment.channelNames == null ? 0 : fragment.channelNames.length;
    }

    @Override
    public Object getItem(int position) {
        // The item is just its position; callers use the position to index channelNames and
        // selected.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChannelChooseViewHolder holder;
        // Inflate and cache the child views only for a fresh row; recycled rows fetch the holder
        // from their tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.device_item, null);
            holder = new ChannelChooseViewHolder(this);
            holder.iconView = (ImageView) convertView.findViewById(R.id.device_icon);
            holder.descView = (TextView) convertView.findViewById(R.id.device_item_desc);
            holder.arrowView = (ImageView) convertView.findViewById(R.id.device_arrow);
            convertView.setTag(holder);
        } else {
            holder = (ChannelChooseViewHolder) convertView.getTag();
        }

        holder.iconView.setVisibility(View.GONE);
        holder.descView.setText(fragment.channelNames[position]);
        // Clearing the image and setting both tag and background on every bind stops a recycled
        // row from keeping another row's check state; the on or off tag string records which state
        // is shown.
        holder.arrowView.setImageDrawable(null);
        if (fragment.selected.containsKey(position)) {
            holder.arrowView.setTag("on");
            holder.arrowView.setBackgroundResource(R.drawable.cameralist_body_check_h);
        } else {
            holder.arrowView.setTag("off");
            holder.arrowView.setBackgroundResource(R.drawable.cameralist_body_check_n);
        }

        // A new listener on each bind ties the check image to the current position, since a
        // recycled view may now show a different row.
        holder.arrowView.setOnClickListener(new ChannelChooseCheckListener(this, position));
        return convertView;
    }


}
