/*
 * Mutable holder of an object array alongside an int count.
 */
package com.mm.model;

public class ArgsHolder extends Object
{
	public Object args[];
	public int count;
}
