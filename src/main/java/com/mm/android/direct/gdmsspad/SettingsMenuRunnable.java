/*
 * Runnable, posted after a menu click, that shows the settings menu on the activity reached
 * through the click listener.
 */
package com.mm.android.direct.gdmsspad;

class SettingsMenuRunnable implements Runnable {
	final MenuItemClickListener outer;

	SettingsMenuRunnable(MenuItemClickListener outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		// Swaps in the settings menu, then re-enables the list disabled by the click.
		outer.activity.buildSettingsMenu();
		outer.activity.menuListView.setEnabled(true);
		outer.activity.menuAdapter.notifyDataSetChanged();
		outer.activity.showMenu();
	}
}
