/*
 * Subclass of DeviceInfo that adds a type display name and a bind type. It declares its own
 * serialVersionUID because each Serializable class carries a separate one.
 */
package com.calsalio.clife.model.device;

/**
 * 设备类型：设备信息加类型名称、绑定类型
 */
public class DeviceType extends DeviceInfo {
    private static final long serialVersionUID = 1L;
    private String deviceTypeName; // 设备类型名称
    private String bindType; // 绑定类型

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public String getBindType() {
        return bindType;
    }

    public void setBindType(String bindType) {
        this.bindType = bindType;
    }
}
