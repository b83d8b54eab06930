package com.mm.android.direct.gdmsspad;

/**
 * Three selection states for a list element; ListElement starts in NO_SELECTED.
 */
public enum SelectionState {
	ALL_SELECTED,
	HALF_SELECTED,
	NO_SELECTED;

}
