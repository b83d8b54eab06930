/*
 * Builds and shows a square, focusable popup of favourite groups, so that the current channel of a
 * device can be added to one of them. The constructor loads the group list once, and setDevice
 * must be called before a group is tapped because the tap handler reads device. Each showAt call
 * inflates a fresh layout and replaces nameInput, groupAdapter and popupWindow, which the title
 * listeners and the adapter reach through this object. Every way of closing the popup, including a
 * group tap, ends in the completion callback.
 */
package com.mm.android.direct.gdmsspad;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.mm.android.direct.gdmsspad.widget.emptyLayout.CommonEmptyLayout;
import com.mm.android.direct.nmsshdlite.R;
import com.mm.controller.title.CommonTitle;
import com.mm.data.GroupInfo;
import com.mm.data.GroupManager;
import com.mm.device.DeviceInfo;
import com.mm.logic.LayoutResources;

import java.util.List;

/**
 * The favourites popup for a playing channel: the group list, with a title whose right button adds
 * a group (name input, then save) and whose left button closes it or leaves the input. A tap on a
 * group adds the channel of the device to it and closes the popup.
 */
public class PopupMenuWindow {

    final Activity context;
    final int channel;
    private DeviceInfo device;
    List<GroupInfo> groups;
    PopupWindow popupWindow;
    InputMethodManager inputManager;
    EditText nameInput;
    GroupListAdapter groupAdapter;
    private CompletionCallback completionCallback;

    public PopupMenuWindow(Activity context, int channel) {
        this.context = context;
        this.channel = channel;
        inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Read once here with argument 0; refreshGroupList and the row tap both work from this
        // same list.
        groups = GroupManager.getInstance().getGroupList(0);
    }

    public void setDevice(DeviceInfo device) {
        this.device = device;
    }

    public void setCompletionCallback(CompletionCallback callback) {
        completionCallback = callback;
    }

    /** Closes the popup if it is showing. */
    public void dismiss() {
        // popupWindow stays null until the first showAt, hence the null check.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /** Shows or hides the empty state after the group list changed. */
    void refreshGroupList(CommonEmptyLayout emptyLayout) {
        emptyLayout.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Shows the popup centred on (x, y) over parent; false when parent is not on screen. */
    public boolean showAt(View parent, int x, int y, int xOffset, int yOffset) {
        // showAtLocation needs the parent's window token, which is null while parent is not
        // attached to a window.
        if (parent == null || parent.getWindowToken() == null) {
            return false;
        }
        View view = LayoutInflater.from(context).inflate(LayoutResources.livepreview_choose_favorite_layout, null);
        ListView listView = (ListView) view.findViewById(R.id.group_list);
        CommonTitle title = (CommonTitle) view.findViewById(R.id.common_title);
        CommonEmptyLayout emptyLayout = (CommonEmptyLayout) view.findViewById(R.id.group_empty);
        nameInput = (EditText) view.findViewById(R.id.group_name_input);
        groupAdapter = new GroupListAdapter(this, context);
        listView.setAdapter(groupAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                // position indexes groups directly, so the adapter must show groups in the same
                // order, and device must already be set.
                GroupManager.getInstance().addChannel(groups.get(position), device.getId(), channel);
                popupWindow.dismiss();
            }
        });
        title.setTitleText(context.getString(R.string.group_title));
        title.setLeftIcon(R.drawable.common_title_close);
        title.setRightIcon(R.drawable.common_title_add);
        title.setLeftListener(new GroupPanelCancelListener(this, listView, title, emptyLayout));
        title.setRightListener(new GroupPanelConfirmListener(this, listView, title, emptyLayout));
        refreshGroupList(emptyLayout);
        int width = context.getResources().getDimensionPixelSize(R.dimen.popup_width);
        // popup_width is used for both the width and the height, so the popup is a square of that
        // side.
        popupWindow = new PopupWindow(view, width, width, true);
        // Runs on every dismissal: a group tap, a call to dismiss(), or the system closing the
        // popup.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (completionCallback != null) {
                    completionCallback.onComplete();
                }
            }
        });
        // Subtracting half the side centres the square on (x, y) before the offsets are added.
        // With a side of 400, x = 500, y = 300 and no offsets, the top-left corner lands at (300,
        // 100). NO_GRAVITY makes these coordinates window-relative.
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, x - width / 2 + xOffset, y - width / 2 + yOffset);
        return true;
    }
}
