/*
 * Declares an empty final class with no fields, methods or state.
 */
package com.mm.logic;

public final class PlaceholderResources {
}
