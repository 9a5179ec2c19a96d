package com.calsalio.wifi.common.model;

import java.io.Serializable;

/**
 * @desc:局域网发现的设备
 ***/
public class DeviceModel implements Serializable {
    private static final long serialVersionUID = 1L;
    public String deviceMac;// 设备物理地址
    private int customerId;// 客户(品牌)id
    private byte deviceType;// 设备类型
    private byte deviceSubType;// 子类型
    private byte[] deviceType_v42;
    private int bindStatus = 1;// 绑定状态 0成功
    private String ip;// 当前IP地址

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public byte getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    public byte getDeviceSubType() {
        return deviceSubType;
    }

    public void setDeviceSubType(byte deviceSubType) {
        this.deviceSubType = deviceSubType;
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

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
