/*
 * Serializable box for one int, set through the field or setValue.
 */
package com.mm.model;

import java.io.Serializable;

public class SerializableValue implements Serializable
{

	public int value;
	public SerializableValue()
	{

	}
	public void setValue(int value)
	{
		this.value = value;
	}
}
