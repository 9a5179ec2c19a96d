/*
 * Drives device provisioning in two phases that share a session counter. scan resets all state,
 * registers an observer with ServiceManager and broadcasts the password once per tick for
 * SCAN_TIME ticks, while the observer records each answering device once. Callers then mark
 * devices with addSelcet, which must follow scan because scan clears the selection. bind sends the
 * server address and key to each selected device until all acknowledge or BIND_TIME ticks pass,
 * then reports the results. release, which scan also runs, bumps the session so running threads
 * stop reporting.
 */
package com.calsalio.UdpCore.smartlink;

import com.calsalio.UdpCore.ServiceManager;
import com.calsalio.UdpCore.observer.IObserver;
import com.calsalio.UdpCore.smartlink.bind.IBindListener;
import com.calsalio.UdpCore.smartlink.bind.IScanListener;
import com.calsalio.wifi.common.model.DeviceModel;
import com.calsalio.wifi.common.model.PacketModel;
import com.calsalio.wifi.common.utils.ByteUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 快连: 向局域网广播路由器密码并发现设备, 再把服务器地址和用户key下发给选中的设备
 */
public class SmartLinkManipualtor {

    /** 扫描时长(秒), BindBiz 等待第60秒 */
    public static int SCAN_TIME = 60;
    /** 等待绑定应答的最长时间(秒) */
    private static final int BIND_TIME = 10;
    /** 一秒的毫秒数(测试可调小) */
    public static long TICK_MS = 1000;

    private static SmartLinkManipualtor instance;

    private String mServerIp;
    private String mServerPort;
    private byte[] mKey;
    private String mSsidPwd;
    private IScanListener mScanListener;
    private IBindListener mBindListener;
    /** 已发现的设备 */
    private final Map<String, DeviceModel> mFoundMap = new ConcurrentHashMap<String, DeviceModel>();
    /** 选中待绑定的设备MAC */
    private final Set<String> mSelectSet = ConcurrentHashMap.newKeySet();
    /** 已应答绑定的设备 */
    private final Map<String, DeviceModel> mBoundMap = new ConcurrentHashMap<String, DeviceModel>();
    /** 每次scan/release加一, 旧线程据此退出 */
    private volatile int mSession;

    private final IObserver mObserver = new IObserver() {
        @Override
        public void receive(PacketModel data) {
            String mac = ByteUtils.toHexString(data.getMacAddr());
            // Runs on the UDP receive thread. Repeated acknowledgements from a MAC already found
            // are ignored, so onFind fires once per device per scan.
            if (data.getCommand() == ServiceManager.CMD_SMARTLINK_ACK && !mFoundMap.containsKey(mac)) {
                DeviceModel device = new DeviceModel();
                device.setDeviceMac(mac);
                device.setIp(data.getIp());
                // The first two device type bytes are stored separately, and the whole array is
                // kept for addressing bind packets.
                device.setDeviceType(data.getDeviceType()[0]);
                device.setDeviceSubType(data.getDeviceType()[1]);
                device.setDeviceType_v42(data.getDeviceType());
                if (data.getBody().length >= 4) {
                    // Customer id is the first four body bytes read big-endian, the ByteBuffer
                    // default.
                    device.setCustomerId(ByteBuffer.wrap(data.getBody()).getInt());
                }
                mFoundMap.put(mac, device);
                if (mScanListener != null) {
                    mScanListener.onFind(device);
                }
            } else if (data.getCommand() == ServiceManager.CMD_BIND_ACK && mSelectSet.contains(mac)) {
                // Reuses the found device object, so its bind status also shows in mFoundMap. An
                // empty ack body yields status 0.
                DeviceModel device = mFoundMap.containsKey(mac) ? mFoundMap.get(mac) : new DeviceModel();
                device.setDeviceMac(mac);
                device.setBindStatus(data.getBody().length > 0 ? data.getBody()[0] : 0);
                mBoundMap.put(mac, device);
            }
        }
    };

    public static synchronized SmartLinkManipualtor getInstence() {
        if (instance == null) {
            instance = new SmartLinkManipualtor();
        }
        return instance;
    }

    public void setServerIp(String serverIp) {
        mServerIp = serverIp;
    }

    public void setServerPort(String serverPort) {
        mServerPort = serverPort;
    }

    public void setKey(byte[] key) {
        mKey = key;
    }

    public void setSsid_pwd(String ssidPwd) {
        mSsidPwd = ssidPwd;
    }

    public void setOnScanListener(IScanListener listener) {
        mScanListener = listener;
    }

    public void setOnBindListener(IBindListener listener) {
        mBindListener = listener;
    }

    /** 每秒广播一次路由器密码, 回报已用秒数直到 SCAN_TIME */
    public void scan() throws Exception {
        // release bumps mSession so any earlier scan or bind thread stops, and it also clears the
        // selection.
        release();
        final int session = mSession;
        final ServiceManager sm = ServiceManager.getInstance();
        sm.registerObserver(mObserver);
        // A null password is sent as an empty body.
        final byte[] pwd = mSsidPwd == null ? new byte[0] : mSsidPwd.getBytes(StandardCharsets.UTF_8);
        new Thread("smartlink-scan") {
            @Override
            public void run() {
                for (int sec = 1; sec <= SCAN_TIME && session == mSession; sec++) {
                    try {
                        sm.send(new PacketModel(ServiceManager.CMD_SMARTLINK, null, pwd));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        Thread.sleep(TICK_MS);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Progress is reported after each sleep, so the last report is SCAN_TIME once
                    // the full time has passed.
                    if (session == mSession && mScanListener != null) {
                        mScanListener.onScanProgress(sec);
                    }
                }
            }
        }.start();
    }

    public void addSelcet(String mac) throws Exception {
        // MACs are stored without colons in upper case, e.g. "aa:bb:cc:dd:ee:ff" becomes
        // "AABBCCDDEEFF".
        mSelectSet.add(mac.replace(":", "").toUpperCase());
    }

    public void deleteSelcet(String mac) throws Exception {
        mSelectSet.remove(mac.replace(":", "").toUpperCase());
    }

    /** 向选中设备下发服务器地址和用户key, 收齐应答或超时后 onBindFinish */
    public void bind() throws Exception {
        // The session is read when bind starts, so a later scan or release ends this thread and
        // suppresses its callbacks.
        final int session = mSession;
        byte[] ip = mServerIp.getBytes(StandardCharsets.UTF_8);
        final byte[] body = ByteBuffer.allocate(3 + ip.length + mKey.length).put((byte) ip.length).put(ip)
                .putShort((short) Integer.parseInt(mServerPort)).put(mKey).array();
        new Thread("smartlink-bind") {
            @Override
            public void run() {
                // Stops once every selected device has answered. With an empty selection nothing
                // is sent and onBindFinish gets an empty map at once.
                for (int sec = 1; sec <= BIND_TIME && session == mSession
                        && mBoundMap.size() < mSelectSet.size(); sec++) {
                    for (String mac : mSelectSet) {
                        DeviceModel device = mFoundMap.get(mac);
                        PacketModel packet = new PacketModel(ServiceManager.CMD_BIND, ByteUtils.hexToBytes(mac), body);
                        if (device != null) {
                            // Devices seen in the scan are addressed directly; the others go to
                            // the LAN address.
                            packet.setIp(device.getIp());
                            packet.setDeviceType(device.getDeviceType_v42());
                        }
                        try {
                            // Devices that have already acknowledged are skipped, but the pacing
                            // sleep still runs.
                            if (!mBoundMap.containsKey(mac)) {
                                ServiceManager.getInstance().send(packet);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // Spreads one pass over about one tick, e.g. four selected devices
                            // sleep 250 ms each.
                            Thread.sleep(TICK_MS / Math.max(1, mSelectSet.size()));
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    if (session == mSession && mBindListener != null) {
                        mBindListener.onBindProgress(sec);
                    }
                }
                if (session == mSession && mBindListener != null) {
                    HashMap<String, DeviceModel> map = new HashMap<String, DeviceModel>();
                    for (String mac : mSelectSet) {
                        // A device that never acknowledged maps to its scan record, or to null if
                        // it was never found.
                        map.put(mac, mBoundMap.containsKey(mac) ? mBoundMap.get(mac) : mFoundMap.get(mac));
                    }
                    mBindListener.onBindFinish(map);
                }
            }
        }.start();
    }

    /** 停止扫描与绑定, 清空状态 */
    public void release() throws Exception {
        // The increment comes first so running threads see the new session before state is
        // cleared.
        mSession++;
        ServiceManager.getInstance().unregisterObserver(mObserver);
        mFoundMap.clear();
        mSelectSet.clear();
        mBoundMap.clear();
    }
}
