package com.mm.android.direct.gdmsspad;

import android.view.View;
import android.widget.ListView;

import com.mm.controller.title.CommonTitle;
import com.mm.controller.title.TitleListener;
import com.mm.android.direct.gdmsspad.widget.emptyLayout.CommonEmptyLayout;
import com.mm.android.direct.nmsshdlite.R;

/**
 * Left-button handler for the group panel. The list's visibility tells which mode is showing: the
 * group list, or the name input used to add a group.
 */
class GroupPanelCancelListener implements TitleListener {
	final PopupMenuWindow host;
	final ListView listView;
	final CommonTitle title;
	final CommonEmptyLayout emptyLayout;

	GroupPanelCancelListener(PopupMenuWindow host, ListView listView, CommonTitle title, CommonEmptyLayout emptyLayout) {
		this.host = host;
		this.listView = listView;
		this.title = title;
		this.emptyLayout = emptyLayout;
	}

	@Override
	public void onTitleClick(View v) {
		// A visible list means list mode, so the press closes the popup. Otherwise it leaves add
		// mode without saving.
		if (listView.getVisibility() == View.VISIBLE) {
			// hide menu
			host.popupWindow.dismiss();
		} else {
			// hide adding group
			host.inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
			title.setLeftIcon(R.drawable.common_title_close);
			title.setRightIcon(R.drawable.common_title_add);
			title.setTitleText(host.context.getResources().getString(R.string.group_title));
			listView.setVisibility(View.VISIBLE);
			host.refreshGroupList(emptyLayout);
			// The typed name is dropped so the next add starts with an empty input.
			host.nameInput.setText("");
			host.nameInput.setVisibility(View.GONE);
		}
	}
}
