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

	/**
	 * callId is printed by content via Arrays.toString. The labels differ from the field names.
	 */
	public String toString()
	{
		return (new StringBuilder()).append("IN_StopTalkParam [mCallId=").append(Arrays.toString(callId)).append(", mIsDisConnect=").append(isDisconnect).append(", mIsVTO=").append(isVto).append(", mTargetID=").append(targetId).append("]").toString();
	}
}
