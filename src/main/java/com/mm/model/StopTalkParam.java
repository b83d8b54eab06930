/*
 * Public mutable fields for stopping a talk: call id, disconnect flag, VTO flag and target id;
 * toString prints callId through Arrays.toString.
 */
package com.mm.model;

import java.util.Arrays;

public class StopTalkParam
{
	public byte callId[];
	public boolean isDisconnect;
	public boolean isVto;
	public String targetId;

	public StopTalkParam()
	{
	}

	public String toString()
	{
		return "IN_StopTalkParam [mCallId=" + Arrays.toString(callId) + ", mIsDisConnect=" + isDisconnect + ", mIsVTO=" + isVto + ", mTargetID=" + targetId + "]";
	}
}
