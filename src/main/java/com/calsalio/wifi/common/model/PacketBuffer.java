package com.calsalio.wifi.common.model;

import java.io.Serializable;

/**
 * @desc:收到的原始数据包(UDP数据与来源地址)
 ***/
public class PacketBuffer implements Serializable {
    private byte[] data;
    private String ip;
    private int port;

    public PacketBuffer(byte[] data, String ip, int port) {
        this.data = data;
        this.ip = ip;
        this.port = port;
    }

    public byte[] getData() {
        return data;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }
}
