/*
 * Carries one plugin upgrade answer: whether the update is forced, the main app and plugin version
 * numbers, and a download link. All four fields are plain strings read and written through
 * accessors, with no toString and no validation.
 */
package com.calsalio.clife.model.plug;

import java.io.Serializable;

/**
 * 插件升级Model<br>
 */

public class PlugUpgradeModel implements Serializable {
	/** serialVersionUID:序列版本号. */
	private static final long serialVersionUID = 1L;

	/**
	 * 是否强制升级：1.强制升级2.非强制升级
	 */
	private String isForceUpdate;

	/** 主应用的版本号 */
	private String appMainVersion;

	/** 插件应用的版本号（版本号） */
	private String appExternalVersion;

	/**
	 * The link is kept exactly as given; nothing here checks its form or that it is non-null.
	 */
	private String linkUrl; // 下载链接

	public String getIsForceUpdate() {
		return isForceUpdate;
	}

	public void setIsForceUpdate(String isForceUpdate) {
		this.isForceUpdate = isForceUpdate;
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

	public String getLinkUrl() {
		return linkUrl;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

}
