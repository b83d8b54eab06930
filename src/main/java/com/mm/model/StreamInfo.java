/*
 * Immutable record of the channel number behind a playing window's stream.
 */
package com.mm.model;

/** The stream playing in a window: the channel it comes from. */
public class StreamInfo
{
    private final int channel;

    public StreamInfo(int channel)
    {
        this.channel = channel;
    }

    public int getChannel()
    {
        return channel;
    }
}
