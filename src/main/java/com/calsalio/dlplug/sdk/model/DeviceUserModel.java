/*
 * Holds one authorized user of a device as four strings exposed only through getters; nothing in
 * the class sets them, and it is Serializable with a fixed version id.
 */
package com.calsalio.dlplug.sdk.model;

import java.io.Serializable;

/**
 * 设备授权用户
 */
public class DeviceUserModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String userId;

    private String userName;

    private String avatar;

    private String authTime;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAuthTime() {
        return authTime;
    }
}
