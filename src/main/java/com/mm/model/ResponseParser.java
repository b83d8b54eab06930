/*
 * parseResponse converts the bytes through GeneralUtility, logs a non-null result under tag f6 and
 * always returns true; the constructor clears all three flags.
 */
package com.mm.model;

import com.mm.android.dahua.utility.LogHelper;

import com.mm.logic.utility.GeneralUtility;

public class ResponseParser
{

	public boolean isBusy;
	public boolean isReady;
	public byte status;

	public ResponseParser()
	{
        isReady = false;
        status = 0;
        isBusy = false;
	}

	public boolean parseResponse(byte[] byteStr)
	{
		String s = GeneralUtility.bytesToString(byteStr);
		if(s != null)
			LogHelper.d("f6", s, null);
		return true;
	}

}
