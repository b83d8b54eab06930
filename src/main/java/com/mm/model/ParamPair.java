/*
 * Named pair of DeviceEndpoint values: the constructor takes the name first, then both endpoints,
 * and only getters follow, so nothing changes them after construction and no null checks are made.
 */
package com.mm.model;

public class ParamPair
{
    private DeviceEndpoint first;
    private String name;
    private DeviceEndpoint second;

    public ParamPair(String name, DeviceEndpoint first, DeviceEndpoint second)
    {
        this.name = name;
        this.first = first;
        this.second = second;
    }

    public DeviceEndpoint getFirst()
    {
        return first;
    }

    public String getName()
    {
        return name;
    }

    public DeviceEndpoint getSecond()
    {
        return second;
    }
}
