/*
 * Receives clicks on a title bar area.
 */
package com.mm.controller.title;

import android.view.View;

/** Receives taps on one area of a CommonTitle. */
public interface TitleListener {
    void onTitleClick(View view);
}
