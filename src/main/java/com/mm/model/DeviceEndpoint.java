package com.mm.model;

/** One end of a ParamPair. */
public class DeviceEndpoint
{
}
