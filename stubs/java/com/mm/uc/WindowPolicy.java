/* Stand-in for the maker's play-window policy (the renderer library can't be had). */
package com.mm.uc;

public class WindowPolicy {
    /** Whether a cell being swapped is drawn in the swap colour. */
    public boolean isShowSwapWindowColor() {
        return false;
    }
}
