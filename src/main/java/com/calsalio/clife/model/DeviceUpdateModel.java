/*
 * Mutable bean reporting the firmware upgrade of one target version: its id, a progress value and
 * a status code. It has plain getters and setters and does no validation.
 */
package com.calsalio.clife.model;

import java.io.Serializable;

/**
 * 设备固件升级进度
 */
public class DeviceUpdateModel implements Serializable {
    private static final long serialVersionUID = 1L;
    private String deviceVersionId; // 升级的版本id
    /**
     * The setter does not clamp, so values outside 0 to 100 are stored as given.
     */
    private int progress; // 升级进度 0..100
    private int upgradeStatus; // 升级状态

    public String getDeviceVersionId() {
        return deviceVersionId;
    }

    public void setDeviceVersionId(String deviceVersionId) {
        this.deviceVersionId = deviceVersionId;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getUpgradeStatus() {
        return upgradeStatus;
    }

    public void setUpgradeStatus(int upgradeStatus) {
        this.upgradeStatus = upgradeStatus;
    }
}
