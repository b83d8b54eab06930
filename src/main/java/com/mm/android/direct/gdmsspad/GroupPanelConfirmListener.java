/*
 * Right-button handler for the group panel, which acts in two modes told apart by the list's
 * visibility. From the list it switches to the name input for adding a group. From the input it
 * validates and saves the name, reloads the groups from GroupManager, and returns to the list.
 */
package com.mm.android.direct.gdmsspad;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.mm.data.GroupInfo;
import com.mm.data.GroupManager;
import com.mm.logic.utility.UIUtility;
import com.mm.controller.title.CommonTitle;
import com.mm.controller.title.TitleListener;
import com.mm.android.direct.gdmsspad.widget.emptyLayout.CommonEmptyLayout;
import com.mm.android.direct.nmsshdlite.R;

class GroupPanelConfirmListener implements TitleListener {
	final PopupMenuWindow host;
	final ListView listView;
	final CommonTitle title;
	final CommonEmptyLayout emptyLayout;

	GroupPanelConfirmListener(PopupMenuWindow host, ListView listView, CommonTitle title, CommonEmptyLayout emptyLayout) {
		this.host = host;
		this.listView = listView;
		this.title = title;
		this.emptyLayout = emptyLayout;
	}

	@Override
	public void onTitleClick(View v) {
		// The list is visible only in list mode, so this branch opens the add form.
		if (listView.getVisibility() == View.VISIBLE) {
			// adding
			title.setLeftIcon(R.drawable.common_title_back);
			title.setRightIcon(R.drawable.common_title_save);
			title.setTitleText(host.context.getResources().getString(R.string.add_group));
			listView.setVisibility(View.GONE);
			// The empty placeholder is hidden too, so it does not show over the input.
			emptyLayout.setVisibility(View.GONE);
			host.nameInput.setVisibility(View.VISIBLE);
		} else {
			// save name
			String name = host.nameInput.getText().toString().trim();
			if (name == null || name.length() == 0) {
				// Checks run in this order: empty, then format, then uniqueness. The first failure
				// shows a toast and the panel stays in input mode.
				UIUtility.showToast((Activity) host.context, R.string.common_name_null);
			} else if (!UIUtility.isValidName(name)) {
				UIUtility.showToast((Activity) host.context, R.string.common_name_invalid);
			} else if (!GroupManager.getInstance().isNameAvailable(name, 0)) {
				UIUtility.showToast((Activity) host.context, R.string.common_name_exist);
			} else {
				// hide adding group
				host.inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
				// The same 0 is passed to the name check, to the GroupInfo and to the list reload,
				// so all three work on one set of groups.
				GroupInfo group = new GroupInfo(name, 0);
				GroupManager.getInstance().addGroup(group);
				// Reloaded before the refresh so that host.groups and the adapter count include
				// the new group.
				host.groups = GroupManager.getInstance().getGroupList(0);
				host.refreshGroupList(emptyLayout);
				host.groupAdapter.notifyDataSetChanged();
				title.setLeftIcon(R.drawable.common_title_close);
				title.setRightIcon(R.drawable.common_title_add);
				title.setTitleText(host.context.getResources().getString(R.string.group_title));
				listView.setVisibility(View.VISIBLE);
				host.nameInput.setText("");
				host.nameInput.setVisibility(View.GONE);
			}
		}
	}
}
