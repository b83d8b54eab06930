/* Stand-in for the P2P name solution's monitor interface (the maker's component, which can't be had). */
package com.mm.Component.NameSolution;

public interface IDHP2PMonitor {
    void onGetPolicy(String serial, int policy);

    void onP2PFinish(String serial, String address, int port, String user, int result, int type, int state, long begin, long end);
}
