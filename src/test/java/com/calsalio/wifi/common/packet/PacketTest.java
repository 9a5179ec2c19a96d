/*
 * Round-trips wire packets. OutPacket.make frames a PacketModel, and parse feeds the bytes back
 * through PacketManager's inbound path, which fills the model's fields or throws
 * PacketParseException. One test checks that the fields survive the trip; the other damages a good
 * frame in four ways and expects each one to be refused.
 */
package com.calsalio.wifi.common.packet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.calsalio.wifi.common.model.PacketModel;
import com.calsalio.wifi.common.packet.factory.manager.impl.PacketManager;

import org.junit.Test;

import java.util.Arrays;

public class PacketTest {

    /**
     * The model is both input and output: its data is set first, and the parser fills the other
     * fields in place.
     */
    private static PacketModel parse(byte[] data) throws PacketParseException {
        PacketModel in = new PacketModel();
        in.setData(data);
        new PacketManager(in).createIn().packetIn();
        return in;
    }

    private static void assertRejected(byte[] data) {
        try {
            parse(data);
            fail("accepted a bad packet");
        } catch (PacketParseException expected) {
        }
    }

    @Test
    public void framedPacketParsesBack() throws Exception {
        byte[] mac = {(byte) 0xAC, (byte) 0xCF, 0x23, 0x01, 0x02, 0x03};
        PacketModel out = new PacketModel((short) 0x0104, mac, new byte[]{1, 2, 3});
        out.setDeviceType(new byte[]{8, 1});
        byte[] data = OutPacket.make(out);

        // The frame is 18 bytes of framing plus the 3-byte body.
        assertEquals(18 + 3, data.length);
        assertEquals((byte) 0xF2, data[0]);
        PacketModel in = parse(data);
        assertEquals(0x41, in.getProtocolVersion());
        assertEquals(0x0104, in.getCommand());
        assertArrayEquals(mac, in.getMacAddr());
        assertArrayEquals(new byte[]{8, 1}, in.getDeviceType());
        assertArrayEquals(new byte[]{1, 2, 3}, in.getBody());
    }

    @Test
    public void badHeaderLengthOrChecksumIsRejected() {
        byte[] good = OutPacket.make(new PacketModel((short) 1, null, new byte[]{9, 9}));
        byte[] badStart = good.clone();
        badStart[0] = 0x00;
        byte[] badLen = good.clone();
        badLen[15] = 5;// dataLen 与实际包体不符
        byte[] badFcs = good.clone();
        badFcs[good.length - 1] ^= 0x01;

        assertRejected(badStart);
        assertRejected(badLen);
        // A frame cut to 10 bytes is shorter than the 18 bytes of framing alone.
        assertRejected(Arrays.copyOf(good, 10));
        assertRejected(badFcs);
    }
}
