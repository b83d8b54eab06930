/*
 * Binds SpinnerItem rows to list row views and reuses them through ItemViewHolder tags. The
 * adapter holds the same list that the fragment and the click listener change. After a selected
 * flag changes, notifyDataSetChanged redraws the check or radio marks. Disabled items are drawn as
 * a plain View with no tag.
 */
package com.mm.android.direct.gdmsspad.deviceManager.commonSpinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.direct.nmsshdlite.R;

import java.util.List;

public class ItemAdapter extends BaseAdapter
{
    private List<SpinnerItem> items;
    
    private LayoutInflater inflater;
    
    private Context context;
    
    private boolean multiSelect;
    
    public ItemAdapter(List<SpinnerItem> spinnerItemList, boolean isMulti, Context context)
    {
        this.context = context;
        this.items = spinnerItemList;
        this.multiSelect = isMulti;
        
        inflater = LayoutInflater.from(context);
    }
    
    @Override
    public int getCount()
    {
        return items.size();
    }
    
    @Override
    public Object getItem(int position)
    {
        return items.get(position);
    }
    
    @Override
    public long getItemId(int position)
    {
        // Returns the item's own position field, not its list index; these match for lists built
        // from titles but may differ for a serialized list.
        return items.get(position).position;
    }
    
    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        SpinnerItem item = items.get(position);
        // Each call for a disabled item creates a fresh empty View, which carries no holder.
        if (!item.enabled)
        {
            return new View(context);
        }
        
        ItemViewHolder viewHolder = null;
        // A disabled item's plain view may come back here for reuse; it has no holder.
        if (view == null || view.getTag() == null)
        {
            view = inflater.inflate(R.layout.device_spinner_item, null);
            viewHolder = new ItemViewHolder(this);
            viewHolder.icon = (ImageView)view.findViewById(R.id.device_icon);
            viewHolder.description = (TextView)view.findViewById(R.id.device_item_desc);
            viewHolder.arrow = (ImageView)view.findViewById(R.id.device_arrow);
            viewHolder.divider = view.findViewById(R.id.line);
            view.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ItemViewHolder)view.getTag();
        }
        
        // The arrow and icon are hidden first because a recycled row can carry the visibility of a
        // previous item; the icon is never shown again afterwards.
        viewHolder.arrow.setVisibility(View.GONE);
        viewHolder.icon.setVisibility(View.GONE);
        
        // Only the last row hides its divider; with 5 items, only position 4 has none.
        if (position == getCount() - 1)
        {
            viewHolder.divider.setVisibility(View.GONE);
        }
        else
        {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }
        
        int itemTopPadding = context.getResources().getDimensionPixelOffset(R.dimen.device_item_top_padding);
        int itemLeftPadding = context.getResources().getDimensionPixelOffset(R.dimen.device_item_left_padding);
        // Multi-select always shows a checkbox whose selected state mirrors item.selected;
        // single-select shows a radio image only on the chosen row.
        if (multiSelect)
        {
            viewHolder.arrow.setVisibility(View.VISIBLE);
            viewHolder.arrow.setBackgroundResource(R.drawable.common_checkbox);
            if (item.selected)
            {
                viewHolder.arrow.setSelected(true);
            }
            else
            {
                viewHolder.arrow.setSelected(false);
            }
        }
        else
        {
            if (item.selected)
            {
                viewHolder.arrow.setVisibility(View.VISIBLE);
                viewHolder.arrow.setBackgroundResource(R.drawable.common_body_radiobutton_n);
            }
        }
        
        viewHolder.description.setText(item.title.toString());
        
        return view;
    }
    
}
