/*
 * Stand-in for the P2P name solution (the maker's component, which can't be had). It keeps the
 * device policies, relay and SSL settings it is told and the pre-login service's state; no
 * network. Resetting the policies sets each known one back to the default and reports it to the
 * monitor, as a policy answer would.
 */
package com.mm.Component.NameSolution;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class INameSolution {

    /** The policy a device has before anything else is known of it. */
    public static final int DEFAULT_POLICY = 2;

    private static INameSolution instance;
    private final Map<String, Integer> policies = new HashMap<String, Integer>();
    private boolean useSSL;
    private String relayAddress;
    private String relayCountry;
    private int preLoginInterval;
    private boolean preLoginRunning;
    private IDHP2PMonitor monitor;

    public static synchronized INameSolution instance() {
        if (instance == null) {
            instance = new INameSolution();
        }
        return instance;
    }

    public synchronized void setDevicePolicy(String serial, int policy) {
        policies.put(serial, policy);
    }

    public void resetAllPolicy() {
        List<String> serials;
        synchronized (this) {
            serials = new ArrayList<String>(policies.keySet());
            for (String serial : serials) {
                policies.put(serial, DEFAULT_POLICY);
            }
        }
        if (monitor != null) {
            for (String serial : serials) {
                monitor.onGetPolicy(serial, DEFAULT_POLICY);
            }
        }
    }

    public void setUseSSL(boolean useSSL) {
        this.useSSL = useSSL;
    }

    public void setTcpRelayInfo(String address, String country) {
        relayAddress = address;
        relayCountry = country;
    }

    public void startPreLoginService(int interval) {
        preLoginInterval = interval;
        preLoginRunning = true;
    }

    public void stopPreLoginService() {
        preLoginRunning = false;
    }

    public void setP2PMonitor(IDHP2PMonitor monitor) {
        this.monitor = monitor;
    }
}
