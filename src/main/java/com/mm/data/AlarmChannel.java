/*
 * Serializable record of one alarm output's index, name and on/off state.
 */
package com.mm.data;

import java.io.Serializable;

/** One alarm output of a device: its index, name and state (1 on, 0 off). */
public class AlarmChannel implements Serializable {

    private int index;
    private int state;
    private String name;

    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
