/*
 * Owns one UDP socket that open creates lazily, with a receive thread per socket. That thread
 * parses each datagram with PacketManager, stamps the sender's MAC in mLastSeen and forwards the
 * packet to every observer. startScan adds a keepalive thread that sends the user key each
 * interval and expires MACs that stay silent too long. Online listeners hear a device's first
 * packet and its expiry. Both threads end once the socket they hold is closed, which unBind does.
 * Without a context from init, broadcasts go to 255.255.255.255.
 */
package com.calsalio.UdpCore;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.RemoteException;

import com.calsalio.UdpCore.keepalive.OnDeviceOnlineListener;
import com.calsalio.UdpCore.observer.IObserver;
import com.calsalio.wifi.common.callback.IRecevie;
import com.calsalio.wifi.common.model.PacketBuffer;
import com.calsalio.wifi.common.model.PacketModel;
import com.calsalio.wifi.common.packet.OutPacket;
import com.calsalio.wifi.common.packet.factory.manager.impl.PacketManager;
import com.calsalio.wifi.common.utils.ByteUtils;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * UDP核心服务: 局域网收发F2数据包, 分发给观察者, 心跳维护设备在线状态
 */
public class ServiceManager implements IRecevie {

    /** 局域网目标地址; 为空时用WiFi的DHCP信息算出广播地址. 测试指向 127.0.0.1 */
    public static String LAN_ADDRESS = null;
    /** 设备端口 */
    public static int DEVICE_PORT = 18600;
    /** 本地端口, 0为任意 */
    public static int LOCAL_PORT = 0;
    /** 心跳间隔(ms), 3个间隔收不到设备数据即离线 */
    private static final long KEEPALIVE_INTERVAL = 5000;

    /** 命令字 */
    public static final short CMD_SMARTLINK = 0x0001;      // 广播路由器密码(包体: 密码UTF-8)
    public static final short CMD_SMARTLINK_ACK = 0x0002;  // 设备应答(包头: mac,类型; 包体: 客户id int)
    public static final short CMD_BIND = 0x0003;           // 下发服务器(包体: ip长度,ip,端口short,userKey)
    public static final short CMD_BIND_ACK = 0x0004;       // 绑定应答(包体: 状态 0成功)
    public static final short CMD_KEEPALIVE = 0x0005;      // 心跳(包体: userKey)
    public static final short CMD_RUN_DATA = 0x0007;       // 设备上报运行数据

    private static ServiceManager instance;

    private Context mContext;
    private byte[] mUserKey;
    private DatagramSocket mSocket;
    private Thread mKeepaliveThread;
    private final List<IObserver> mObservers = new CopyOnWriteArrayList<IObserver>();
    private final List<OnDeviceOnlineListener> mOnlineListeners = new CopyOnWriteArrayList<OnDeviceOnlineListener>();
    /**
     * Maps each MAC hex string to the time in ms of its last packet. The receive thread, the
     * keepalive thread and registerOnlineListener all share it, hence the concurrent map.
     */
    private final Map<String, Long> mLastSeen = new ConcurrentHashMap<String, Long>();

    public static synchronized ServiceManager getInstance() {
        if (instance == null) {
            instance = new ServiceManager();
        }
        return instance;
    }

    /** 登录: 保存用户key, 打开UDP */
    public void init(Context context, byte[] userKey) throws Exception {
        mContext = context;
        mUserKey = userKey;
        open();
    }

    /** 局域网心跳, 发现并维护用户设备的在线状态 */
    public synchronized void startScan(byte[] userKey) throws Exception {
        mUserKey = userKey;
        // The thread keeps this socket, so it ends when this socket closes, even if open later
        // creates a new one.
        final DatagramSocket socket = open();
        if (mKeepaliveThread != null) {
            // Only one keepalive thread runs. A second call just updates the key, which the
            // running thread uses on its next send.
            return;
        }
        mKeepaliveThread = new Thread("udp-keepalive") {
            @Override
            public void run() {
                while (!socket.isClosed()) {
                    try {
                        send(new PacketModel(CMD_KEEPALIVE, null, mUserKey));
                    } catch (Exception e) {
                        e.printStackTrace();   // 一次发送失败(如网络暂时不通)不结束心跳
                    }
                    try {
                        long now = System.currentTimeMillis();
                        for (String mac : mLastSeen.keySet()) {
                            Long last = mLastSeen.get(mac);
                            // A MAC expires after more than three intervals, e.g. a device last
                            // heard at t is dropped at the first check after t + 15000 ms. Because
                            // the remove is conditional, each expiry is reported offline once.
                            if (now - last > 3 * KEEPALIVE_INTERVAL && mLastSeen.remove(mac, last)) {   // 期间收到新包则不移除
                                notifyOnline(mac, false);
                            }
                        }
                        Thread.sleep(KEEPALIVE_INTERVAL);
                    } catch (Exception e) {
                        // An interrupt during sleep ends the thread; unBind closing the socket
                        // ends it at the next loop check.
                        break;
                    }
                }
            }
        };
        mKeepaliveThread.start();
    }

    /** 退出: 关闭UDP */
    public synchronized void unBind(Context context) throws RemoteException {
        if (mSocket != null) {
            mSocket.close();
        }
        // Clearing the reference lets the next startScan start a new keepalive thread for the new
        // socket.
        mSocket = null;
        mKeepaliveThread = null;
        mLastSeen.clear();
    }

    public void registerObserver(IObserver observer) {
        // Each observer is kept once, so it receives each packet one time.
        if (!mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    public void unregisterObserver(IObserver observer) {
        mObservers.remove(observer);
    }

    public void registerOnlineListener(OnDeviceOnlineListener listener) {
        if (!mOnlineListeners.contains(listener)) {
            mOnlineListeners.add(listener);
        }
        // Normalizes e.g. "aa:bb:cc:dd:ee:ff" to "AABBCCDDEEFF". If that key has already been
        // seen, it reports online at once, since no further online event comes until the device
        // expires.
        String mac = listener.getMacAddr() == null ? "" : listener.getMacAddr().replace(":", "").toUpperCase();
        if (mLastSeen.containsKey(mac)) {
            listener.onLine(true, mac);
        }
    }

    public void unregisterOnlineListener(OnDeviceOnlineListener listener) {
        mOnlineListeners.remove(listener);
    }

    public Context getContext() {
        return mContext;
    }

    /** 组包发送; ip为空发往局域网地址, port为0发往设备端口 */
    public void send(PacketModel model) throws IOException {
        byte[] data = OutPacket.make(model);
        // A null ip means the LAN address; for host names, InetAddress.getByName may block on a
        // DNS lookup.
        InetAddress address = model.getIp() != null ? InetAddress.getByName(model.getIp()) : lanAddress();
        int port = model.getPort() > 0 ? model.getPort() : DEVICE_PORT;
        open().send(new DatagramPacket(data, data.length, address, port));
    }

    private synchronized DatagramSocket open() throws IOException {
        if (mSocket == null || mSocket.isClosed()) {
            final DatagramSocket socket = new DatagramSocket(LOCAL_PORT);
            socket.setBroadcast(true);
            mSocket = socket;
            new Thread("udp-receive") {
                @Override
                public void run() {
                    // The buffer is reused, and Arrays.copyOf below gives each packet its own
                    // array trimmed to the received length.
                    byte[] buf = new byte[2048];
                    while (!socket.isClosed()) {
                        DatagramPacket p = new DatagramPacket(buf, buf.length);
                        try {
                            socket.receive(p);
                        } catch (IOException e) {
                            break;
                        }
                        onRecevie(new PacketBuffer(Arrays.copyOf(p.getData(), p.getLength()),
                                p.getAddress().getHostAddress(), p.getPort()));
                    }
                }
            }.start();
        }
        return mSocket;
    }

    /** 局域网广播地址: (ip & mask) | ~mask */
    private InetAddress lanAddress() throws IOException {
        if (LAN_ADDRESS != null) {
            return InetAddress.getByName(LAN_ADDRESS);
        }
        // -1 is all ones, so with no context or no netmask the address becomes 255.255.255.255.
        int broadcast = -1;
        if (mContext != null) {
            WifiManager wm = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            DhcpInfo dhcp = wm == null ? null : wm.getDhcpInfo();
            if (dhcp != null && dhcp.netmask != 0) {
                broadcast = (dhcp.ipAddress & dhcp.netmask) | ~dhcp.netmask;
            }
        }
        byte[] quads = new byte[4];
        for (int k = 0; k < 4; k++) {
            // The low byte becomes the first octet.
            quads[k] = (byte) (broadcast >> (k * 8));
        }
        return InetAddress.getByAddress(quads);
    }

    @Override
    public void onRecevie(PacketBuffer packetBuffer) {
        PacketModel model = new PacketModel();
        model.setData(packetBuffer.getData());
        try {
            // Malformed packets are dropped before they reach mLastSeen or the observers.
            new PacketManager(model).createIn().packetIn();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Sender address and port come from the datagram, so a reply can be sent straight back
        // through send.
        model.setIp(packetBuffer.getIp());
        model.setPort(packetBuffer.getPort());
        String mac = ByteUtils.toHexString(model.getMacAddr());
        // put returns null only for a MAC not currently tracked, so online fires on first sight
        // and again after each expiry.
        if (mLastSeen.put(mac, System.currentTimeMillis()) == null) {
            notifyOnline(mac, true);
        }
        for (IObserver observer : mObservers) {
            // Observers run on the receive thread, so a slow one delays later packets.
            observer.receive(model);
        }
    }

    private void notifyOnline(String mac, boolean online) {
        for (OnDeviceOnlineListener listener : mOnlineListeners) {
            String want = listener.getMacAddr();
            // Listeners with no MAC are skipped; the comparison ignores colons and case.
            if (want != null && want.replace(":", "").equalsIgnoreCase(mac)) {
                listener.onLine(online, mac);
            }
        }
    }
}
