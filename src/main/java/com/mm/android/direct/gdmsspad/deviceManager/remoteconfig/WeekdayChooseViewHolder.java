/*
 * Caches the three child views of one weekday row so WeekdayChooseAdapter can rebind recycled rows
 * without repeated lookups.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig;

import android.widget.ImageView;
import android.widget.TextView;

class WeekdayChooseViewHolder {

    final WeekdayChooseAdapter adapter;
    ImageView iconView;
    TextView descView;
    ImageView arrowView;

    WeekdayChooseViewHolder(WeekdayChooseAdapter adapter) {
        this.adapter = adapter;
    }

}
