/*
 * Stand-in for one cell of the maker's play window (the renderer library can't be had): a text
 * cell that shows what is opened in it, or the add hint while empty. No video.
 */
package com.mm.uc;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class CellWindow extends TextView {

    final int index;
    String camera;

    CellWindow(Context context, int index) {
        super(context);
        this.index = index;
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.DKGRAY);
    }

    /** An empty cell shows the help background. */
    public boolean isHelpBackVisiable() {
        return camera == null;
    }

    public void showHelpBack() {
        setText("+");
    }

    /** The selected cell is drawn blue, or light grey where the policy shows no swap colour. */
    void show(String text, boolean selected, boolean swapColor) {
        setText(text != null ? text : "");
        setBackgroundColor(!selected ? Color.DKGRAY : swapColor ? Color.rgb(30, 80, 160) : Color.GRAY);
    }
}
