package com.calsalio.wifi.common.packet.factory.io.impl;

import com.calsalio.wifi.common.model.PacketModel;
import com.calsalio.wifi.common.packet.Packet;
import com.calsalio.wifi.common.packet.PacketParseException;
import com.calsalio.wifi.common.packet.factory.io.IIn;
import com.calsalio.wifi.common.packet.factory.io.IOut;
import com.calsalio.wifi.common.utils.ByteUtils;

import java.nio.ByteBuffer;

/**
 * @desc:0x41版本 F2 帧的组包与解包, FCS = CRC(FCS之前的全部字节), 大端
 ***/
public class Packet_41 extends Packet implements IIn, IOut {

    public Packet_41(PacketModel packetModel) {
        super(packetModel);
        protocolVersion = packetModel.getProtocolVersion();
        protocolType = packetModel.getProtocolType();
        commandType = packetModel.getCommand();
        macAddr = packetModel.getMacAddr();
        deviceType = packetModel.getDeviceType();
        frameBody = packetModel.getBody();
        dataLen = (short) frameBody.length;
    }

    @Override
    public byte[] packetOut() {
        ByteBuffer buf = ByteBuffer.allocate(getLength(dataLen));
        putHead(buf);
        putBody(buf);
        putCRC(buf);
        fill(buf);
        return buf.array();
    }

    @Override
    public void putHead(ByteBuffer buf) {
        buf.put(packetStart).put(protocolVersion).put(protocolType).putShort(commandType)
                .put(macAddr, 0, 6).put(deviceType, 0, 2).put(reserved).putShort(dataLen);
    }

    @Override
    public void putBody(ByteBuffer buf) {
        buf.put(frameBody);
    }

    @Override
    public void putCRC(ByteBuffer buf) {
        buf.putShort((short) ByteUtils.CRC(buf.array(), buf.position()));
    }

    @Override
    public void fill(ByteBuffer buf) {
        packetModel.setData(buf.array());
    }

    @Override
    public void packetIn() throws PacketParseException {
        ByteBuffer buf = ByteBuffer.wrap(packetModel.getData());
        if (!validateHeader(buf)) {
            throw new PacketParseException("包头错误");
        }
        parseHeader(buf);
        frameBody = calcBody(buf, buf.capacity());
        parseTail(buf);
        toPacketModel();
    }

    @Override
    public boolean validateHeader(ByteBuffer buf) {
        return super.validateHeader(buf);
    }

    @Override
    public void parseHeader(ByteBuffer buf) throws PacketParseException {
        protocolVersion = buf.get();
        protocolType = buf.get();
        commandType = buf.getShort();
        macAddr = new byte[6];
        buf.get(macAddr);
        deviceType = new byte[2];
        buf.get(deviceType);
        reserved = buf.get();
        dataLen = buf.getShort();
    }

    @Override
    public byte[] calcBody(ByteBuffer buf, int len) throws PacketParseException {
        return super.calcBody(buf, len);
    }

    @Override
    public void parseTail(ByteBuffer buf) throws PacketParseException {
        buf.get(fcs);
        int crc = ByteUtils.CRC(buf.array(), buf.capacity() - 2);
        if (crc != (((fcs[0] & 0xFF) << 8) | (fcs[1] & 0xFF))) {
            throw new PacketParseException("FCS校验错误");
        }
    }

    @Override
    public PacketModel toPacketModel() {
        packetModel.setProtocolVersion(protocolVersion);
        packetModel.setProtocolType(protocolType);
        packetModel.setCommand(commandType);
        packetModel.setMacAddr(macAddr);
        packetModel.setDeviceType(deviceType);
        packetModel.setBody(frameBody);
        return packetModel;
    }
}
