package com.calsalio.wifi.common.model;

import java.io.Serializable;

/**
 * @desc:数据包实体, 组包(OutPacket)与解包(PacketManager.createIn)共用
 ***/
public class PacketModel implements Serializable {
    private byte protocolVersion = 0x41;
    private byte protocolType = 0x02;
    private short command;
    private byte[] macAddr = new byte[6];
    private byte[] deviceType = {0x00, 0x00};
    private byte[] body = new byte[0];
    /** 完整的原始数据包 */
    private byte[] data;
    /** 对端地址与端口, 发送时为空则发往局域网 */
    private String ip;
    private int port;

    public PacketModel() {
    }

    public PacketModel(short command, byte[] macAddr, byte[] body) {
        this.command = command;
        if (macAddr != null) {
            this.macAddr = macAddr;
        }
        if (body != null) {
            this.body = body;
        }
    }

    public byte getProtocolVersion() {
        return protocolVersion;
    }

    public void setProtocolVersion(byte protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public byte getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(byte protocolType) {
        this.protocolType = protocolType;
    }

    public short getCommand() {
        return command;
    }

    public void setCommand(short command) {
        this.command = command;
    }

    public byte[] getMacAddr() {
        return macAddr;
    }

    public void setMacAddr(byte[] macAddr) {
        this.macAddr = macAddr;
    }

    public byte[] getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(byte[] deviceType) {
        this.deviceType = deviceType;
    }

    public byte[] getBody() {
        return body;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }
}
