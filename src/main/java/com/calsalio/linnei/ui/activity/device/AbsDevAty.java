/*
 * Base activity for device screens: onCreate gets the DeviceManager for the context and caches its
 * device model and run model in protected fields. Subclasses can therefore use these fields only
 * after their call to super.onCreate.
 */
package com.calsalio.linnei.ui.activity.device;

import android.os.Bundle;

import com.calsalio.dlplug.sdk.model.DeviceModel;
import com.calsalio.linnei.base.BaseActivity;
import com.calsalio.linnei.device.DeviceRunModel;
import com.calsalio.linnei.manager.DeviceManager;

public class AbsDevAty extends BaseActivity {
    protected DeviceModel mDeviceModel;
    protected DeviceRunModel mDeviceRunModel;
    protected DeviceManager mDeviceManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDeviceManager = DeviceManager.getInstance(mContext);
        mDeviceModel = mDeviceManager.getDeviceModel();
        mDeviceRunModel = mDeviceManager.getDeviceRunModel();
    }
}
