/*
 * Holds the views of one list row so they aren't looked up again when the row is reused.
 */
package com.mm.common.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of one ItemAdapter row. */
class ViewHolder
{

    TextView desc;
    ImageView icon;
    ImageView arrow;
    View layout;
    final ItemAdapter adapter;

    ViewHolder(ItemAdapter adapter)
    {
        this.adapter = adapter;
    }
}
