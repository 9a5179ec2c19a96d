package com.calsalio.clife.model.device;

import java.io.Serializable;

/**
 * 设备类型
 */
public class DeviceType implements Serializable {
    private static final long serialVersionUID = 1L;
    private String deviceTypeId; // 设备类型标识
    private String deviceTypeName; // 设备类型名称
    private String deviceSubtypeId; // 设备子类型标识
    private String deviceSubtypeName; // 设备子类型名称
    private String deviceBrandId; // 设备品牌标识
    private String bindType; // 绑定类型

    public String getDeviceTypeId() {
        return deviceTypeId;
    }

    public void setDeviceTypeId(String deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public String getDeviceSubtypeId() {
        return deviceSubtypeId;
    }

    public void setDeviceSubtypeId(String deviceSubtypeId) {
        this.deviceSubtypeId = deviceSubtypeId;
    }

    public String getDeviceSubtypeName() {
        return deviceSubtypeName;
    }

    public void setDeviceSubtypeName(String deviceSubtypeName) {
        this.deviceSubtypeName = deviceSubtypeName;
    }

    public String getDeviceBrandId() {
        return deviceBrandId;
    }

    public void setDeviceBrandId(String deviceBrandId) {
        this.deviceBrandId = deviceBrandId;
    }

    public String getBindType() {
        return bindType;
    }

    public void setBindType(String bindType) {
        this.bindType = bindType;
    }
}
