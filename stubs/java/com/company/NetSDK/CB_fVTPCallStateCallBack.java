/*
 * Stand-in for the device network SDK's call-state callback type (the SDK can't be had).
 */
package com.company.NetSDK;

/**
 * No method is declared here, whereas the SDK's callback interface has one.
 */
public interface CB_fVTPCallStateCallBack {
}
