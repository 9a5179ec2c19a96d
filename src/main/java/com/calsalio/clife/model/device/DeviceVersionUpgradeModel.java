/*
 * Carries a firmware upgrade record: a version id, the file path for the download, and the new and
 * old version strings side by side. It only stores these values and compares nothing.
 */
package com.calsalio.clife.model.device;

import java.io.Serializable;

public class DeviceVersionUpgradeModel implements Serializable{
	private static final long serialVersionUID = 1L;
	private String deviceVersionId;//设备id
	private String filePath;//下载地址
	private String newDeviceVersion;//版本号
	private String oldDeviceVersion;
	
	
	public String getOldDeviceVersion() {
		return oldDeviceVersion;
	}

	public void setOldDeviceVersion(String oldDeviceVersion) {
		this.oldDeviceVersion = oldDeviceVersion;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getDeviceVersionId() {
		return deviceVersionId;
	}

	public void setDeviceVersionId(String deviceVersionId) {
		this.deviceVersionId = deviceVersionId;
	}

	/**
	 * A static accessor that only exposes the fixed serial version constant and is tied to no
	 * instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getNewDeviceVersion() {
		return newDeviceVersion;
	}

	public void setNewDeviceVersion(String newDeviceVersion) {
		this.newDeviceVersion = newDeviceVersion;
	}
}
