/*
 * Version checks against the cloud stub. One test covers the app and plugin versions, the plugin
 * info and its upgrade link. The other runs the firmware upgrade sequence: check, confirm,
 * progress and confirm success, each step using the version id from the check.
 */
package com.calsalio.clife.business.biz;

import static org.junit.Assert.*;

import com.calsalio.CloudTestBase;
import com.calsalio.clife.business.biz.device.DeviceRomUpgradeBiz;
import com.calsalio.clife.business.biz.plug.PlugManagerBiz;
import com.calsalio.clife.model.AppVersionModel;
import com.calsalio.clife.model.DeviceUpdateModel;
import com.calsalio.clife.model.device.DeviceVersionUpgradeModel;
import com.calsalio.clife.model.plug.PlugInfoModel;
import com.calsalio.clife.model.plug.PlugUpgradeModel;
import com.calsalio.dlplug.sdk.model.DeviceModel;

import org.junit.Test;

/** App、插件、固件的版本 */
public class AppVersionBizTest extends CloudTestBase {

    @Test
    public void appAndPluginVersions() {
        loginNewUser("pwd111");
        AppVersionBiz biz = new AppVersionBiz();
        // The app package name and APP_TYPE choose which version record the stub returns.
        AppVersionModel app = call((Result<AppVersionModel> c) -> biz.getAppLastVersionInfo(c, "com.calsalio.linnei", AppVersionBiz.APP_TYPE, 1)).data;
        assertEquals("1", app.getMainVersion());
        // Download links are built from the stub's base address, so they move with cloud.base().
        assertEquals(cloud.base() + "files/linnei.apk", app.getUrl());
        DeviceModel device = new DeviceModel();
        device.setDeviceBrandId("50043");
        device.setDeviceTypeId("8");
        device.setDeviceSubtypeId("23");
        // Brand, type and subtype identify the plugin; the stub answers with main version "2".
        assertEquals("2", call((Result<AppVersionModel> c) -> biz.getPluginVersionInfo(c, device, 2)).data.getMainVersion());
        device.setControlType("3");   // H5 插件（appType 5）：云端没有它的版本
        assertNull(call((Result<AppVersionModel> c) -> biz.getPluginVersionInfo(c, device, 2)).data);

        PlugManagerBiz plug = new PlugManagerBiz();
        // The plugin's package name is looked up by type "8" and subtype "23".
        assertEquals("com.calsalio.plugin.heater", call((Result<PlugInfoModel> c) -> plug.getInfo(c, "8", "23", 3)).data.getPackageName());
        assertEquals(cloud.base() + "files/plugin.apk", call((Result<PlugUpgradeModel> c) -> plug.upgrade(c, "8", "23", "1", 4)).data.getLinkUrl());
    }

    @Test
    public void firmwareUpgrade() {
        loginNewUser("pwd111");
        DeviceRomUpgradeBiz biz = new DeviceRomUpgradeBiz();
        // The check yields both the new version string and the version id used by every later
        // step.
        DeviceVersionUpgradeModel v = call((Result<DeviceVersionUpgradeModel> c) -> biz.check(c, "d1", 1)).data;
        assertEquals("1.1", v.getNewDeviceVersion());
        assertTrue(call((Result<String> c) -> biz.confirmUpgrade(c, "d1", "1", v.getDeviceVersionId(), 2)).ok);
        // The stub reports 50 percent progress for this version id.
        assertEquals(50, call((Result<DeviceUpdateModel> c) -> biz.getUpgradeProgress(c, "d1", v.getDeviceVersionId(), 3)).data.getProgress());
        assertTrue(call((Result<String> c) -> biz.confirmSucUpgrade(c, "d1", v.getDeviceVersionId(), 4)).ok);
    }
}
