/*
 * View click listener that closes DoorActivity's menu through hideMenu, regardless of which view
 * sent the click.
 */
package com.mm.android.direct.gdmsspad.door;

import android.view.View;

/** A tap on the title's centre closes the menu over the page. */
class TitleCenterClickListener implements View.OnClickListener {

    final DoorActivity activity;

    TitleCenterClickListener(DoorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideMenu();
    }
}
