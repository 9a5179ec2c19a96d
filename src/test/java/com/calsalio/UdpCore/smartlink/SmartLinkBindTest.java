/*
 * Runs smart-link traffic against a local heater stub and the cloud stub. One test drives
 * SmartLinkManipualtor directly through a scan and a bind. Others go through BindBiz for success,
 * silent-heater and foreign-owner failures, and a rescan. Two more test ServiceManager heartbeat
 * recovery and BindBiz's status polling against a proxy bind manager. Each test gets a fresh
 * heater that is stopped afterwards.
 */
package com.calsalio.UdpCore.smartlink;

import static org.junit.Assert.*;

import android.app.Activity;

import com.calsalio.CloudTestBase;
import com.calsalio.UdpCore.ServiceManager;
import com.calsalio.UdpCore.observer.IObserver;
import com.calsalio.UdpCore.smartlink.bind.IBindListener;
import com.calsalio.UdpCore.smartlink.bind.IScanListener;
import com.calsalio.clife.business.biz.device.DeviceBindBiz;
import com.calsalio.stub.heater.HeaterStub;
import com.calsalio.wifi.common.model.DeviceModel;
import com.rendara.binding.IHttpCallBack;
import com.rendara.binding.IHttpReqListener;
import com.rendara.binding.ISmartCallBack;
import com.rendara.binding.IWifiBindManager;
import com.rendara.binding.OnBindCallBack;
import com.rendara.binding.OnBindListener;
import com.rendara.binding.biz.BindBiz;
import com.rendara.binding.impl.WifiBindManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/** 快连包往返（SmartLinkManipualtor ↔ 替身热水器）与 BindBiz 查询绑定状态的几个分支 */
public class SmartLinkBindTest extends CloudTestBase {
    /**
     * The heater stub for the current test; its MAC is kept so assertions can look it up.
     */
    private HeaterStub mHeater;
    private String mMac;

    @Before
    public void heater() throws Exception {
        mHeater = startHeater("A1");   // 每个测试一台新热水器
        mMac = mHeater.mac();
    }

    @After
    public void off() {
        // Stopping the heater keeps its socket from answering in later tests.
        mHeater.stop();
    }

    @Test
    public void scanFindsHeaterOnceAndBindHandsItTheServer() throws Exception {
        // A shared instance, so listeners and settings from a previous test are replaced here
        // before scanning.
        SmartLinkManipualtor smart = SmartLinkManipualtor.getInstence();
        List<DeviceModel> found = new CopyOnWriteArrayList<>();
        int[] sec = {0};
        // Single-element arrays let the listener lambdas hand results back to the test thread.
        HashMap<String, DeviceModel>[] done = new HashMap[1];
        smart.setOnScanListener(new IScanListener() {
            public void onFind(DeviceModel d) { found.add(d); }
            public void onScanProgress(int t) { sec[0] = t; }
        });
        smart.setOnBindListener(new IBindListener() {
            public void onBindFinish(HashMap<String, DeviceModel> map) { done[0] = map; }
            public void onBindProgress(int p) { }
        });
        smart.setSsid_pwd("router-pass");
        smart.setServerIp("127.0.0.1");
        smart.setServerPort("8080");
        smart.setKey("user-key".getBytes());
        smart.scan();
        // The progress count reaching SCAN_TIME marks the end of the scan window; by then the
        // heater has received the router password.
        waitFor(() -> sec[0] == SmartLinkManipualtor.SCAN_TIME);
        assertEquals("router-pass", mHeater.password);
        assertEquals(1, found.size());   // 每秒都有应答，只报一次
        DeviceModel d = found.get(0);
        assertEquals(mMac, d.getDeviceMac());
        assertEquals(8, d.getDeviceType());
        assertEquals(23, d.getDeviceSubType());
        assertEquals(HeaterStub.CUSTOMER_ID, d.getCustomerId());

        // Selecting by the lowercase MAC must still match the heater, whose MAC is uppercase hex.
        // The result map is keyed by the MAC as the heater reports it.
        smart.addSelcet(mMac.toLowerCase());
        smart.bind();
        waitFor(() -> done[0] != null);
        // Bind status 0 for this heater, and the server IP, port and key below show that the bind
        // packet carried the values set before the scan.
        assertEquals(0, done[0].get(mMac).getBindStatus());
        assertEquals("127.0.0.1", mHeater.serverIp);
        assertEquals(8080, mHeater.serverPort);
        assertEquals("user-key", mHeater.userKey);
        smart.release();
    }

    @Test
    public void heaterSilentOnBindNeverReportsSoBindFails() throws Exception {
        loginNewUser("linnei1");
        Screen s = bind(true);   // 查询 20 次仍未绑定
        assertTrue(s.failed);
        assertNull(s.bound);
    }

    @Test
    public void heaterOfAnotherUserFailsAtTheCloud() throws Exception {
        loginNewUser("other1");
        // A different user binds the heater's MAC at the cloud first, with a -1 call id.
        Result<String> r = new Result<>();
        new DeviceBindBiz().bind(r, mMac, "50043", "8", "23", "1", "", -1);
        assertTrue(r.await().ok);
        loginNewUser("linnei1");
        // The heater answers normally (silent is false), so the failure comes from the cloud
        // refusing a device already owned by another user.
        Screen s = bind(false);
        assertTrue(s.failed);
        assertNull(s.bound);
    }

    @Test
    public void scanAgainFillsTheFreshList() throws Exception {
        loginNewUser("linnei1");
        // The first scan fills the Screen's own list; the second scan passes a new empty list,
        // which must also receive the heater.
        BindBiz biz = scan(new Screen());
        List<com.rendara.model.DeviceModel> again = new CopyOnWriteArrayList<>();
        biz.scan(again);   // 重新扫描，新的列表里也有这台热水器
        waitFor(() -> !again.isEmpty());
        // Releasing the BindBiz stops the second scan.
        biz.release();
    }

    @Test
    public void heartbeatGoesOnAfterOneFailedSend() throws Exception {
        mHeater.userKey = "user-key";   // 已绑定的热水器：收到心跳就回运行数据
        boolean[] run = {false};
        // The observer only flips run to true; the |= keeps it true once a run-data command has
        // been seen.
        IObserver o = d -> run[0] |= d.getCommand() == ServiceManager.CMD_RUN_DATA;
        ServiceManager sm = ServiceManager.getInstance();
        sm.registerObserver(o);
        try {
            // Unbinding first clears any state left by an earlier test before the heartbeat
            // starts.
            sm.unBind(null);
            ServiceManager.LAN_ADDRESS = "[::1";   // 地址一时不可用：第一次心跳发送失败
            sm.startScan("user-key".getBytes());
            // The half-second pause lets the first heartbeat attempt fail on the bad address
            // before it is restored.
            Thread.sleep(500);
            ServiceManager.LAN_ADDRESS = "127.0.0.1";
            waitFor(() -> run[0]);   // 下一次心跳照常发出
        } finally {
            sm.unregisterObserver(o);
            sm.unBind(null);
        }
    }

    @Test
    public void checkCodeAndRetriesCountPerBindSession() throws Exception {
        int[] checks = {0}, okAt = {11};   // 第 okAt 次查询才绑定成功；0：一直查询失败
        Object[] bindL = new Object[1];
        // The proxy stands in for the bind manager and its two callback interfaces at once.
        WifiBindManager.getInstance().setiWifiBindManager((IWifiBindManager) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{IWifiBindManager.class, ISmartCallBack.class, IHttpCallBack.class}, (p, m, a) -> {
                    String n = m.getName();
                    // Every getter returns the proxy itself, so any callback object BindBiz
                    // fetches through a get method is this same handler.
                    if (n.startsWith("get")) return p;
                    if (n.equals("setOnBindListener")) bindL[0] = a[0];
                    // A no-argument bind reports the selected MAC with status 0 through the
                    // listener saved by setOnBindListener. A bind with arguments answers success
                    // with device id "dev-1" through its sixth argument.
                    if (n.equals("bind") && a == null) ((OnBindListener<Object>) bindL[0]).onFinish((Object) new Object[]{mMac, 0});
                    if (n.equals("bind") && a != null) ((IHttpReqListener) a[5]).bindSuccess(0, "dev-1");
                    // Only checkBindStatus calls are counted. The outcome depends on okAt: success
                    // with code 0 exactly at the okAt-th check, code 1 through bindSuccess while
                    // okAt is positive, and bindFailure when okAt is 0.
                    IHttpReqListener l = n.equals("checkBindStatus") ? (IHttpReqListener) a[1] : null;
                    if (l != null && ++checks[0] == okAt[0]) l.bindSuccess(0, null);
                    else if (l != null && okAt[0] > 0) l.bindSuccess(1, "尚未绑定");   // 服务器返回非0的码
                    else if (l != null) l.bindFailure(1, "尚未绑定");
                    return null;
                }));
        // One BindBiz serves both sessions, so counters or flags left over from the first session
        // would show up in the second.
        BindBiz biz = new BindBiz(Robolectric.buildActivity(Activity.class).setup().get());
        for (int session = 0; session < 2; session++) {   // 同一界面先后两次绑定
            Screen s = new Screen();
            biz.setOnBindManager(s);
            biz.init("router-pass");
            com.rendara.model.DeviceModel d = new com.rendara.model.DeviceModel();
            d.setDeviceMac(mMac);
            biz.addSelect(d);
            // The count restarts before each bind so the assertion measures one session only.
            checks[0] = 0;
            biz.bind();
            // Each pass advances the main looper by 500 ms, giving at most 100 polling steps
            // before the assertions run.
            for (int i = 0; i < 100 && s.bound == null && !s.failed; i++) {
                ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
                Thread.sleep(5);
            }
            // With okAt 11 the first session succeeds at the 11th check. The second session has
            // okAt 0, so every check fails and the assertion expects 21 checks.
            assertEquals(session == 0, s.bound != null);
            assertEquals(session == 0 ? 11 : 21, checks[0]);   // 非0码不算绑定；第二次仍查满 1+20 次
            // This switches the proxy to the failure path for the next session.
            okAt[0] = 0;
        }
    }

    /** 像 SmartLinkAty 一样交入绑定实现，扫描、选中替身热水器并绑定 */
    private Screen bind(boolean silent) throws Exception {
        Screen s = new Screen();
        BindBiz biz = scan(s);
        // Stopping the heater after the scan but before bind means it never confirms the bind, so
        // only status polling decides the outcome.
        if (silent) mHeater.stop();
        biz.addSelect(s.list.get(0));
        biz.bind();
        // This loop has its own 15-second limit instead of waitFor, so a timeout returns a Screen
        // that is neither bound nor failed, and the caller's assertions fail instead.
        long end = System.currentTimeMillis() + 15000;
        while (s.bound == null && !s.failed && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);   // 每 500ms 重查一次
            Thread.sleep(5);
        }
        biz.release();
        return s;
    }

    /** 交入绑定实现，扫描到替身热水器 */
    private BindBiz scan(Screen s) throws Exception {
        handInBindManager();
        // A set-up plain Activity is enough to host BindBiz.
        BindBiz biz = new BindBiz(Robolectric.buildActivity(Activity.class).setup().get());
        biz.setOnBindManager(s);
        biz.init("router-pass");
        biz.scan(s.list);
        // Returns as soon as the heater appears in the list, while the scan may still be running.
        waitFor(() -> !s.list.isEmpty());
        return biz;
    }

    /**
     * Records what BindBiz reports: the bound devices on success and a flag on failure. Progress,
     * tip and scan-view callbacks are ignored.
     */
    static class Screen implements OnBindCallBack {
        final List<com.rendara.model.DeviceModel> list = new ArrayList<>();
        /**
         * volatile so the polling loops see results written from other threads; bound stays null
         * until success.
         */
        volatile Hashtable<String, com.rendara.model.DeviceModel> bound;
        volatile boolean failed;

        public void bindSuccess(Hashtable<String, com.rendara.model.DeviceModel> devices) { bound = devices; }
        public void bindFailed() { failed = true; }
        public void bindProgress(int progress) { }
        public void bindTips(String tips) { }
        public void scanProgress(int progress) { }
        public void updateScanView() { }
        public void scanFinish() { }
    }
}
