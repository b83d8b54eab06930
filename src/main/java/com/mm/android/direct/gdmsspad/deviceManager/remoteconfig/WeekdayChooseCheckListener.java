/*
 * Per-row click handler for a weekday check image: it passes the tapped image and the row position
 * captured at bind time to the fragment's toggleWeekday.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig;

import android.view.View;
import android.widget.ImageView;

class WeekdayChooseCheckListener implements View.OnClickListener {

    final WeekdayChooseAdapter adapter;
    final int position;

    WeekdayChooseCheckListener(WeekdayChooseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.fragment.toggleWeekday((ImageView) view, position);
    }

}
