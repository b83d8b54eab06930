/*
 * ModifyPasswordManager calls it once per request, on the main thread.
 */
package com.mm.buss.account;

/** The answer of ModifyPasswordManager: 0 for success, else the SDK's error. */
public interface ModifyPasswordCallback {
    void onModifyPasswordResult(int result);
}
