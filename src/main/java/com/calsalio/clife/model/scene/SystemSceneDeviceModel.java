/*
 * Mutable bean describing a device subtype offered in a system scene, by id, display name and
 * picture URL.
 */
package com.calsalio.clife.model.scene;

import java.io.Serializable;

/**
 * 系统场景设备
 */
public class SystemSceneDeviceModel implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Spelled deviceSubTypeId with a capital T, unlike deviceSubtypeId in DeviceInfo, so the two
     * classes do not share a field name.
     */
    private String deviceSubTypeId;
    private String deviceSubTypeName; // 设备子类别名称
    private String pictureUrl; // 图片链接

    public String getDeviceSubTypeId() {
        return deviceSubTypeId;
    }

    public void setDeviceSubTypeId(String deviceSubTypeId) {
        this.deviceSubTypeId = deviceSubTypeId;
    }

    public String getDeviceSubTypeName() {
        return deviceSubTypeName;
    }

    public void setDeviceSubTypeName(String deviceSubTypeName) {
        this.deviceSubTypeName = deviceSubTypeName;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }
}
