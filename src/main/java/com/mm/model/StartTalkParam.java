/*
 * Public mutable fields for a talk start request: callback, login device, index, VTO flag, target
 * id, channel flag and call id bytes. toString labels each field with an m-prefixed name and
 * prints callId through Arrays.toString, so a null array shows as null.
 */
package com.mm.model;

import com.company.NetSDK.CB_fVTPCallStateCallBack;
import com.mm.device.DeviceInfo;

import java.util.Arrays;

public class StartTalkParam
{

	public boolean talkWithChannel;
	public byte callId[];
	public CB_fVTPCallStateCallBack callStateCallback;
    public DeviceInfo loginDevice;
	public int index;
	public boolean isVto;
	public String targetId;

	public StartTalkParam()
	{

	}
	public String toString()
	{
		return "IN_StartTalkParam [mCallStateCallBack=" + callStateCallback + ", mLoginDevice=" + loginDevice + ", mIndex=" + index + ", mIsVTO=" + isVto + ", mTargetID=" + targetId + ", mTalkWithChannel=" + talkWithChannel + ", mCallID=" + Arrays.toString(callId) + "]";
	}
}
