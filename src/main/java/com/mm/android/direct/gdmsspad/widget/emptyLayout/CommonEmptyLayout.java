/*
 * Fills a LinearLayout from common_empty_layout when it is built from XML; it has no logic of its
 * own.
 */
package com.mm.android.direct.gdmsspad.widget.emptyLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.mm.logic.LayoutResources;

/** What a list shows while it has nothing: common_empty_layout's picture and text. */
public class CommonEmptyLayout extends LinearLayout {

    public CommonEmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root attaches the layout's views as children of this view.
        LayoutInflater.from(context).inflate(LayoutResources.common_empty_layout, this);
    }
}
