/*
 * Runs 300 ms after id 11 is tapped: reloads the menu items, re-enables the list the tap disabled,
 * and refreshes it.
 */
package com.mm.android.direct.gdmsspad;

class MenuRefreshRunnable implements Runnable {
	final MenuItemClickListener outer;

	MenuRefreshRunnable(MenuItemClickListener outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		outer.activity.reloadMenuItems();
		outer.activity.menuListView.setEnabled(true);
		outer.activity.menuAdapter.notifyDataSetChanged();
	}
}
