package com.mm.android.direct.gdmsspad;

/**
 * Final class with no members; nothing can extend it.
 */
public final class ResourceIds {

}
