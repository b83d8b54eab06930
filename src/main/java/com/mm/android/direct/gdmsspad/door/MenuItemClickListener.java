/*
 * Item-click listener for the door menu. It reads the tapped row's "id" from
 * DoorActivity.menuItems and, unless that row is current, swaps the menu contents, switches the
 * activity's page, starts another screen or opens a dialog. Ids that select a page record
 * themselves in currentMenu, so MenuAdapter disables their row.
 */
package com.mm.android.direct.gdmsspad.door;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mm.android.direct.gdmsspad.MainActivity;

/**
 * Routes the door menu's rows: the header swaps in the home menu (11 camera, 12 door, 13 more),
 * 21 to 24 open the door pages, 31 to 35 the settings.
 */
class MenuItemClickListener implements AdapterView.OnItemClickListener {

    final DoorActivity activity;

    MenuItemClickListener(DoorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
        int id = (Integer) activity.menuItems.get(position).get("id");
        // Tapping the row that is already current only closes the menu.
        if (id == activity.currentMenu) {
            activity.hideMenu();
            return;
        }
        switch (id) {
        case -21:
            activity.populateHomeMenu();
            break;
        case 11:
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
            // Returns before notifyDataSetChanged because the activity is finishing.
            return;
        case 12:
            activity.populateMainMenu();
            break;
        case 13:
            activity.populateSettingsMenu();
            break;
        case 21:
        case 22:
        case 23:
        case 24:
            activity.currentMenu = id;
            // Ids 21 to 24 map to pages 1 to 4, so id 23 calls switchFragment(3, null).
            activity.switchFragment(id - 20, null);
            activity.hideMenu();
            break;
        case 31:
            activity.currentMenu = id;
            activity.showPasswordProtection();
            activity.hideMenu();
            break;
        case 32:
            activity.hideMenu();
            // Ids 32 and 35 leave currentMenu unchanged, so the previously current row stays
            // disabled.
            activity.startResetPwdCapture();
            break;
        case 33:
            activity.currentMenu = id;
            activity.showHelp();
            activity.hideMenu();
            break;
        case 34:
            activity.currentMenu = id;
            activity.showAbout();
            activity.hideMenu();
            break;
        case 35:
            activity.hideMenu();
            activity.showClearCountryDialog();
            break;
        default:
            break;
        }
        // Redraws after any branch that did not return, including ids that match no case.
        activity.menuAdapter.notifyDataSetChanged();
    }
}
