/*
 * Describes one firmware release: its id, the total version with its main and extension parts, the
 * release time and the release note. All of these are strings that are neither parsed nor compared
 * here. The version parts are stored separately, so nothing keeps totalVersion in step with
 * mainVersion and extVersion.
 */
package com.calsalio.clife.model.device;

import java.io.Serializable;

/**
 * 固件版本
 */
public class DeviceVersionModel implements Serializable{
	/**
	 * An explicit serial version keeps serialized copies readable across compatible field changes.
	 */
	private static final long serialVersionUID = 1L;
	private String deviceVersionId;// 主键id
	private String totalVersion;// 总版本号
	private String mainVersion;// 主版本
	private String extVersion;// 扩展版本
	private String releaseTime;// 发布时间
	private String releaseNote;// 发布说明-历史版本记录

	public String getDeviceVersionId() {
		return deviceVersionId;
	}

	public void setDeviceVersionId(String deviceVersionId) {
		this.deviceVersionId = deviceVersionId;
	}

	public String getTotalVersion() {
		return totalVersion;
	}

	public void setTotalVersion(String totalVersion) {
		this.totalVersion = totalVersion;
	}

	public String getMainVersion() {
		return mainVersion;
	}

	public void setMainVersion(String mainVersion) {
		this.mainVersion = mainVersion;
	}

	public String getExtVersion() {
		return extVersion;
	}

	public void setExtVersion(String extVersion) {
		this.extVersion = extVersion;
	}

	public String getReleaseTime() {
		return releaseTime;
	}

	public void setReleaseTime(String releaseTime) {
		this.releaseTime = releaseTime;
	}

	public String getReleaseNote() {
		return releaseNote;
	}

	public void setReleaseNote(String releaseNote) {
		this.releaseNote = releaseNote;
	}

}
