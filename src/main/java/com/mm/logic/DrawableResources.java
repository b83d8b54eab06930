package com.mm.logic;

import com.mm.android.direct.nmsshdlite.R;

/** Drawable ids, taken from the generated R. */
public final class DrawableResources {
    public static final int common_title_back = R.drawable.common_title_back;
}
