package com.calsalio.wifi.common.packet.factory.manager.impl;

import com.calsalio.wifi.common.model.PacketModel;
import com.calsalio.wifi.common.packet.factory.IPacketIn;
import com.calsalio.wifi.common.packet.factory.IPacketOut;
import com.calsalio.wifi.common.packet.factory.io.impl.Packet_41;
import com.calsalio.wifi.common.packet.factory.manager.IPacketManager;

/**
 * @desc:数据束生成管理类, 目前只有0x41版本
 ***/
public class PacketManager implements IPacketManager {
    private PacketModel mPacketModel;

    public PacketManager(PacketModel packetModel) {
        this.mPacketModel = packetModel;
    }

    @Override
    public IPacketOut createOut() {
        return new Packet_41(mPacketModel);
    }

    /**
     * 解析 packetModel.getData(), packetIn() 后结果填回 packetModel
     */
    @Override
    public IPacketIn createIn() {
        return new Packet_41(mPacketModel);
    }
}
