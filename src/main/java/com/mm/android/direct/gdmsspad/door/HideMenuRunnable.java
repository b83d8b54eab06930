/*
 * Refills the activity's menu items with the main door menu, then notifies the adapter so the list
 * redraws from the new items.
 */
package com.mm.android.direct.gdmsspad.door;

/** Once the menu has slid away from a door page, the door menu is shown again for next time. */
class HideMenuRunnable implements Runnable {

    final DoorActivity activity;

    HideMenuRunnable(DoorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.populateMainMenu();
        activity.menuAdapter.notifyDataSetChanged();
    }
}
