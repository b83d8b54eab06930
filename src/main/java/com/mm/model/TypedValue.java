/*
 * Untyped data object tagged with a name and an int type code.
 */
package com.mm.model;

public class TypedValue
{
	public Object data;
	public String name;
	public int type;
}
