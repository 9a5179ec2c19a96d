/*
 * Turns a PacketModel into outgoing bytes by building a PacketManager, calling createOut, then
 * returning packetOut's array.
 */
package com.calsalio.wifi.common.packet;

import com.calsalio.wifi.common.model.PacketModel;
import com.calsalio.wifi.common.packet.factory.manager.impl.PacketManager;

public class OutPacket {

    public static byte[] make(PacketModel packetModel) {
        return new PacketManager(packetModel).createOut().packetOut();
    }
}
