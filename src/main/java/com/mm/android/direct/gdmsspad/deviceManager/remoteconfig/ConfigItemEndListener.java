/*
 * SAX end-element listener that, when an item element closes, copies the ListElement filled in by
 * the text listeners into a new ListElement. It appends the copy to the given list, and also adds
 * it to the fragment's parentItems when the item has children.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig;

import android.sax.EndElementListener;

import com.mm.android.direct.gdmsspad.ListElement;

import java.util.List;

class ConfigItemEndListener implements EndElementListener {
    final TeleConfigListFragment fragment;
    final ListElement item;
    final List items;

    ConfigItemEndListener(TeleConfigListFragment fragment, ListElement item, List items) {
        this.fragment = fragment;
        this.item = item;
        this.items = items;
    }

	@Override
	public void end() {
	    // A fresh copy is stored rather than this.item itself, so later changes to this.item do
	    // not alter entries already added to the lists.
	    ListElement item = new ListElement(this.item.getId(),
	            this.item.getNum(), this.item.getName(),
	            this.item.isHasParent(), this.item.isHasChild(),
	            this.item.getParent(), this.item.getParentName(),
	            this.item.getLevel(), this.item.isExpanded(),
	            this.item.getOnlineState(),this.item.getFavorite(),this.item.getGroupId());
	    
	    // Only items marked as having children also go into parentItems; every item goes into
	    // items.
	    if (item.isHasChild()) {
	        fragment.parentItems.add(item);
	    }
	    items.add(item);
	}
}
