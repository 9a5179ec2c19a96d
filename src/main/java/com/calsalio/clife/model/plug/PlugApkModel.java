/*
 * Describes a plugin APK as a row of table TB_PLUG_APK, with each field mapped to a column through
 * the Column annotation and the subtype id also carrying Id. The fields hold device type, package
 * name, main and plugin versions and three integer flags. The accessors only read and write them,
 * and toString lists every field.
 */
package com.calsalio.clife.model.plug;

import com.calsalio.dao.common.sqlite.Column;
import com.calsalio.dao.common.sqlite.Id;
import com.calsalio.dao.common.sqlite.Table;

import java.io.Serializable;

/**
 * 插件Apk对应实体<br>
 */
@Table(name="TB_PLUG_APK")
public class PlugApkModel implements Serializable {
	/** serialVersionUID:序列版本号. */
	private static final long serialVersionUID = 1L;

	/**
	 * Declared without a type attribute, unlike every other mapped column here, so its column type
	 * is left to the annotation's default.
	 */
	@Column(name = "DEVICE_TYPE_ID")
	private String deviceTypeId;

	/**
	 * The only field carrying the Id annotation in addition to Column.
	 */
	@Column(name = "DEVICE_SUBTYPE_ID")
	@Id
	private String deviceSubtypeId;

	@Column(name = "PACKAGE_NAME", type = "TEXT")
	private String packageName;

	@Column(name = "APP_MAIN_VERSION", type = "TEXT")
	private String appMainVersion;

	@Column(name = "APP_EXTERNAL_VERSION", type = "TEXT")
	private String appExternalVersion;

	/**
	 * The three flags are INTEGER columns held as int, so a newly created object holds 0 in each
	 * until set. PlugUpgradeModel keeps its force-update flag as a String instead, so copying
	 * between the two needs a conversion.
	 */
	@Column(name = "IS_FORCE_UPDATE", type = "INTEGER")
	private int isForceUpdate;

	@Column(name = "HAS_NEW", type = "INTEGER")
	private int hasNew;

	@Column(name = "IS_IGNORE", type = "INTEGER")
	private int isIgnore;

	
	public String getDeviceTypeId() {
		return deviceTypeId;
	}

	public void setDeviceTypeId(String deviceTypeId) {
		this.deviceTypeId = deviceTypeId;
	}

	public String getDeviceSubtypeId() {
		return deviceSubtypeId;
	}

	public void setDeviceSubtypeId(String deviceSubtypeId) {
		this.deviceSubtypeId = deviceSubtypeId;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getAppMainVersion() {
		return appMainVersion;
	}

	public void setAppMainVersion(String appMainVersion) {
		this.appMainVersion = appMainVersion;
	}

	public String getAppExternalVersion() {
		return appExternalVersion;
	}

	public void setAppExternalVersion(String appExternalVersion) {
		this.appExternalVersion = appExternalVersion;
	}

	public int getIsForceUpdate() {
		return isForceUpdate;
	}

	public void setIsForceUpdate(int isForceUpdate) {
		this.isForceUpdate = isForceUpdate;
	}

	public int getHasNew() {
		return hasNew;
	}

	public void setHasNew(int hasNew) {
		this.hasNew = hasNew;
	}

	public int getIsIgnore() {
		return isIgnore;
	}

	public void setIsIgnore(int isIgnore) {
		this.isIgnore = isIgnore;
	}

	@Override
	public String toString() {
		return "PlugApkModel [deviceTypeId=" + deviceTypeId
				+ ", deviceSubtypeId=" + deviceSubtypeId + ", packageName="
				+ packageName + ", appMainVersion=" + appMainVersion
				+ ", appExternalVersion=" + appExternalVersion
				+ ", isForceUpdate=" + isForceUpdate + ", hasNew=" + hasNew
				+ ", isIgnore=" + isIgnore + "]";
	}

}
