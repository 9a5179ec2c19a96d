/*
 * 替身：局域网里的燃气热水器（WiFi 模组），测试用。
 * A stand-in of the LAN water heater: a UDP peer on 127.0.0.1 that speaks the F2 packet format of
 * com.calsalio.wifi.common.packet.Packet (command ids in ServiceManager). It takes the smart-link credentials
 * (router password), answers the scan with its MAC and type, takes the bind command (server ip/port, user key),
 * reports itself to the cloud stand-in (so getBindState answers bound), replies, and sends run data.
 */
package com.calsalio.stub.heater;

import com.calsalio.UdpCore.ServiceManager;
import com.calsalio.stub.cloud.CloudStub;
import com.calsalio.wifi.common.model.PacketModel;
import com.calsalio.wifi.common.packet.OutPacket;
import com.calsalio.wifi.common.packet.factory.manager.impl.PacketManager;
import com.calsalio.wifi.common.utils.ByteUtils;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class HeaterStub {
    /** 类型 8 热水器，子类型 23 林内燃气热水器（cloud-data.json 的子类型表）；客户id 林内 */
    static final byte TYPE = 8, SUB_TYPE = 23;
    public static final int CUSTOMER_ID = 50043;
    static final String RUN = "{\"hotWaterTemp\":\"42\",\"workStatus\":\"1\"}";

    private final CloudStub mCloud;
    private final String mMac;
    private DatagramSocket mSocket;
    /** 收到的路由器密码、服务器地址与用户key */
    public volatile String password, serverIp, userKey;
    public volatile int serverPort;

    /** mac: 12 位十六进制 */
    public HeaterStub(CloudStub cloud, String mac) {
        mCloud = cloud;
        mMac = mac.toUpperCase();
    }

    /** 在 127.0.0.1:port 上开机（0 = 任意端口，测试把 ServiceManager.DEVICE_PORT 指向 port()） */
    public HeaterStub start(int port) throws Exception {
        mSocket = new DatagramSocket(new InetSocketAddress("127.0.0.1", port));
        mCloud.heaterOn(mMac);
        Thread t = new Thread(this::loop, "heater-" + mMac);
        t.setDaemon(true);
        t.start();
        return this;
    }

    public int port() {
        return mSocket.getLocalPort();
    }

    public String mac() {
        return mMac;
    }

    public void stop() {
        mSocket.close();
    }

    private void loop() {
        byte[] buf = new byte[2048];
        while (!mSocket.isClosed()) {
            try {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                mSocket.receive(p);
                PacketModel in = new PacketModel();
                in.setData(Arrays.copyOf(p.getData(), p.getLength()));
                new PacketManager(in).createIn().packetIn();
                ByteBuffer body = ByteBuffer.wrap(in.getBody());
                if (in.getCommand() == ServiceManager.CMD_SMARTLINK) {
                    password = new String(in.getBody(), StandardCharsets.UTF_8);
                    reply(p, ServiceManager.CMD_SMARTLINK_ACK, ByteBuffer.allocate(4).putInt(CUSTOMER_ID).array());
                } else if (in.getCommand() == ServiceManager.CMD_BIND && mMac.equals(ByteUtils.toHexString(in.getMacAddr()))) {
                    byte[] ip = new byte[body.get()];
                    body.get(ip);
                    serverIp = new String(ip, StandardCharsets.UTF_8);
                    serverPort = body.getShort() & 0xFFFF;
                    byte[] key = new byte[body.remaining()];
                    body.get(key);
                    userKey = new String(key, StandardCharsets.UTF_8);
                    mCloud.heaterReport(mMac, userKey);   // 连上服务器，报告自己
                    reply(p, ServiceManager.CMD_BIND_ACK, new byte[]{0});
                    reply(p, ServiceManager.CMD_RUN_DATA, RUN.getBytes(StandardCharsets.UTF_8));
                } else if (in.getCommand() == ServiceManager.CMD_KEEPALIVE && userKey != null) {
                    reply(p, ServiceManager.CMD_RUN_DATA, RUN.getBytes(StandardCharsets.UTF_8));
                }
            } catch (Exception e) {
                if (!mSocket.isClosed()) e.printStackTrace();
            }
        }
    }

    private void reply(DatagramPacket to, short command, byte[] body) throws Exception {
        PacketModel out = new PacketModel(command, ByteUtils.hexToBytes(mMac), body);
        out.setDeviceType(new byte[]{TYPE, SUB_TYPE});
        byte[] data = OutPacket.make(out);
        mSocket.send(new DatagramPacket(data, data.length, to.getSocketAddress()));
    }
}
