/*
 * Holds the data for one device that a scan found: its identity, type, MAC, name, state, protocol
 * bytes, a selection flag and its bind status. It implements Serializable so that a Hashtable of
 * these models can be put into an Intent extra, which the binding screen does when it hands bound
 * devices to the next screen. Most fields are public and also have plain getters and setters. The
 * binding list uses bCheck as its per-row selection flag, and only autoMatic changes reqCount.
 */
package com.rendara.model;

import java.io.Serializable;
import java.util.Arrays;

public class DeviceModel implements Serializable {

	/**
	 * The id is fixed, so a serialized stream is still accepted after the class gains or loses
	 * fields; such changes are not flagged as incompatible.
	 */
	private static final long serialVersionUID = 1L;
	public String deviceId;// 设备id
	private int deviceBrandId;// 设备品牌id
	public String deviceType;// 设备类型
	public String deviceSubType;// 子类型
	public String ramark;// 设备备注
	public String deviceMac;// 设备物理地址
	public String imgUril;// 设备url
	public String deviceName;// 设备别名
	public int defaultId;// 品牌索引
	public int deviceMode;
	public int deviceState;
	public String bindTime;// 绑定时间
	/**
	 * Both protocol fields are signed Java bytes, so a wire value above 127 reads back as a
	 * negative number.
	 */
	private byte protocolVersion;// 协议版本号
	private byte protocolType;
	/**
	 * The getter and setter pass this array reference through without copying it, so a caller that
	 * changes the returned bytes changes this model as well.
	 */
	public byte[] deviceType_v42;
	/**
	 * Starts false. The binding screen flips it when a row is tapped, sets it to true for
	 * select-all or when only one device is found, and copies it into each row's checkbox.
	 */
	private boolean bCheck = false;
	/**
	 * A new instance starts at 1 unless setBindStatus is called.
	 */
	private int bindStatus = 1;
	public String ip;// 当前IP地址

	/**
	 * Starts at 0, and only autoMatic changes it. It is serialized with the rest of the model but
	 * left out of toString.
	 */
	private int reqCount;

	public DeviceModel() {

	}

	/**
	 * Adds one on each call with no upper bound, so after Integer.MAX_VALUE calls the count wraps
	 * to a negative value.
	 */
	public void autoMatic() {
		this.reqCount++;
	}

	public int getReqCount() {
		return reqCount;
	}

	public int getDeviceBrandId() {
		return deviceBrandId;
	}

	public void setDeviceBrandId(int deviceBrandId) {
		this.deviceBrandId = deviceBrandId;
	}

	public byte[] getDeviceType_v42() {
		return deviceType_v42;
	}

	public void setDeviceType_v42(byte[] deviceType_v42) {
		this.deviceType_v42 = deviceType_v42;
	}

	public int getBindStatus() {
		return bindStatus;
	}

	public void setBindStatus(int bindStatus) {
		this.bindStatus = bindStatus;
	}

	public boolean isbCheck() {
		return bCheck;
	}

	public void setbCheck(boolean bCheck) {
		this.bCheck = bCheck;
	}

	public byte getProtocolVersion() {
		return protocolVersion;
	}

	public void setProtocolVersion(byte protocolVersion) {
		this.protocolVersion = protocolVersion;
	}

	public String getBindTime() {
		return bindTime;
	}

	public void setBindTime(String bindTime) {
		this.bindTime = bindTime;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public String getDeviceSubType() {
		return deviceSubType;
	}

	public void setDeviceSubType(String deviceSubType) {
		this.deviceSubType = deviceSubType;
	}

	public String getRamark() {
		return ramark;
	}

	public void setRamark(String ramark) {
		this.ramark = ramark;
	}

	public String getDeviceMac() {
		return deviceMac;
	}

	public void setDeviceMac(String deviceMac) {
		this.deviceMac = deviceMac;
	}

	public String getImgUril() {
		return imgUril;
	}

	public void setImgUril(String imgUril) {
		this.imgUril = imgUril;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public int getDefaultId() {
		return defaultId;
	}

	public void setDefaultId(int defaultId) {
		this.defaultId = defaultId;
	}

	public int getDeviceMode() {
		return deviceMode;
	}

	public void setDeviceMode(int deviceMode) {
		this.deviceMode = deviceMode;
	}

	public int getDeviceState() {
		return deviceState;
	}

	public void setDeviceState(int deviceState) {
		this.deviceState = deviceState;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public byte getProtocolType() {
		return protocolType;
	}

	public void setProtocolType(byte protocolType) {
		this.protocolType = protocolType;
	}

	/**
	 * Prints every instance field except reqCount. Arrays.toString renders the v42 bytes as a
	 * value list such as [1, 2] rather than an array identity, and null fields print as null.
	 */
	@Override
	public String toString() {
		return "DeviceModel{" + "deviceId='" + deviceId + '\''
				+ ", deviceBrandId=" + deviceBrandId + ", deviceType='"
				+ deviceType + '\'' + ", deviceSubType='" + deviceSubType
				+ '\'' + ", ramark='" + ramark + '\'' + ", deviceMac='"
				+ deviceMac + '\'' + ", imgUril='" + imgUril + '\''
				+ ", deviceName='" + deviceName + '\'' + ", defaultId="
				+ defaultId + ", deviceMode=" + deviceMode + ", deviceState="
				+ deviceState + ", bindTime='" + bindTime + '\''
				+ ", protocolVersion=" + protocolVersion + ", protocolType="
				+ protocolType + ", deviceType_v42="
				+ Arrays.toString(deviceType_v42) + ", bCheck=" + bCheck
				+ ", bindStatus=" + bindStatus + ", ip='" + ip + '\'' + '}';
	}
}
