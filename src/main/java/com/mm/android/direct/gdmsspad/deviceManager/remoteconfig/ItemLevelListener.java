/*
 * SAX text listener that parses an element body as an integer and stores it through setNum on the
 * item. Non-numeric text throws NumberFormatException.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig;

import android.sax.EndTextElementListener;

import com.mm.android.direct.gdmsspad.ListElement;

class ItemLevelListener implements EndTextElementListener {
    final TeleConfigListFragment fragment;
    final ListElement item;

    ItemLevelListener(TeleConfigListFragment fragment, ListElement item) {
        this.fragment = fragment;
        this.item = item;
    }
	@Override
	public void end(String body) {
	    item.setNum(Integer.parseInt(body));
	}

}
