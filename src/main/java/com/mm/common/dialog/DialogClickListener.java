/*
 * Receives button or item clicks from an AlertDialog2.
 */
package com.mm.common.dialog;

/** Button or item callback of AlertDialog2: the view id of the button, or the item's position. */
public interface DialogClickListener {
    void onClick(AlertDialog2 dialog, int which);
}
