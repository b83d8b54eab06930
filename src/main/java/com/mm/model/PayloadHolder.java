/*
 * Mutable holder of an untyped payload object and an int count.
 */
package com.mm.model;

public class PayloadHolder
{
	public int count;
	public Object payload;
}
