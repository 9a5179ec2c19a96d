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

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAuthTime() {
        return authTime;
    }

    public void setAuthTime(String authTime) {
        this.authTime = authTime;
    }
}
