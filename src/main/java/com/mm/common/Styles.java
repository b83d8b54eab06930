package com.mm.common;

import com.mm.android.direct.nmsshdlite.R;

/** Style ids of the common layer, taken from the generated R. */
public final class Styles {
    public static final int myDialogActivity = R.style.myDialogActivity;
}
