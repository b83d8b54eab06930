/*
 * Caches one row's child views so ItemAdapter can rebind a recycled row without looking them up
 * again; the adapter reference is only stored.
 */
package com.mm.android.direct.gdmsspad.deviceManager.commonSpinner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder
{
    final ItemAdapter adapter;

    ImageView icon;
    
    TextView description;
    
    ImageView arrow;
    
    View divider;

    ItemViewHolder(ItemAdapter adapter) {
        this.adapter = adapter;
    }
}
