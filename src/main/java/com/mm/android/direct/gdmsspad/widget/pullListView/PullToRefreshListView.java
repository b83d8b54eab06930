/*
 * Adds the pull_listview_head_layout header once, in its XML constructor; nothing else about the
 * list changes.
 */
package com.mm.android.direct.gdmsspad.widget.pullListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ListView;

import com.mm.logic.LayoutResources;

/** A list whose first row is the pull-to-refresh header (pull_listview_head_layout), so rows start at 1. */
public class PullToRefreshListView extends ListView {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is false because a ListView takes headers only through addHeaderView, not
        // as children.
        addHeaderView(LayoutInflater.from(context).inflate(LayoutResources.pull_listview_head_layout, this, false));
    }
}
