/*
 * Checks that after logout CLifeDeviceManager's list starts with the entry of id -1. It then binds
 * a device and requests the device list, checking that the list now starts with the bound device
 * and that a registered refresh listener was notified exactly once.
 */
package com.calsalio.clife.manager;

import static org.junit.Assert.assertEquals;

import com.calsalio.CloudTestBase;
import com.calsalio.dlplug.sdk.model.DeviceModel;
import com.calsalio.dynamicload.ClifePluginTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class CLifeDeviceManagerTest extends CloudTestBase {

    @Test
    public void keepsBoundListAndTellsListeners() {
        CLifeDeviceManager manager = CLifeDeviceManager.getInstance(RuntimeEnvironment.getApplication());
        manager.handleLogout();
        assertEquals("-1", manager.getDevicesList().get(0).getDeviceId());   // 体验设备

        DeviceModel device = ClifePluginTest.bindDevice();
        List<List<DeviceModel>> told = new ArrayList<>();
        // The method reference stores each list it is handed, so told.size() counts notifications.
        CLifeDeviceManager.DeviceInfoChangeListener listener = told::add;
        manager.registerDeviceFreshListener(listener);
        Result<List<DeviceModel>> r = new Result<>();
        manager.requestMyDevices(r);
        r.await();
        // Unregistered before the assertions so later refreshes cannot add to told.
        manager.unRegisterDeviceFreshListener(listener);
        assertEquals(1, told.size());
        assertEquals(device.getDeviceId(), manager.getDevicesList().get(0).getDeviceId());
    }
}
