/*
 * View click listener that hands every click to DoorActivity.hideMenu, whatever view was tapped.
 */
package com.mm.android.direct.gdmsspad.door;

import android.view.View;

/** A tap beside the open menu closes it. */
class ContainerClickListener implements View.OnClickListener {

    final DoorActivity activity;

    ContainerClickListener(DoorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideMenu();
    }
}
