/*
 * A Runnable that only calls the search fragment's startSearch, so the search can be posted to run
 * later instead of being called inline.
 */
package com.mm.android.direct.gdmsspad.deviceManager;

/** Starts the LAN search once the page is up. */
class NetSearchStartTask implements Runnable {

	final DeviceNetSearchFragment fragment;

	NetSearchStartTask(DeviceNetSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.startSearch();
	}
}
