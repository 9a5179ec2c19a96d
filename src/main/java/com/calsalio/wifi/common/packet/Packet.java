/*
 * Abstract base holding the header fields and body of a framed protocol packet, with defaults set
 * by field initializers that each constructor overload overrides only for the values it receives.
 * Subclasses get two parsing helpers: validateHeader checks the start byte and buffer size, then
 * calcBody pulls out the body after checking its size against dataLen. Both calcBody and getLength
 * assume a fixed 18 bytes of non-body overhead per frame.
 */
package com.calsalio.wifi.common.packet;

import com.calsalio.wifi.common.model.PacketModel;

import java.io.Serializable;
import java.nio.ByteBuffer;

public abstract class Packet implements Serializable {
    /**
     * Value compared against the first byte of a received buffer in validateHeader.
     */
    protected static final byte packetStart = (byte) 0xF2;
    /**
     * These defaults survive whenever a constructor does not assign the field.
     */
    protected byte protocolVersion = 0x41;
    protected byte protocolType = 0x02;
    protected short commandType = 0;
    /**
     * Six zero bytes until a constructor replaces the array.
     */
    protected byte[] macAddr = new byte[6];
    protected byte[] deviceType = {0x00, 0x00};
    protected byte reserved = 0;
    /**
     * Expected body length; calcBody rejects a frame whose actual body size differs from it.
     */
    protected short dataLen = 0;
    protected byte[] frameBody;// 数据包
    protected byte[] fcs = {0x00, 0x00};
    protected PacketModel packetModel;

    /**
     * Empty, so every overload that calls it relies on the field initializers for defaults.
     */
    protected Packet() {
    }

    /**
     * Keeps every header default and only stores the model.
     */
    public Packet(PacketModel packetModel) {
        this.packetModel = packetModel;
    }

    protected Packet(byte protocolVersion, byte protocolType, short cmdCode, byte[] macAddr,
                     byte[] deviceType, short dataLen, byte[] dataBody) {
        this();
        this.protocolVersion = protocolVersion;
        this.protocolType = protocolType;
        this.commandType = cmdCode;
        // Stores the caller's array itself, so later changes to that array are seen by this
        // packet.
        this.macAddr = macAddr;
        this.deviceType = deviceType;
        this.dataLen = dataLen;
        this.frameBody = dataBody;
    }

    /**
     * 命令，MAC
     */
    protected Packet(short commandType, byte[] macAddr, byte[] devicetype) {
        this();
        this.commandType = commandType;
        this.macAddr = macAddr;
        this.deviceType = devicetype;
    }

    /**
     * 命令，MAC
     */
    protected Packet(short commandType, byte[] macAddr, byte[] devicetype, byte[] dataBody, short dataLen) {
        this();
        this.commandType = commandType;
        this.macAddr = macAddr;
        this.deviceType = devicetype;
        this.frameBody = dataBody;
        this.dataLen = dataLen;
    }

    /**
     * 协议版本,命令,主体,主体长度
     */
    protected Packet(byte protocolVersion, short commandType, byte[] dataBody, short dataLen) {
        this();
        this.protocolVersion = protocolVersion;
        this.commandType = commandType;
        this.dataLen = dataLen;
        this.frameBody = dataBody;
    }

    protected Packet(byte protocolVersion, short commandType, short dataLen) {
        this();
        this.protocolVersion = protocolVersion;
        this.commandType = commandType;
        this.dataLen = dataLen;
    }

    /**
     * 命令，mac,主体长度
     */
    protected Packet(byte protocolVersion, short commandType, byte[] mac, byte[] devicetype,
                     short dataLen) {
        this();
        this.protocolVersion = protocolVersion;
        this.commandType = commandType;
        this.dataLen = dataLen;
        this.macAddr = mac;
        this.deviceType = devicetype;
    }

    protected Packet(short commandType, byte[] mac,
                     byte[] devicetype, short dataLen) {
        this();
        this.commandType = commandType;
        this.dataLen = dataLen;
        this.macAddr = mac;
        this.deviceType = devicetype;
    }

    protected Packet(byte version, short commandType, byte[] mac, byte[] devicetype, byte[] dataBody, short dataLen) {
        this();
        this.protocolVersion = version;
        this.commandType = commandType;
        this.macAddr = mac;
        this.deviceType = devicetype;
        this.dataLen = dataLen;
        this.frameBody = dataBody;
    }

    protected Packet(short commandType, byte[] macAddr) {
        this();
        this.commandType = commandType;
        this.macAddr = macAddr;
    }

    /**
     * dataLen is already 0 by default; this assignment makes the no-body form explicit.
     */
    protected Packet(short commandType) {
        this();
        this.commandType = commandType;
        this.dataLen = 0;
    }

    protected Packet(short commandType, short dataLen, byte[] frameBody) {
        this();
        this.commandType = commandType;
        this.dataLen = dataLen;
        this.frameBody = frameBody;
    }

    public byte[] getDeviceType() {
        return this.deviceType;
    }

    public byte getProtocolType() {
        return this.protocolType;
    }

    public short getCommandType() {
        return this.commandType;
    }

    protected boolean validateHeader(ByteBuffer bb) {
        if (bb == null) {
            return false;
        }
        // bb.get() consumes the start byte and moves the position forward by one, so on success
        // the buffer sits just past it; capacity counts the whole buffer, not the bytes remaining.
        return (packetStart == bb.get() && bb.capacity() >= 18);// 最小18字节的包
    }

    /**
     * 提取包体数据
     * @param data    接收的原始数据
     * @param realLen 接收的实际长度
     */
    protected byte[] calcBody(ByteBuffer data, int realLen) throws PacketParseException {
        // Everything past the 18-byte overhead counts as body: a 25-byte frame gives bodyLen 7,
        // which must equal dataLen or parsing fails.
        int bodyLen = realLen - 18;
        if (bodyLen != dataLen) {// 数据长度效验
            throw new PacketParseException("包体长度错误.实际长度:" + bodyLen + " 理论长度:" + dataLen);
        }

        byte[] buf = new byte[bodyLen];
        // A zero-length body returns an empty array without touching the buffer.
        if (bodyLen > 0) {
            // Reads from the buffer's current position, so the caller must already have consumed
            // the header; fewer than bodyLen remaining bytes makes get throw
            // BufferUnderflowException.
            data.get(buf);
        }
        return buf;
    }

    public byte[] getFrameBody() {
        return frameBody;
    }

    public void setFrameBody(byte[] frameBody) {
        this.frameBody = frameBody;
    }

    public int getLength(int paramLen) {
        // Whole frame size is the overhead plus the body, e.g. a 7-byte body gives 25.
        return 18 + paramLen;
    }

    public short getDataLen() {
        return dataLen;
    }

    public void setDataLen(short dataLen) {
        this.dataLen = dataLen;
    }

    public byte[] getMacAddr() {
        return macAddr;
    }

    public byte getProtocolVersion() {
        return protocolVersion;
    }

    public void setProtocolVersion(byte protocolVersion) {
        this.protocolVersion = protocolVersion;
    }
}
