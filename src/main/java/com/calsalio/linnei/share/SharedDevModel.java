package com.calsalio.linnei.share;

/**
 * 我分享出去的设备（v1/device/auth/getAuthDevice）
 */
public class SharedDevModel {
    private String deviceId;
    private String deviceName;
    private int deviceTypeId;
    private int deviceSubtypeId;
    private String authTime;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getDeviceTypeId() {
        return deviceTypeId;
    }

    public int getDeviceSubtypeId() {
        return deviceSubtypeId;
    }

    public String getAuthTime() {
        return authTime;
    }

    @Override
    public String toString() {
        return "SharedDevModel{deviceId=" + deviceId + ", deviceName=" + deviceName + ", authTime=" + authTime + "}";
    }
}
