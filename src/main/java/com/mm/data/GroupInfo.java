/*
 * Holds a favourites group's name and type.
 */
package com.mm.data;

/** A favourites group: its name and type (0: channel groups). */
public class GroupInfo {

    private final String name;
    private final int type;

    public GroupInfo(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
