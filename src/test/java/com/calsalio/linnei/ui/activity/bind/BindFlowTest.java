/*
 * Covers the add-device flow against the cloud stub and a heater stub started before each test and
 * stopped after it. A new user picks model and gas type, enters a WiFi password, the scan finds
 * the stub, and picking it binds it so the home list shows its MAC. Other tests cover a gas type
 * picked before the model list arrives, a scan with no heater answering, and replacing the
 * controller of an already bound device. password and homeLists are the shared steps for the
 * password page and the home list.
 */
package com.calsalio.linnei.ui.activity.bind;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.calsalio.CloudTestBase;
import com.calsalio.UdpCore.smartlink.SmartLinkManipualtor;
import com.calsalio.clife.business.biz.device.DeviceBindBiz;
import com.calsalio.dlplug.sdk.model.DeviceModel;
import com.calsalio.linnei.R;
import com.calsalio.linnei.base.ACache;
import com.calsalio.linnei.manager.DeviceManager;
import com.calsalio.linnei.ui.activity.device.DevDetailMoreAty;
import com.calsalio.linnei.ui.activity.device.DevMainAty;
import com.calsalio.stub.heater.HeaterStub;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** 添加设备：选型号气型 → 输入WiFi密码 → 扫描到替身热水器 → 绑定 → 首页列出它；扫描不到 → 失败页；更换控制器 */
public class BindFlowTest extends CloudTestBase {
    private HeaterStub mHeater;
    private String mMac;

    @Before
    public void heater() throws Exception {
        // Every test starts with a fresh heater stub; its MAC is what the scan and the home list
        // are matched against.
        mHeater = startHeater("B2");
        mMac = mHeater.mac();
    }

    @After
    public void off() {
        mHeater.stop();
    }

    @Test
    public void addDeviceFromHomeBindsHeaterAndHomeListsIt() {
        loginNewUser("linnei1");
        Activity home = Robolectric.buildActivity(DevMainAty.class).setup().get();
        home.findViewById(R.id.btn_add_device).performClick();
        Activity type = follow(home);
        Spinner model = type.findViewById(R.id.sp_device_type);
        waitFor(() -> model.getAdapter().getCount() == 2);   // machineInfoGet
        // Picks the second of the two models and, below, the second gas type; the config
        // assertions at the end expect "2" for both.
        model.setSelection(1);
        ((Spinner) type.findViewById(R.id.sp_fire_type)).setSelection(1);
        ShadowLooper.idleMainLooper();
        type.findViewById(R.id.bt_next_step).performClick();
        Activity link = password(follow(type));
        ListView list = link.findViewById(R.id.lv_device);
        waitFor(() -> list.getAdapter().getCount() == 1);
        // A newly scanned device is listed under a name built from a fixed prefix and its MAC.
        assertEquals("新设备" + mMac, ((TextView) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.tv_device_name)).getText().toString());
        list.performItemClick(null, 0, 0);
        Activity home2 = follow(link);
        assertTrue(home2 instanceof DevMainAty);
        String deviceId = homeLists(home2, mMac).getDeviceId();
        waitFor(() -> cloud.config(deviceId).has("machineModelId"));   // saveDeviceType：第 2 个型号，NG
        assertEquals("2", cloud.config(deviceId).get("machineModelId").getAsString());
        assertEquals("2", cloud.config(deviceId).get("gasType").getAsString());
    }

    @Test
    public void gasTypePickedBeforeModelListArrivesIsKept() {
        loginNewUser("linnei1");
        Activity type;
        // Activity creation and the gas-type pick happen inside a block synchronized on the cloud
        // stub object.
        synchronized (cloud) {   // 型号列表（machineInfoGet）到达之前选 NG
            type = Robolectric.buildActivity(DeviceTypeSelectAty.class).setup().get();
            ((Spinner) type.findViewById(R.id.sp_fire_type)).setSelection(1);
            ShadowLooper.idleMainLooper();
        }
        Spinner model = type.findViewById(R.id.sp_device_type);
        // When the model list arrives the model spinner sits at position 0, and the earlier gas
        // choice must not be reset by it.
        waitFor(() -> model.getAdapter().getCount() == 2 && model.getSelectedItemPosition() == 0);
        ShadowLooper.idleMainLooper();
        // The chosen gas type is persisted in ACache under "gasTypeId".
        assertEquals("2", ACache.get(type).getAsString("gasTypeId"));
    }

    @Test
    public void noHeaterAnswersShowsScanFailAndRescanGoesBack() {
        loginNewUser("linnei1");
        // With the heater stopped no device can answer the scan.
        mHeater.stop();
        // Shortens the smart-link tick to 2 ms so the scan gives up quickly.
        SmartLinkManipualtor.TICK_MS = 2;
        Activity link = password(Robolectric.buildActivity(BeforeScanAty.class).setup().get());
        Activity fail = follow(link);
        assertEquals("扫描设备失败", ((TextView) fail.findViewById(R.id.tv_scan_fail)).getText().toString());
        fail.findViewById(R.id.bt_rescan).performClick();
        // Rescan starts the before-scan page again and finishes the failure page.
        Intent back = shadowOf(fail).getNextStartedActivity();
        assertEquals(BeforeScanAty.class.getName(), back.getComponent().getClassName());
        assertTrue(fail.isFinishing());
    }

    @Test
    public void changeControlBindsNewHeaterToCurrentDevice() {
        loginNewUser("linnei1");
        Result<String> old = new Result<>();
        // The old controller's MAC keeps the heater's last six characters behind the prefix
        // "C3C3C3", so it differs from the stub's MAC; the returned device id is the one the new
        // controller must take over.
        new DeviceBindBiz().bind(old, "C3C3C3" + mMac.substring(6), "50043", "8", "23", "1", "", -1);
        String deviceId = old.await().data;
        Result<List<DeviceModel>> mine = new Result<>();
        new DeviceBindBiz().getBind(mine, null, null, null, -1);
        // Makes the bound device the current one, which the detail-more page acts on.
        DeviceManager.getInstance(RuntimeEnvironment.getApplication()).setDeviceModel(mine.await().data.get(0));
        Activity more = Robolectric.buildActivity(DevDetailMoreAty.class).setup().get();
        more.findViewById(R.id.ll_change_control).performClick();
        Activity type = follow(more);
        waitFor(() -> ((Spinner) type.findViewById(R.id.sp_device_type)).getAdapter().getCount() == 2);
        type.findViewById(R.id.bt_next_step).performClick();
        Activity link = password(follow(type));
        ListView list = link.findViewById(R.id.lv_device);
        waitFor(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        assertEquals(deviceId, homeLists(follow(link), mMac).getDeviceId());   // 同一台设备，换了控制器
    }

    /** 输入WiFi密码：太短给出提示，8 位进入扫描 */
    private Activity password(Activity before) {
        TextView pwd = before.findViewById(R.id.et_wifi_password);
        pwd.setText("1234");
        waitFor(() -> {   // 绑定配置（getBindConfig）到达之前按钮只会重新获取
            before.findViewById(R.id.bt_smart_link_next_step).performClick();
            return "密码长度至少为8位,请重新输入".equals(ShadowToast.getTextOfLatestToast());
        });
        // Eight characters is the length that is accepted.
        pwd.setText("12345678");
        before.findViewById(R.id.bt_smart_link_next_step).performClick();
        return follow(before);
    }

    /**
     * Polls the home list until an item is a DeviceModel with the given MAC; if several match, the
     * last one wins. The one-element array carries the result out of the lambda.
     */
    private DeviceModel homeLists(Activity home, String mac) {
        ListView lv = ((PullToRefreshListView) home.findViewById(R.id.lv_device_own)).getRefreshableView();
        DeviceModel[] found = new DeviceModel[1];
        waitFor(() -> {
            for (int i = 0; i < lv.getAdapter().getCount(); i++) {
                Object o = lv.getAdapter().getItem(i);
                if (o instanceof DeviceModel && mac.equals(((DeviceModel) o).getMacAddress())) found[0] = (DeviceModel) o;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
