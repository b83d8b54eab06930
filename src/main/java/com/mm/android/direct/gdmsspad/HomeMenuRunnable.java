/*
 * Runs 300 ms after home is tapped: rebuilds the menu, re-enables the list the tap disabled,
 * refreshes it and reopens the menu.
 */
package com.mm.android.direct.gdmsspad;

class HomeMenuRunnable implements Runnable {
	final MenuItemClickListener outer;

	HomeMenuRunnable(MenuItemClickListener outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		outer.activity.buildMainMenu();
		outer.activity.menuListView.setEnabled(true);
		outer.activity.menuAdapter.notifyDataSetChanged();
		outer.activity.showMenu();
	}
}
