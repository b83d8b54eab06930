/*
 * SAX text listener that reads an element body as the item's parent id and derives the item's
 * place in a two-level tree from it.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig;

import android.sax.EndTextElementListener;

import com.mm.android.direct.gdmsspad.ListElement;

class ItemEnableListener implements EndTextElementListener {
    final TeleConfigListFragment fragment;
    final ListElement item;

    ItemEnableListener(TeleConfigListFragment fragment, ListElement item) {
        this.fragment = fragment;
        this.item = item;
    }

	@Override
	public void end(String body) {
	    // a parent value of -1 marks a top-level entry
	    if(Integer.parseInt(body) == -1){
	    	item.setHasParent(false);
	    	item.setHasChild(true);
	    	item.setLevel(0);
	    }else{
	    	// Any other value, such as 3, makes the item a level-1 child that has a parent and no
	    	// children of its own.
	    	item.setHasParent(true);
	    	item.setHasChild(false);
	    	item.setLevel(1);
	    }
	    // The raw value is stored as the parent in both branches, so top-level items keep a parent
	    // of -1.
	    item.setParent(Integer.parseInt(body));
	}
}
