/*
 * Handles taps in MainActivity's side menu. Ids -1, 12 and 13 hide the menu and post a delayed
 * action. Id 11 does the same and may then fall through to live preview. Other ids switch pages
 * through currentPage and the matching show method, then hide the menu.
 */
package com.mm.android.direct.gdmsspad;

import android.view.View;
import android.widget.AdapterView;

import com.mm.common.util.ClickGuard;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
	final MainActivity activity;

	MenuItemClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
		// Taps that come too fast after the last one are dropped.
		if (ClickGuard.isFastClick()) {
			return;
		}

		int id = (Integer) activity.menuItems.get(position).get("id");

		if (id == -1) {
			// home
			activity.hideMenu();
			activity.menuListView.setEnabled(false);
			// The list stays disabled until the posted runnable re-enables it 300 ms later, which
			// blocks taps in the meantime.
			activity.handler.postDelayed(new HomeMenuRunnable(this), 300);
			return;
		} else if (id == 11) {
			activity.hideMenu();
			activity.menuListView.setEnabled(false);
			activity.handler.postDelayed(new MenuRefreshRunnable(this), 300);

			// Example: on page 23, tapping 11 posts the menu refresh, then continues as id 1 and
			// opens live preview; on any page other than 21 to 25 it stops after the refresh.
			if (activity.currentPage == 21 || activity.currentPage == 22 || activity.currentPage == 23
					|| activity.currentPage == 24 || activity.currentPage == 25) {
				id = 1;
			} else {
				return;
			}
		} else if (id == 12) {
			// open door
			activity.hideMenu();
			// The list is not disabled here, since the posted runnable finishes this activity.
			activity.handler.postDelayed(new OpenDoorRunnable(this), 300);
			return;
		} else if (id == 13) {
			activity.hideMenu();
			activity.menuListView.setEnabled(false);
			activity.handler.postDelayed(new SettingsMenuRunnable(this), 300);
			return;
		} else {
			if (id == 0) {
				// divider
				return;
			}
		}

		// if re-entry the same page, hide menu
		if (activity.currentPage == id) {
			activity.hideMenu();
			return;
		}

		// Ids 22 and 25 hide the menu container at once and leave currentPage unchanged. Every
		// other id becomes the current page, and the adapter is refreshed so that row shows as
		// disabled.
		if (id == 22 || id == 25) {
			// for some pages, hide menu first
			activity.menuContainer.setVisibility(View.INVISIBLE);
			activity.menuOpen = false;
		} else {
			activity.currentPage = id;
			activity.menuAdapter.notifyDataSetChanged();
		}

		// Ids with no case, such as 10, still update currentPage and close the menu.
		switch (id) {
			case 1:
				activity.showLivePreview(null);
				break;
			case 2:
				activity.showPlayback();
				break;
			case 3:
				activity.showDeviceManager();
				break;
			case 5:
				activity.showEMap();
				break;
			case 6:
				activity.showFavorites();
				break;
			case 7:
				activity.showPushFragment(null);
				break;
			case 8:
				activity.showLocalSettings();
				break;
			case 4:
				activity.showLocalFiles();
				break;
			case 9:
				activity.showHelp();
				break;
			case 21:
				activity.showPasswordProtection();
				break;
			case 22:
				activity.startResetPwdCapture();
				break;
			case 23:
				activity.showHelp();
				break;
			case 24:
				activity.showAbout();
				break;
			case 25:
				activity.showClearCountryDialog();
				break;
		}

		activity.hideMenu();
	}
}
