/*
 * Reloads MainActivity's menu items and refreshes the menu adapter so the list shows the new data.
 */
package com.mm.android.direct.gdmsspad;

class MainRefreshRunnable implements Runnable {
	final MainActivity activity;

	MainRefreshRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.reloadMenuItems();
		activity.menuAdapter.notifyDataSetChanged();
	}
}
