/*
 * SAX text listener that parses an element body as a decimal integer and stores it as the item's
 * id. A non-numeric or empty body makes Integer.parseInt throw NumberFormatException.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig;

import android.sax.EndTextElementListener;

import com.mm.android.direct.gdmsspad.ListElement;

class ItemCodeListener implements EndTextElementListener {
    final TeleConfigListFragment fragment;
    final ListElement item;

    ItemCodeListener(TeleConfigListFragment fragment, ListElement item) {
        this.fragment = fragment;
        this.item = item;
    }

	@Override
	public void end(String body) {
	    item.setId(Integer.parseInt(body));
	}

}
