/*
 * A plain holder of three strings, each null until set; the adapter shows a null address as an
 * empty string.
 */
package com.mm.android.direct.gdmsspad.deviceManager;

/** One device found by the LAN search: the key it is listed under, its serial and its address. */
class SearchDeviceItem {

	private String name;
	private String serialNo;
	private String ip;

	String getName() { return name; }
	void setName(String name) { this.name = name; }
	String getSerialNo() { return serialNo; }
	void setSerialNo(String serialNo) { this.serialNo = serialNo; }
	String getIp() { return ip; }
	void setIp(String ip) { this.ip = ip; }
}
