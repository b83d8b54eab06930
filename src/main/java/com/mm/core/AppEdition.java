/*
 * Editions the app can run as; PAD is its only value.
 */
package com.mm.core;

/** Which edition of the app runs: this one is the tablet's. */
public enum AppEdition {
    PAD
}
