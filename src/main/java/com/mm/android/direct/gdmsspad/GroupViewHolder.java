/*
 * Caches the title and right icon of one group row, stored as the row tag by GroupListAdapter.
 */
package com.mm.android.direct.gdmsspad;

import android.widget.ImageView;
import android.widget.TextView;

class GroupViewHolder {
	final GroupListAdapter outer;

	TextView titleText;
	ImageView rightIcon;

	GroupViewHolder(GroupListAdapter outer) {
		this.outer = outer;
	}
}
