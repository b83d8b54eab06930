/* Stand-in for the maker's player event listener (the renderer library can't be had). */
package com.mm.uc;

public interface IPlayerEventListener {
    /** A window's camera is to be played. */
    void onPlayEvent(int windowNum);
}
