package com.mm.common;

import com.mm.android.direct.nmsshdlite.R;

/** Drawable ids of the common layer, taken from the generated R. */
public final class Drawables {
    public static final int cameralist_list_bg_selector = R.drawable.cameralist_list_bg_selector;
    public static final int cameralist_list_bottom_bg_selector = R.drawable.cameralist_list_bottom_bg_selector;
}
