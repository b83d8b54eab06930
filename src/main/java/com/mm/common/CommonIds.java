package com.mm.common;

import com.mm.android.direct.nmsshdlite.R;

/** View ids of the common layer, taken from the generated R. */
public final class CommonIds {
    public static final int cancel_btn = R.id.cancel_btn;
    public static final int confirm_btn = R.id.confirm_btn;
    public static final int content_layout = R.id.content_layout;
    public static final int device_arrow = R.id.device_arrow;
    public static final int device_icon = R.id.device_icon;
    public static final int device_item_desc = R.id.device_item_desc;
    public static final int device_item_layout = R.id.device_item_layout;
    public static final int dialog_list = R.id.dialog_list;
    public static final int dialog_massage = R.id.dialog_massage;
    public static final int dialog_msg = R.id.dialog_msg;
    public static final int dialog_title = R.id.dialog_title;
    public static final int flurryId = R.id.flurryId;
    public static final int frameLayout = R.id.frameLayout;
}
