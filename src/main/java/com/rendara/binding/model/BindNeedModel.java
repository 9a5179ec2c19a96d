package com.rendara.binding.model;

import java.io.Serializable;

/**
 * 绑定所需参数: 设备要连接的服务器地址和用户key
 */
public class BindNeedModel implements Serializable {
    private String serverIp;
    /**
     * The port is kept as text, e.g. "8080".
     */
    private String serverPort;
    /**
     * Stored as passed and returned as the same array, so the caller and this model share one key
     * buffer.
     */
    private byte[] userKey;

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public String getServerPort() {
        return serverPort;
    }

    public void setServerPort(String serverPort) {
        this.serverPort = serverPort;
    }

    public byte[] getUserKey() {
        return userKey;
    }

    public void setUserKey(byte[] userKey) {
        this.userKey = userKey;
    }
}
