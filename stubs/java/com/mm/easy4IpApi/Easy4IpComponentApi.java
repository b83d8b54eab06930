/* Stand-in for the maker's cloud API component (which can't be had): keeps its server settings; no network. */
package com.mm.easy4IpApi;

public class Easy4IpComponentApi {

    private static Easy4IpComponentApi instance;
    private String serverInfo;
    private boolean useSsl;

    public static synchronized Easy4IpComponentApi getInstance() {
        if (instance == null) {
            instance = new Easy4IpComponentApi();
        }
        return instance;
    }

    public void setServerInfo(String info) {
        serverInfo = info;
    }

    public void setUseSsl(boolean ssl) {
        useSsl = ssl;
    }
}
