package com.mm.model;

/**
 * A name with two endpoints, set once in the constructor. There are no setters.
 */
public class ParamPair
{
    private DeviceEndpoint first;
    private String name;
    private DeviceEndpoint second;

    public ParamPair(String s, DeviceEndpoint deviceendpoint, DeviceEndpoint deviceendpoint1)
    {
        name = s;
        first = deviceendpoint;
        second = deviceendpoint1;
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
