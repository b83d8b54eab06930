/*
 * Wraps an already inflated title layout: the three views are found once in the constructor and
 * each setter changes one of them directly.
 */
package com.mm.android.direct.gdmsspad.widget.devTitle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.direct.nmsshdlite.R;
import com.mm.controller.title.TitleListener;

/** Drives a title layout (title_layout): its centre text and its left and right images. */
public class DevTitleBar {

    private final TextView title;
    private final ImageView left;
    private final ImageView right;

    public DevTitleBar(View layout) {
        title = (TextView) layout.findViewById(R.id.title_center);
        left = (ImageView) layout.findViewById(R.id.title_left_image);
        right = (ImageView) layout.findViewById(R.id.title_right_image);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /**
     * Takes View.VISIBLE, View.INVISIBLE or View.GONE, as setVisibility does.
     */
    public void setLeftVisibility(int visibility) {
        left.setVisibility(visibility);
    }

    public void setRightIcon(int resId) {
        right.setImageResource(resId);
    }

    public void setRightVisibility(int visibility) {
        right.setVisibility(visibility);
    }

    public void setRightListener(final TitleListener listener) {
        // Adapts the TitleListener to a plain click listener and passes the clicked view on; a
        // later call replaces the earlier listener.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTitleClick(v);
            }
        });
    }
}
