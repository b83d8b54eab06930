/*
 * Supplies the rows of an AlertDialog2 list from a string array and reuses each row's holder
 * through the view tag. Each row shows only its text, with the icon and arrow hidden. The last row
 * gets a separate bottom background.
 */
package com.mm.common.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.direct.nmsshdlite.R;
import com.mm.logic.LayoutResources;
import com.mm.common.util.ClickGuard;

class ItemAdapter extends BaseAdapter
{

    private LayoutInflater inflater;
    private String items[];
    final AlertDialog2 dialog;

    public ItemAdapter(AlertDialog2 dialog, Context context, String items[])
    {
        super();
        this.dialog = dialog;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount()
    {
        // A null array counts as zero rows.
        return items != null ? items.length : 0;
    }

    @Override
    public Object getItem(int position)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return 0L;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        ViewHolder holder;
        // A new row inflates the layout and caches its views in a ViewHolder stored as the tag. A
        // recycled row reads that holder back.
        if(view == null)
        {
            view = inflater.inflate(LayoutResources.device_item, null);
            holder = new ViewHolder(this);
            holder.desc = (TextView)view.findViewById(R.id.device_item_desc);
            holder.icon = (ImageView)view.findViewById(R.id.device_icon);
            holder.arrow = (ImageView)view.findViewById(R.id.device_arrow);
            holder.layout = view.findViewById(R.id.device_item_layout);
            view.setTag(holder);
        } else
        {
            holder = (ViewHolder)view.getTag();
        }
        // With three items, position 2 takes the bottom background. Positions 0 and 1 take the
        // list background and a left padding of 16 converted by ClickGuard.dip2px.
        if(position == items.length - 1)
            holder.layout.setBackgroundResource(R.drawable.cameralist_list_bottom_bg_selector);
        else
        {
            holder.layout.setBackgroundResource(R.drawable.cameralist_list_bg_selector);
            holder.layout.setPadding(ClickGuard.dip2px(dialog.getContext(), 16F), 0, 0, 0);
        }
        holder.desc.setText(items[position]);
        holder.icon.setVisibility(View.GONE);
        holder.arrow.setVisibility(View.GONE);
        return view;
    }
}
