package com.mm.android.direct.gdmsspad;

import android.os.Handler;
import android.os.Message;

import com.mm.device.DeviceManager;
import com.mm.data.PushRequest;

/**
 * Simulated push loop: each message 4097 sends one push and schedules the next, as long as
 * PushTestService.running is true.
 */
class PushTestHandler extends Handler {
	final PushTestService service;

	PushTestHandler(PushTestService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
			case 4097:
				// Once running is false, or the device is no longer stored, the next message sends
				// nothing and schedules nothing, which ends the loop.
				if (PushTestService.running && DeviceManager.getInstance().getDevice(service.deviceSerial) != null) {
					// The content is joined with "::": the device name in angle brackets plus
					// text, then push id, serial, channel, event, timestamp, sequence.
					String pushContent = "<" + DeviceManager.getInstance().getDevice(service.deviceSerial).getDeviceName() + ">模拟推送" + service.pushId + "::" + service.deviceSerial + "::"
							+ service.channelId + "::VideoMotion::" + service.getTimestamp() + "::0::" + service.sequence + "::0::0";

					PushTestMessage testMessage = new PushTestMessage(service);
					service.pushTask = service.buildPushTask(pushContent, testMessage);

					PushRequest push = new PushRequest();
					push.setChannel(service.channelId);
					push.setDeviceSerial(service.deviceSerial);
					push.setType(0);
					push.setLevel(2);
					push.setContent("");
					if (push != null) {
						service.sendPush(service, push, testMessage);
					}

					// pushId grows by one per message, so every simulated push gets a new id.
					service.pushId++;

					// send the next simulated push after 500 ms
					service.handler.sendEmptyMessageDelayed(4097, 500);
				}
				break;
		}
	}
}
