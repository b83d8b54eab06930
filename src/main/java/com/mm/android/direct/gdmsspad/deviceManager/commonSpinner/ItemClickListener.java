/*
 * Applies a row tap to the spinner fragment's shared state. In multi-select mode it toggles the
 * tapped item and its index in selectedIds, then redraws the list. In single-select mode it marks
 * only the tapped item, replaces selectedIds with that one index and closes with RESULT_OK.
 */
package com.mm.android.direct.gdmsspad.deviceManager.commonSpinner;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener
{
    CommonSpinnerFragment fragment;
    
    ItemClickListener(CommonSpinnerFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        if (fragment.multiSelect)
        {
            SpinnerItem item = (SpinnerItem)fragment.adapter.getItem(position);
            if (item.selected)
            {
                item.selected = false;
                // The cast to Integer makes remove drop the matching value rather than the element
                // at that index; tapping row 3 removes the entry 3.
                fragment.selectedIds.remove((Integer)position);
            }
            else
            {
                item.selected = true;
                fragment.selectedIds.add((Integer)position);
            }
            fragment.adapter.notifyDataSetChanged();
        }
        else
        {
            int count = fragment.adapter.getCount();
            for (int k = 0; k < count; ++k)
            {
                SpinnerItem inList = (SpinnerItem)fragment.adapter.getItem(k);
                if (k == position)
                {
                    inList.selected = true;
                }
                else
                {
                    inList.selected = false;
                }
            }
            fragment.selectedIds.clear();
            fragment.selectedIds.add((Integer)position);
            fragment.closeWithResult(Activity.RESULT_OK);
        }
    }
}
