/*
 * Tests the device-plugin host path: the test binds a heater on the cloud stub, installs a device
 * interface in InterfaceManager, and launches a plugin class through DLPluginManager into a proxy
 * activity. Each test plugin stores its own instance in a static sLast during onCreate, because
 * the host creates it and the test needs it. The plugin records what reaches it (screen text,
 * update types, LAN frames, Bluetooth callbacks) in lists, and the tests poll these with waitFor.
 * The device interface must be set before the plugin starts, since the plugin reads it.
 */
package com.calsalio.dynamicload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.widget.TextView;

import com.android.volley.toolbox.manager.MultipartRequestParams;
import com.calsalio.CloudTestBase;
import com.calsalio.UdpCore.ServiceManager;
import com.calsalio.clife.business.biz.device.DeviceBindBiz;
import com.calsalio.clife.network.plug.BluetoothDeviceImpl;
import com.calsalio.clife.network.plug.DeviceImpl;
import com.calsalio.dlplug.sdk.InterfaceManager;
import com.calsalio.dlplug.sdk.inter.DeviceInterface;
import com.calsalio.dlplug.sdk.inter.UdpModelCallback;
import com.calsalio.dlplug.sdk.model.DeviceModel;
import com.calsalio.dlplug.sdk.model.RetModel;
import com.calsalio.dynamicload.clife.ClifeBasePluginActivity;
import com.calsalio.dynamicload.clife.ClifeBluetoothBasePluginActivity;
import com.calsalio.dynamicload.clife.ClifeBluetoothBasePluginFragmentActivity;
import com.calsalio.dynamicload.clife.interfaces.LoopUpdateInterface;
import com.calsalio.dynamicload.clife.interfaces.SubmitInterface;
import com.calsalio.dynamicload.internal.DLPluginManager;
import com.calsalio.dynamicload.internal.DLPluginPackage;
import com.calsalio.linnei.device.DeviceConfigModel;
import com.calsalio.linnei.device.DeviceRunModel;
import com.calsalio.clife.business.factory.UserFactory;
import com.calsalio.stub.heater.HeaterStub;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/** 设备插件：宿主交给插件 DeviceInterface，插件显示云端数据、提交配置、收局域网数据；蓝牙插件上传与解绑 */
public class ClifePluginTest extends CloudTestBase {

    /** 测试插件：热水器控制页，显示 "调高键/出水温度" */
    public static class HeaterPlugin extends ClifeBasePluginActivity<DeviceConfigModel, DeviceRunModel>
            implements LoopUpdateInterface, SubmitInterface, UdpModelCallback {
        /**
         * Set in onCreate so the test can reach the instance the proxy created; each new instance
         * overwrites it.
         */
        static HeaterPlugin sLast;
        TextView mText;
        /**
         * Appended from plugin callbacks while the test's polling loop reads it; copy-on-write
         * lists allow reading while another thread appends.
         */
        final List<String> mLan = new CopyOnWriteArrayList<>();
        /**
         * Every type value DBCallinitView receives, kept so the test can count distinct kinds of
         * update.
         */
        final List<Integer> mTypes = new CopyOnWriteArrayList<>();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            sLast = this;
            // The single text view is the whole screen; its text is what the tests poll.
            setContentView(mText = new TextView(that));
            // The plugin registers itself as the loop-update and submit handler and enables
            // looping before init starts loading data.
            setLoopUpdateInterface(this);
            setSubmitInterface(this);
            setLooperFlag(true);
            // Gson TypeTokens are anonymous subclasses so the full generic RetModel types survive
            // erasure; the raw classes and this UdpModelCallback are passed alongside.
            init(new TypeToken<RetModel<DeviceConfigModel>>() {}.getType(), new TypeToken<RetModel<DeviceRunModel>>() {}.getType(),
                    DeviceConfigModel.class, DeviceRunModel.class, this);
        }

        @Override
        public void DBCallinitView(int type) {
            mTypes.add(type);
            // Shows "turnUpKey/hotWaterTemp", with "-" for a model not yet loaded; for example
            // "1/42" once both have arrived.
            mText.setText((mConfigModel == null ? "-" : mConfigModel.getTurnUpKey()) + "/" + (mRunModel == null ? "-" : mRunModel.getHotWaterTemp()));
        }

        @Override
        public void ErrorCallinitView(String msg) {
        }

        /**
         * Requires mConfigModel to be loaded already; the key is changed on that model and then
         * submitConfig(1) sends it.
         */
        void turnUp(String key) {
            mConfigModel.setTurnUpKey(key);
            submitConfig(1);
        }

        /**
         * Reads the config the host holds through the device interface, not the plugin's own
         * field, so the test sees what was stored after submitting.
         */
        DeviceConfigModel conf() {
            return device.getDeviceConfData();
        }

        int online() {
            return device.getOnlineStatus();
        }

        /**
         * Records each LAN frame as "command:payload", decoding the payload with the platform
         * default charset; returning null hands back no model.
         */
        @Override
        public Object paserB2M(int command, byte[] bytes) {
            mLan.add(command + ":" + new String(bytes));
            return null;
        }

        @Override
        public byte[] paserM2B(Object model) {
            return null;
        }
    }

    /** 测试蓝牙插件：记下回调 */
    public static class BlePlugin extends ClifeBluetoothBasePluginActivity {
        static BlePlugin sLast;
        final List<String> mDone = new CopyOnWriteArrayList<>();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            sLast = this;
        }

        public void updateSuccess() { mDone.add("upload"); }
        public void updateError() { mDone.add("uploadError"); }
        public void unbindSuccess() { mDone.add("unbind"); }
        public void unbindError() { mDone.add("unbindError"); }
        public void onApkForceUpgrade(int what) { }
        public void onDBUpdate(String conf, String run) { }
    }

    /** 测试蓝牙插件（FragmentActivity 基类）：记下回调 */
    public static class BleFragmentPlugin extends ClifeBluetoothBasePluginFragmentActivity {
        static BleFragmentPlugin sLast;
        final List<String> mDone = new CopyOnWriteArrayList<>();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            sLast = this;
        }

        public void updateSuccess() { mDone.add("upload"); }
        public void updateError() { mDone.add("uploadError"); }
        public void unbindSuccess() { mDone.add("unbind"); }
        public void unbindError() { mDone.add("unbindError"); }
        public void onApkForceUpgrade(int what) { }
        public void onDBUpdate(String conf, String run) { }
    }

    /** 新账号登录并绑定一台热水器，返回云端的设备记录 */
    public static DeviceModel bindDevice() {
        loginNewUser("123456");
        bindNew();
        Result<List<DeviceModel>> list = new Result<>();
        new DeviceBindBiz().getBind(list, null, null, null, -1);
        return list.await().data.get(0);
    }

    /** 宿主：经 DLPluginManager 启动插件，跟随它启动的代理界面 */
    static ActivityController<DLProxyActivity> startPlugin(DeviceModel device, Class<?> plugin) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle extras = new Bundle();
        extras.putSerializable("deviceModel", device);
        DLPluginManager.getInstance().startPluginActivity(app,
                new DLPluginPackage("com.calsalio.plugin.heater", plugin.getClassLoader()), plugin.getName(), extras);
        return Robolectric.buildActivity(DLProxyActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    @Test
    public void pluginShowsCloudDataAndSubmitsConfig() {
        DeviceModel device = bindDevice();
        // Installed before startPlugin because the plugin reads its data through this interface.
        InterfaceManager.setDeviceInterface(new DeviceImpl<DeviceConfigModel, DeviceRunModel>(device));
        ActivityController<DLProxyActivity> c = startPlugin(device, HeaterPlugin.class);
        HeaterPlugin p = HeaterPlugin.sLast;
        waitFor(() -> p.mText.getText().toString().equals("1/42"));
        assertEquals(2, new java.util.HashSet<>(p.mTypes).size());   // 配置与运行数据的更新分得清

        p.turnUp("2");
        // Advances the main looper by 2 seconds so the work posted by the submit runs.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        waitFor(() -> p.conf().getTurnUpKey().equals("2"));   // 提交成功后存入本地
        // The cloud stub's stored config now has the submitted key.
        assertEquals("2", cloud.config(device.getDeviceId()).get("turnUpKey").getAsString());

        // 暂停后云端数据变了，回到前台重新轮询
        c.pause();
        cloud.setRun(device.getDeviceId(), "{\"hotWaterTemp\":\"50\"}");
        c.resume();
        waitFor(() -> p.mText.getText().toString().equals("2/50"));

        // 设备离线：提示；之后仍在轮询，恢复后再显示
        c.pause();
        cloud.setRun(device.getDeviceId(), null);
        c.resume();
        waitFor(() -> "设备不在线".equals(ShadowToast.getTextOfLatestToast()));
        c.pause();
        cloud.setRun(device.getDeviceId(), "{\"hotWaterTemp\":\"38\"}");
        c.resume();
        waitFor(() -> p.mText.getText().toString().equals("2/38"));
        // Tears the proxy down so its polling does not outlive the test.
        c.pause().stop().destroy();
    }

    @Test
    public void lanRunDataReachesPlugin() throws Exception {
        loginNewUser("123456");
        HeaterStub heater = startHeater("D0");
        heater.userKey = UserFactory.getInstance().getKey();   // 已快连绑定到此用户的替身热水器
        // Binds the stub heater's MAC to the logged-in user over the WiFi bind type; the test
        // stops if the cloud reports failure.
        assertTrue(CloudTestBase.<String>call(c -> new DeviceBindBiz().bind(c, heater.mac(), "50043", "8", "23", DeviceBindBiz.BIND_TYPE_WIFI, "", 1)).ok);
        DeviceModel device = CloudTestBase.<List<DeviceModel>>call(c -> new DeviceBindBiz().getBind(c, null, null, null, -1)).data.get(0);
        Application app = RuntimeEnvironment.getApplication();
        try {
            // unBind runs both before the scan and in finally, so no LAN service state is carried
            // into or out of this test.
            ServiceManager.getInstance().unBind(app);
            ServiceManager.getInstance().startScan(heater.userKey.getBytes());   // 局域网心跳，热水器回运行数据
            InterfaceManager.setDeviceInterface(new DeviceImpl<DeviceConfigModel, DeviceRunModel>(device));
            ActivityController<DLProxyActivity> c = startPlugin(device, HeaterPlugin.class);
            HeaterPlugin p = HeaterPlugin.sLast;
            // Waits for the run-data command carrying the exact JSON the heater stub replies with.
            waitFor(() -> p.mLan.contains(ServiceManager.CMD_RUN_DATA + ":{\"hotWaterTemp\":\"42\",\"workStatus\":\"1\"}"));
            // LAN traffic alone is enough for the device interface to report UDP online.
            assertEquals(DeviceInterface.UDP_ONLINE, p.online());
            c.pause().stop().destroy();
        } finally {
            ServiceManager.getInstance().unBind(app);
            heater.stop();
        }
    }

    @Test
    public void streamPartSentAgainOnRetry() throws Exception {
        // A multipart part backed by a one-shot stream: the body is built twice, as it would be
        // for a resent request.
        MultipartRequestParams params = new MultipartRequestParams();
        params.put("data", new ByteArrayInputStream("ble".getBytes()), "ble.bin");
        params.getBody("b");   // 第一次发送超时，重试时再拼
        // The second body must still hold the stream bytes between the part header's blank line
        // and the next CRLF.
        assertTrue(new String(params.getBody("b"), "UTF-8").contains("\r\n\r\nble\r\n"));
    }

    @Test
    public void bluetoothPluginUploadsAndUnbinds() {
        DeviceModel device = bindDevice();
        InterfaceManager.setBluetoothDeviceInterface(new BluetoothDeviceImpl(device));
        ActivityController<DLProxyActivity> c = startPlugin(device, BlePlugin.class);
        BlePlugin p = BlePlugin.sLast;

        // The plugin is passed as the callback target; success is seen as "upload" in its mDone
        // list.
        InterfaceManager.getBluetoothDeviceInterface().uploadDeviceData(p, new ByteArrayInputStream("ble".getBytes()));
        waitFor(() -> p.mDone.contains("upload"));
        // The cloud stub logged a request on the device-data path for this device id.
        assertTrue(cloud.records("v1/device/data").stream().anyMatch(r -> device.getDeviceId().equals(r.get("deviceId").getAsString())));

        InterfaceManager.getBluetoothDeviceInterface().unbind(p);
        waitFor(() -> p.mDone.contains("unbind"));
        // After unbinding, the cloud stub no longer has the device.
        assertNull(cloud.device(device.getDeviceId()));
        c.pause().stop().destroy();
    }

    @Test
    public void bluetoothFragmentPluginHearsUploadAndUnbind() {
        // Same upload and unbind flow for a plugin built on the FragmentActivity base.
        DeviceModel device = bindDevice();
        InterfaceManager.setBluetoothDeviceInterface(new BluetoothDeviceImpl(device));
        ActivityController<DLProxyActivity> c = startPlugin(device, BleFragmentPlugin.class);
        BleFragmentPlugin p = BleFragmentPlugin.sLast;

        InterfaceManager.getBluetoothDeviceInterface().uploadDeviceData(p, new ByteArrayInputStream("ble".getBytes()));
        waitFor(() -> p.mDone.contains("upload"));
        InterfaceManager.getBluetoothDeviceInterface().unbind(p);
        waitFor(() -> p.mDone.contains("unbind"));
        c.pause().stop().destroy();
    }
}
