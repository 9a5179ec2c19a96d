/*
 * Read-only holder for the latest app release info. It has no setters and no constructor
 * arguments, so every field stays null unless set by reflection.
 */
package com.calsalio.clife.model;

import java.io.Serializable;

/**
 * APP最新版本信息
 */
public class AppVersionModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String appName;

    private String mainVersion;

    private String externalVersion;

    private String releaseNote;

    private String url;

    public String getAppName() {
        return appName;
    }

    public String getMainVersion() {
        return mainVersion;
    }

    public String getExternalVersion() {
        return externalVersion;
    }

    public String getReleaseNote() {
        return releaseNote;
    }

    public String getUrl() {
        return url;
    }
}
