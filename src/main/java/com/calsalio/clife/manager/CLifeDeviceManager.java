/*
 * Keeps a process-wide list of device models that starts with one placeholder entry and is
 * replaced by the bound devices fetched from the server. getInstance creates the single instance
 * on its first call, and that constructor seeds the placeholder. requestMyDevices overwrites the
 * list on success, or falls back to the placeholder when the server returns nothing, then notifies
 * every registered listener before it forwards the result to the caller. handleLogout restores the
 * placeholder without notifying listeners, and getDevicesList hands out the live list itself.
 */
package com.calsalio.clife.manager;

import android.content.Context;

import com.calsalio.clife.business.biz.device.DeviceBindBiz;
import com.calsalio.common.callback.ICallback;
import com.calsalio.dlplug.sdk.model.DeviceModel;

import java.util.LinkedList;
import java.util.List;

public class CLifeDeviceManager {

    private static CLifeDeviceManager mCLifeDeviceManager;
    private Context mContext;
    /**
     * The same list object goes to callers and listeners, so it is cleared and refilled in place
     * and never reassigned.
     */
    private List<DeviceModel> mDeviceList = new LinkedList<>();
    private List<DeviceInfoChangeListener> mDeviceInfoChangeListenerList = new LinkedList();

    public List<DeviceModel> getDevicesList() {
        return mDeviceList;
    }

    public interface DeviceInfoChangeListener {
        void deviceInfoChange(List<DeviceModel> deviceModelList);
    }

    private CLifeDeviceManager(Context context) {
        mContext = context.getApplicationContext();
        initExperienceDevices();
    }

    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static CLifeDeviceManager getInstance(Context context) {
        if (mCLifeDeviceManager == null) {
            mCLifeDeviceManager = new CLifeDeviceManager(context);
        }
        return mCLifeDeviceManager;
    }

    /**
     * 初始化体验设备
     */
    private void initExperienceDevices() {
        mDeviceList.clear();
        generateDevices();
    }

    public void handleLogout() {
        initExperienceDevices();
    }

    private void generateDevices() {
        // The loop body runs once, so the list holds exactly one placeholder with id "-1" and
        // online status "1".
        for (int i = 0; i < 1; i++) {
            DeviceModel deviceModel = new DeviceModel();
            deviceModel.setDeviceId("-1");
            deviceModel.setDeviceName("体验设备");
            deviceModel.setOnlineStatus("1");
            mDeviceList.add(deviceModel);
        }
    }

    public void requestMyDevices(final ICallback resultCallback) {
        DeviceBindBiz deviceBindBiz = new DeviceBindBiz();
        deviceBindBiz.getBind(new ICallback<List<DeviceModel>>() {
            @Override
            public void onSuccess(List<DeviceModel> deviceList, int id) {
                // A null or empty result does not keep the previous devices; it resets to the
                // placeholder. Listeners are notified in both branches, and the caller still
                // receives the raw server list, which may be null.
                if (deviceList != null && deviceList.size() > 0) {
                    mDeviceList.clear();
                    mDeviceList.addAll(deviceList);
                    handleRefreshSuccess();
                } else {
                    initExperienceDevices();
                    handleRefreshSuccess();
                }
                if (resultCallback != null) {
                    resultCallback.onSuccess(deviceList, id);
                }
            }

            @Override
            public void onFailure(int code, String msg, int id) {
                if (resultCallback != null) {
                    resultCallback.onFailure(code, msg, id);
                }
            }
        }, null, null, null, -1);
    }

    public void registerDeviceFreshListener(DeviceInfoChangeListener deviceInfoChangeListener) {
        // Registering the same listener twice is ignored, so each listener is notified once per
        // refresh.
        if (!mDeviceInfoChangeListenerList.contains(deviceInfoChangeListener)) {
            mDeviceInfoChangeListenerList.add(deviceInfoChangeListener);
        }
    }

    public void unRegisterDeviceFreshListener(DeviceInfoChangeListener deviceInfoChangeListener) {
        if (mDeviceInfoChangeListenerList.contains(deviceInfoChangeListener)) {
            mDeviceInfoChangeListenerList.remove(deviceInfoChangeListener);
        }
    }

    /**
     * Listeners receive the shared list itself, so a later clear or refill is visible through any
     * reference they keep.
     */
    private void handleRefreshSuccess() {
        for (DeviceInfoChangeListener deviceInfoChangeListener : mDeviceInfoChangeListenerList) {
            deviceInfoChangeListener.deviceInfoChange(mDeviceList);
        }
    }
}
