package com.mm.common;

import com.mm.android.direct.nmsshdlite.R;

/** String ids of the common layer, taken from the generated R. */
public final class Strings {
    public static final int common_cancel = R.string.common_cancel;
    public static final int common_confirm = R.string.common_confirm;
    public static final int common_msg_title = R.string.common_msg_title;
}
