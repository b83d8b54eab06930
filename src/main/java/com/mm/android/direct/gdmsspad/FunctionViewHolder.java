/*
 * Caches the views of one menu row so FunctionMenuAdapter looks them up only once per inflated
 * row.
 */
package com.mm.android.direct.gdmsspad;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class FunctionViewHolder {
	final FunctionMenuAdapter outer;

	TextView title;
	TextView divider;
	ImageView icon;
	ImageView arrow;
	View layout;

	FunctionViewHolder(FunctionMenuAdapter outer) {
		this.outer = outer;
	}
}
