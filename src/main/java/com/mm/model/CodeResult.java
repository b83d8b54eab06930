/*
 * Plain mutable pair of an integer code and a success flag.
 */
package com.mm.model;

public class CodeResult
{
	public int code;
	public boolean success;
}
