/*
 * Draws the fragment's elements list as an indented tree, one row per ListElement, with
 * indentation taken from each element's level. Elements without a parent show a large name and an
 * arrow pointing down when expanded and right when collapsed. Elements with a parent but no
 * children show their name in the smaller device text view with the arrow hidden. Recycled rows
 * reuse a holder kept in the view tag and are reset before either case is drawn.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.direct.gdmsspad.ListElement;
import com.mm.android.direct.nmsshdlite.R;

class TeleConfigListAdapter extends BaseAdapter {

    final TeleConfigListFragment fragment;
    /**
     * Arrow images for expanded and collapsed top-level rows.
     */
    private int downIconRes = R.drawable.cameralist_downopen_select;
    private int rightIconRes = R.drawable.cameralist_rightopen_select;
    private LayoutInflater inflater;

    public TeleConfigListAdapter(TeleConfigListFragment fragment, Context context) {
        this.fragment = fragment;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty; getView indexes the same list by position.
        return fragment.elements == null ? 0 : fragment.elements.size();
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
        TeleConfigListViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.changel_item, null);
            holder = new TeleConfigListViewHolder(this);
            holder.idIcon = (ImageView) convertView.findViewById(R.id.changel_id);
            holder.typeIcon = (ImageView) convertView.findViewById(R.id.changel_icon);
            holder.deviceNameView = (TextView) convertView.findViewById(R.id.changel_item_dname);
            holder.channelNameView = (TextView) convertView.findViewById(R.id.changel_item_cname);
            holder.statusIcon = (ImageView) convertView.findViewById(R.id.change_item_icon);
            convertView.setTag(holder);
        } else {
            holder = (TeleConfigListViewHolder) convertView.getTag();
        }

        convertView.setVisibility(View.VISIBLE);

        int level = fragment.elements.get(position).getLevel();
        // Each level adds 35 pixels of left padding on the arrow icon, so level 2 gives 70; leaf
        // rows redo this below with one level less.
        holder.idIcon.setPadding(level * 35, holder.idIcon.getPaddingTop(), 0, holder.idIcon.getPaddingBottom());

        ListElement e = fragment.elements.get(position);
        // These resets return a recycled row to a plain state, because each branch below sets only
        // some of these properties.
        holder.statusIcon.setVisibility(View.GONE);
        holder.channelNameView.setTextSize(13);
        holder.channelNameView.setTypeface(null, Typeface.NORMAL);
        holder.typeIcon.setVisibility(View.GONE);
        convertView.setBackgroundResource(0);

        // Elements that have both a parent and children match neither branch and are drawn with
        // only the reset state above.
        if (!e.isHasParent()) {
            convertView.setBackgroundResource(R.drawable.cameralist_list_bg_selector);
            holder.channelNameView.setVisibility(View.VISIBLE);
            holder.channelNameView.setText(e.getName());
            holder.channelNameView.setTextSize(18);
            holder.deviceNameView.setVisibility(View.GONE);
            holder.idIcon.setVisibility(View.VISIBLE);
            holder.idIcon.setImageResource(e.isExpanded() ? downIconRes : rightIconRes);
        } else if (!e.isHasChild()) {
            convertView.setBackgroundResource(R.drawable.cameralist_list_bg_selector);
            // Leaf rows are indented one level less, so a level 2 leaf gets 35 pixels, and the
            // arrow is made invisible rather than gone so it still takes up its space.
            holder.idIcon.setPadding((level - 1) * 35, holder.idIcon.getPaddingTop(), 0, holder.idIcon.getPaddingBottom());

            holder.idIcon.setVisibility(View.INVISIBLE);

            holder.typeIcon.setVisibility(View.GONE);
            holder.typeIcon.setImageResource(R.drawable.icon);
            holder.deviceNameView.setVisibility(View.VISIBLE);
            holder.deviceNameView.setText(e.getName());
            holder.channelNameView.setVisibility(View.GONE);
        }

        return convertView;
    }

}
