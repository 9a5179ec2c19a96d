/*
 * Describes a device used in a user scene by its id, subtype id, subtype name and picture link.
 * All four are strings set and read through plain accessors with no checks.
 */
package com.calsalio.clife.model.scene;

import java.io.Serializable;

/**
 * 场景设备Model<br>
 */

public class UserSceneDeviceModel implements Serializable {
    /**
     * serialVersionUID:序列版本号.
     */
    private static final long serialVersionUID = 1L;

    private String deviceId;
    /**
     * Subtype id and subtype name are set independently, so nothing here keeps them consistent
     * with each other.
     */
    private String deviceSubTypeId;
    private String deviceSubTypeName; // 设备子类别名称
    private String pictureUrl; // 图片链接

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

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
