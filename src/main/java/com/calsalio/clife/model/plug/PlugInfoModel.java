/*
 * Read-only plugin download record giving a package name and a two-part version (main and
 * external) as strings. It has no setters, so the values arrive reflectively.
 */
package com.calsalio.clife.model.plug;

import java.io.Serializable;

/**
 * 插件下载信息
 */
public class PlugInfoModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String packageName;

    private String appMainVersion;

    private String appExternalVersion;

    public String getPackageName() {
        return packageName;
    }

    public String getAppMainVersion() {
        return appMainVersion;
    }

    public String getAppExternalVersion() {
        return appExternalVersion;
    }
}
