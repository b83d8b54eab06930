/*
 * Mutable box around a single public int value field.
 */
package com.mm.model;

public class IntHolder
{
	public int value;
}
