/*
 * Holds the identifiers and sequence of one simulated push, tied to the PushTestService that
 * created it.
 */
package com.mm.android.direct.gdmsspad;

class PushTestMessage {
	final PushTestService service;

	String callbackId;
	String deviceSerial;
	String channelId;
	String pushTitle;
	String pushId;
	int sequence;

	PushTestMessage(PushTestService service) {
		this.service = service;
	}
}
