/*
 * Three public int fields grouped into one plain mutable object.
 */
package com.mm.model;

public class IntTriple
{
	public int first;
	public int second;
	public int third;
}
