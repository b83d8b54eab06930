/*
 * One-method callback that is invoked once some operation has finished.
 */
package com.mm.android.direct.gdmsspad;

public interface CompletionCallback {
	public void onComplete();
}
