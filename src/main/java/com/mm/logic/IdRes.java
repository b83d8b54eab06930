package com.mm.logic;

import com.mm.android.direct.nmsshdlite.R;

/** View ids, taken from the generated R. */
public final class IdRes {
    public static final int divider_padding = R.id.divider_padding;
    public static final int title = R.id.title;
    public static final int title_center = R.id.title_center;
    public static final int title_center_image = R.id.title_center_image;
    public static final int title_center_parent = R.id.title_center_parent;
    public static final int title_left = R.id.title_left;
    public static final int title_right = R.id.title_right;
    public static final int title_rightEx = R.id.title_rightEx;
    public static final int top = R.id.top;
    public static final int top_line = R.id.top_line;
    public static final int user_experience_checkbox = R.id.user_experience_checkbox;
}
