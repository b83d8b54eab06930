/*
 * Receives the reset request's outcome on the main thread.
 */
package com.mm.buss.password;

/** The reset service's answer: 1 for success, else the failure and its detail. */
public interface ResetPasswordListener {
    void onResetPwdResult(int result, String detail);
}
