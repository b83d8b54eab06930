/*
 * SAX text listener that treats an element body as a resource name and looks it up in the
 * fragment's resources under the app package. It sets the resolved string as the item's name.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig;

import android.sax.EndTextElementListener;

import com.mm.android.direct.gdmsspad.ListElement;

class ItemResourceListener implements EndTextElementListener {
    final TeleConfigListFragment fragment;
    final ListElement item;

    ItemResourceListener(TeleConfigListFragment fragment, ListElement item) {
        this.fragment = fragment;
        this.item = item;
    }
	@Override
	public void end(String body) {
	    // With a null type argument the body must name the resource fully, and getIdentifier
	    // returns 0 when nothing matches.
	    int resId = fragment.getResources().getIdentifier(body, null,
	            fragment.getActivity().getPackageName());
	    item.setName(fragment.getString(resId));
	}
}
