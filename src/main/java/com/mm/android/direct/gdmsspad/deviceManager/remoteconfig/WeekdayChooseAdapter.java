/*
 * Supplies one row per entry of the fragment's weekdayNames array, each with a check image whose
 * on or off state comes from the fragment's selectedDays collection. In mode 1 a row's position is
 * the day index itself. In any other mode row 0 is a summary entry that shows checked only when
 * seven days are selected, and each later row stands for the day one below its position. Every
 * bind attaches a listener that sends taps on the check image to toggleWeekday with the row
 * position.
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

class WeekdayChooseAdapter extends BaseAdapter {

    final WeekdayChooseFragment fragment;
    private LayoutInflater inflater;

    public WeekdayChooseAdapter(WeekdayChooseFragment fragment, Context context) {
        this.fragment = fragment;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null names array yields an empty list instead of a NullPointerException.
        return fragment.weekdayNames == null ? 0 : fragment.weekdayNames.length;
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
        WeekdayChooseViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.device_item, null);
            holder = new WeekdayChooseViewHolder(this);
            holder.iconView = (ImageView) convertView.findViewById(R.id.device_icon);
            holder.descView = (TextView) convertView.findViewById(R.id.device_item_desc);
            holder.arrowView = (ImageView) convertView.findViewById(R.id.device_arrow);
            convertView.setTag(holder);
        } else {
            holder = (WeekdayChooseViewHolder) convertView.getTag();
        }

        holder.iconView.setVisibility(View.GONE);
        holder.descView.setText(fragment.weekdayNames[position]);
        // The image is cleared and every branch sets both tag and background, so a recycled row
        // never keeps another row's check state.
        holder.arrowView.setImageDrawable(null);
        // In mode 1 the row position equals the day index stored in selectedDays.
        if (fragment.mode == 1) {
            if (fragment.selectedDays.contains(position)) {
                holder.arrowView.setTag("on");
                holder.arrowView.setBackgroundResource(R.drawable.cameralist_body_check_h);
            } else {
                holder.arrowView.setTag("off");
                holder.arrowView.setBackgroundResource(R.drawable.cameralist_body_check_n);
            }
        } else {
            if (position != 0) {
                // Offset by one because row 0 is the summary row; row 3 reflects whether day 2 is
                // selected.
                if (fragment.selectedDays.contains(position - 1)) {
                    holder.arrowView.setTag("on");
                    holder.arrowView.setBackgroundResource(R.drawable.cameralist_body_check_h);
                } else {
                    holder.arrowView.setTag("off");
                    holder.arrowView.setBackgroundResource(R.drawable.cameralist_body_check_n);
                }
            } else {
                // The summary row counts entries rather than checking each day, so it is on
                // exactly when selectedDays holds seven of them.
                if (fragment.selectedDays.size() == 7) {
                    holder.arrowView.setTag("on");
                    holder.arrowView.setBackgroundResource(R.drawable.cameralist_body_check_h);
                } else {
                    holder.arrowView.setTag("off");
                    holder.arrowView.setBackgroundResource(R.drawable.cameralist_body_check_n);
                }
            }
        }

        // The listener gets the row position, not the day index; mapping back to a day in non-1
        // modes is left to toggleWeekday.
        holder.arrowView.setOnClickListener(new WeekdayChooseCheckListener(this, position));
        return convertView;
    }

}
