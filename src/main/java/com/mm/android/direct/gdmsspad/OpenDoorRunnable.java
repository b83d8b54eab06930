/*
 * Runs 300 ms after the open-door item is tapped: starts DoorActivity and finishes the main
 * activity.
 */
package com.mm.android.direct.gdmsspad;

import android.content.Intent;

import com.mm.android.direct.gdmsspad.door.DoorActivity;

class OpenDoorRunnable implements Runnable {

	final MenuItemClickListener outer;

	OpenDoorRunnable(MenuItemClickListener outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		outer.activity.startActivity(new Intent(outer.activity, DoorActivity.class));
		// Finishing here means the main activity is not kept behind the door screen.
		outer.activity.finish();
	}
}
