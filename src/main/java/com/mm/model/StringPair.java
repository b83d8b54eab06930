/*
 * Mutable key and value strings, both public and null until set.
 */
package com.mm.model;

public class StringPair
{
	public String key;
	public String value;
}
