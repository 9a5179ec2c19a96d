/*
 * Tests the Rendara bind flow against a heater started for each test, with the WifiManager shadow
 * reporting a connection to home-router. Clicking button01 on the password screen opens the scan
 * screen, which lists the devices found. select_all and smartlink_done bind them, and the done
 * screen leads to a settings screen for name and room. Other tests cover the remembered router
 * password, creating WifiInfoDao while a transaction is open, an empty done screen and the
 * scan-failure screen.
 */
package com.rendara.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.calsalio.CloudTestBase;
import com.calsalio.UdpCore.smartlink.SmartLinkManipualtor;
import com.calsalio.clife.business.biz.user.RoomBiz;
import com.calsalio.stub.heater.HeaterStub;
import com.rendara.R;
import com.rendara.dao.DatabaseHelper;
import com.rendara.dao.WifiInfoDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/** Rendara 模块自己的绑定界面：记住WiFi密码；扫描、全选、绑定、已绑定列表、命名和房间；扫描不到设备 */
public class SmartLinkActivityTest extends CloudTestBase {
    /**
     * This heater answers the scan. It is stopped after every test, and stopped early in the test
     * that needs no device.
     */
    private HeaterStub mHeater;
    private String mMac;

    @Before
    public void heater() throws Exception {
        mHeater = startHeater("D4");
        mMac = mHeater.mac();
        // The router's SSID and BSSID are set on the WifiManager shadow, so SmartLinkActivity
        // shows home-router and the saved password is tied to it.
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("home-router");
        shadowOf(wifi).setBSSID("11:22:33:44:55:66");
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE))
                .setConnectionInfo(wifi);
    }

    @After
    public void off() {
        mHeater.stop();
    }

    @Test
    public void checkedPasswordIsRememberedForTheRouter() {
        Activity a = Robolectric.buildActivity(SmartLinkActivity.class).setup().get();
        assertEquals("home-router", ((TextView) a.findViewById(R.id.ssid_name)).getText().toString());
        ((TextView) a.findViewById(R.id.pswd)).setText("router-pass");
        a.findViewById(R.id.button01).performClick();   // 记住密码默认勾选
        // A second activity shows the saved password, so it was read back from storage and not
        // kept in the first instance.
        Activity again = Robolectric.buildActivity(SmartLinkActivity.class).setup().get();
        assertEquals("router-pass", ((TextView) again.findViewById(R.id.pswd)).getText().toString());
    }

    @Test
    public void daoOpensInsideATransactionAndDoneScreenWithoutDevices() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = DatabaseHelper.getDatabase(ctx);
        // The DAO is created on another thread while that thread holds a transaction. The 5-second
        // join followed by isAlive catches a hang.
        Thread t = new Thread(() -> {
            db.beginTransaction();   // 本线程在事务中再取 DAO
            new WifiInfoDao(ctx);
            db.endTransaction();
        });
        // The thread is a daemon, so if it hangs it cannot keep the JVM running.
        t.setDaemon(true);
        t.start();
        t.join(5000);
        assertFalse(t.isAlive());
        Activity done = Robolectric.buildActivity(SmartLinkDoneActivity.class).setup().get();   // 没有设备表
        assertEquals("成功绑定0个设备", ((TextView) done.findViewById(R.id.sucess_device_count)).getText().toString());
    }

    @Test
    public void bindNameAndRoomThroughTheModuleScreens() throws Exception {
        loginNewUser("linnei1");
        Result<String> kitchen = new Result<>();
        // The kitchen room's id is compared later with the bound device's roomId.
        new RoomBiz().add(kitchen, null, "厨房", -1);
        String roomId = kitchen.await().data;
        handInBindManager();
        Activity start = Robolectric.buildActivity(SmartLinkActivity.class).setup().get();
        ((TextView) start.findViewById(R.id.pswd)).setText("router-pass");
        start.findViewById(R.id.button01).performClick();
        Activity config = follow(start);
        ListView list = config.findViewById(R.id.can_bind_device_list);
        // The list has header views, so the count comes from the wrapped adapter; exactly one
        // device, the heater, must be found.
        waitFor(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 1);
        config.findViewById(R.id.select_all).performClick();
        config.findViewById(R.id.smartlink_done).performClick();
        Activity done = follow(config);
        assertEquals("成功绑定1个设备", ((TextView) done.findViewById(R.id.sucess_device_count)).getText().toString());
        ((ListView) done.findViewById(R.id.device_list)).performItemClick(null, 0, 0);
        Activity setting = follow(done);
        ((TextView) setting.findViewById(R.id.et_name)).setText("厨房热水器");
        setting.findViewById(R.id.chooseposition).performClick();
        Intent toRooms = shadowOf(setting).getNextStartedActivity();
        // RoomListActivity is built from the intent the settings screen sent, and its result is
        // handed back by hand through receiveResult.
        Activity rooms = Robolectric.buildActivity(RoomListActivity.class, toRooms).setup().get();
        ListView lv = (ListView) ((android.view.ViewGroup) rooms.findViewById(android.R.id.content)).getChildAt(0);
        waitFor(() -> lv.getAdapter().getCount() == 2);
        // Position 1 is the row whose name then shows as the place, 厨房.
        lv.performItemClick(null, 1, 1);
        shadowOf(setting).receiveResult(toRooms, shadowOf(rooms).getResultCode(), shadowOf(rooms).getResultIntent());
        assertEquals("厨房", ((TextView) setting.findViewById(R.id.place)).getText().toString());
        setting.findViewById(R.id.chyange_done).performClick();
        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(setting.isFinishing());
        // connDeviceMap on the done screen maps the heater's MAC to its bound device, which gives
        // the id to look up on the server.
        String deviceId = ((SmartLinkDoneActivity) done).connDeviceMap.get(mMac).getDeviceId();
        assertEquals("厨房热水器", cloud.device(deviceId).get("deviceName").getAsString());
        assertEquals(roomId, cloud.device(deviceId).get("roomId").getAsString());
    }

    @Test
    public void noDeviceShowsScanFailWithItsChoices() throws Exception {
        loginNewUser("linnei1");
        mHeater.stop();
        SmartLinkManipualtor.TICK_MS = 2;
        handInBindManager();
        // The scan screen is built directly with the router password extra, skipping the password
        // screen.
        Activity config = Robolectric.buildActivity(SmartLinkConfigActivity.class,
                new Intent().putExtra("password", "router-pass")).setup().get();
        Activity fail = follow(config);
        assertEquals("扫描设备失败!", ((TextView) fail.findViewById(R.id.error_msg)).getText().toString());
        assertEquals(View.VISIBLE, fail.findViewById(R.id.lay2).getVisibility());
        // Both choices are checked: gotosetting opens the system Wi-Fi settings, and rescan_none
        // goes back to SmartLinkActivity.
        fail.findViewById(R.id.gotosetting).performClick();
        assertEquals("android.settings.WIFI_SETTINGS", shadowOf(fail).getNextStartedActivity().getAction());
        fail.findViewById(R.id.rescan_none).performClick();
        assertEquals(SmartLinkActivity.class.getName(),
                shadowOf(fail).getNextStartedActivity().getComponent().getClassName());
    }

}
