/*
 * Passes the clicked view unchanged to DoorActivity.onTitleLeftClick, so all handling of the left
 * title button stays in the activity.
 */
package com.mm.android.direct.gdmsspad.door;

import android.view.View;

/** Hands title-bar left clicks to the activity, which toggles the menu. */
class TitleLeftClickListener implements View.OnClickListener {

    final DoorActivity activity;

    TitleLeftClickListener(DoorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onTitleLeftClick(v);
    }
}
