/*
 * Keeps the app's device state in one shared instance and turns each cloud call into EventBus
 * posts that screens listen for. requestMyDevice loads and filters the bound-device list and picks
 * the current device. getData then polls config and run data for that device every five seconds on
 * a Timer until stopGetData cancels it. The binding, auth-user, delete and repair-message calls
 * report back only through DeviceEvent keys, and their results are kept in list fields that the
 * getters expose. A current device must exist before polling, because both poll requests read its
 * id.
 */
package com.calsalio.linnei.manager;

import android.content.Context;

import com.calsalio.clife.business.biz.device.DeviceBindBiz;
import com.calsalio.clife.business.biz.device.DeviceBiz;
import com.calsalio.clife.model.device.msg.DeviceRepairModel;
import com.calsalio.common.callback.ICallback;
import com.calsalio.common.utils.LogUtils;
import com.calsalio.comres.view.dialog.PromptUtil;
import com.calsalio.dlplug.sdk.model.DeviceModel;
import com.calsalio.dlplug.sdk.model.DeviceUserModel;
import com.calsalio.linnei.device.DeviceConfigModel;
import com.calsalio.linnei.device.DeviceRunModel;
import com.calsalio.linnei.device.SpecDeviceApi;
import com.calsalio.linnei.event.DeviceEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 用EventBus 发送，通过Manage 发出network请求，通知UI更新
 */
public class DeviceManager {
    private static DeviceManager mDeviceManager;
    /**
     * Filtered bound devices; each successful requestMyDevice replaces this with the callback's
     * list.
     */
    private List<DeviceModel> mDeviceList = new LinkedList<>();
    /**
     * Current device. Every poll request and the selection step in requestMyDevice read its id.
     */
    private DeviceModel mDeviceModel;
    private DeviceRunModel mDeviceRunModel;
    private DeviceConfigModel mDeviceConfigModel = new DeviceConfigModel();
    /**
     * Static polling timer. stopGetData cancels it and getData replaces it with a new one.
     */
    private static Timer mTimer;
    private SpecDeviceApi mSpecDeviceApi = new SpecDeviceApi();
    private List<DeviceUserModel> mDeviceAuthUserList = new ArrayList<>();
    /**
     * Context from the first getInstance call, used for failure toasts.
     */
    private Context mContext;
    private List<DeviceRepairModel> mDeviceRepairModels=new LinkedList<>();

    private DeviceManager() {

    }

    /**
     * Double-checked lazy creation. The context is stored only when the instance is first built,
     * so contexts passed on later calls are ignored.
     */
    public static DeviceManager getInstance(Context context) {
        if (mDeviceManager == null) {
            synchronized (DeviceManager.class) {
                if (mDeviceManager == null) {
                    mDeviceManager = new DeviceManager();
                    mDeviceManager.mContext = context;
                }
            }
        }
        return mDeviceManager;
    }

    public DeviceRunModel getDeviceRunModel() {
        return mDeviceRunModel;
    }

    public DeviceConfigModel getDeviceConfigModel() {
        return mDeviceConfigModel;
    }

    /**
     * Fetches config for the current device and stores it without notifying anyone. Unlike run
     * data, success posts no event, and failure is only logged.
     */
    public void getConfigData() {
        new SpecDeviceApi().getConfigData(new ICallback<DeviceConfigModel>() {
            @Override
            public void onSuccess(DeviceConfigModel deviceConfigModel, int id) {
                mDeviceConfigModel = deviceConfigModel;
            }

            @Override
            public void onFailure(int code, String msg, int id) {
                LogUtils.e("getConfigModelFail", msg);
            }
        }, mDeviceModel.getDeviceId(), -1);
    }

    /**
     * Fetches run data for the current device; success stores it and posts getRunDataSuccess with
     * the model. On failure, one specific code posts please re login with that code, and a fixed
     * offline message text posts device offline. Any other failure posts nothing.
     */
    public void getRunData() {
        new SpecDeviceApi().getRunData(new ICallback<DeviceRunModel>() {
            @Override
            public void onSuccess(DeviceRunModel deviceRunModel, int id) {
                mDeviceRunModel = deviceRunModel;
                EventBus.getDefault().post(new DeviceEvent("getRunDataSuccess", deviceRunModel));
            }

            @Override
            public void onFailure(int code, String msg, int id) {
                if (code == 100021006) {
                    EventBus.getDefault().post(new DeviceEvent("please re login", code));
                }
                if ("设备不在线".equals(msg)) {
                    EventBus.getDefault().post(new DeviceEvent("device offline"));
                }
            }
        }, mDeviceModel.getDeviceId(), -1);
    }

    /**
     * Loads the user's bound devices and, on success, posts requestDeviceListSuccess. It then
     * either picks a current device and posts init default device, or, for an empty list, stops
     * polling, clears the current device and posts no device.
     */
    public void requestMyDevice() {
        new DeviceBindBiz().getBind(new ICallback<List<DeviceModel>>() {
            @Override
            public void onSuccess(List<DeviceModel> deviceModels, int id) {
                LogUtils.e("成功获取设备列表");
                // The list is walked from the end so that remove(j) only shifts entries already
                // checked. Devices whose subtype name lacks the fixed marker text are dropped.
                mDeviceList.clear();
                //添加之前先过滤设备列表
                for (int j = deviceModels.size() - 1; j >= 0; j--) {
                    DeviceModel deviceModel = deviceModels.get(j);
                    if (!deviceModel.getDeviceSubtypeName().contains("林内")) {
                        deviceModels.remove(j);
                    }
                }
                mDeviceList.addAll(deviceModels);
                LogUtils.e("成功过滤设备列表:", mDeviceList.toString());
                // From here the field refers to the callback's filtered list itself.
                mDeviceList = deviceModels;
                //管理类通过EventBus发送事件
                EventBus.getDefault().post(new DeviceEvent("requestDeviceListSuccess"));
                if (mDeviceList.size() > 0) {
                    //当前设备仍在列表中则保持，否则取第一台
                    String currentId = mDeviceModel == null ? null : mDeviceModel.getDeviceId();
                    // Example: with current id B, list [A, B] keeps B and list [A, C] selects A.
                    // With no current device, currentId is null, equals never matches, and A is
                    // chosen.
                    mDeviceModel = mDeviceList.get(0);
                    for (DeviceModel deviceModel : mDeviceList) {
                        if (deviceModel.getDeviceId().equals(currentId)) mDeviceModel = deviceModel;
                    }
                    EventBus.getDefault().post(new DeviceEvent("init default device"));
                } else {
                    stopGetData();
                    mDeviceModel = null;
                    EventBus.getDefault().post(new DeviceEvent("no device"));
                }
            }

            @Override
            public void onFailure(int code, String msg, int id) {
                // This code posts please re login without a code, ahead of the general failure
                // event that does carry the code.
                if (code == 100021006) {
                    EventBus.getDefault().post(new DeviceEvent("please re login"));
                }
                EventBus.getDefault().post(new DeviceEvent("requestDeviceListFailed", code));
            }
        }, null, null, null, -1);
    }

    /**
     * Starts polling only when a current device exists, and stops any running timer first, so
     * calling it again replaces the poll loop rather than adding one. The first tick fires at once
     * and then every 5000 ms, each issuing a config request and a run-data request on the timer
     * thread.
     */
    public void getData() {
        if (mDeviceModel == null) {
            LogUtils.e("无设备，终止后续");
            return;
        }
        stopGetData();
        LogUtils.e("开始计时器");
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mSpecDeviceApi != null) {
                    getConfigData();
                    getRunData();
                }
            }
        }, 0, 5000);
    }


    /**
     * Cancels and purges the timer but keeps the field. A cancelled Timer cannot be rescheduled,
     * so getData always creates a new one.
     */
    public void stopGetData() {
        LogUtils.i("停止计时器");
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
        }
    }

    public List<DeviceModel> getDeviceList() {
        return mDeviceList;
    }

    /**
     * Switches the current device and restarts polling for it. The model must be non-null because
     * its MAC address is logged first.
     */
    public void setDeviceModel(DeviceModel deviceModel) {
        mDeviceModel = deviceModel;
        LogUtils.e("设备已更改为", deviceModel.getMacAddress());
        stopGetData();
        getData();
        EventBus.getDefault().post(new DeviceEvent("setDeviceModelSuccess"));
    }

    public DeviceModel getDeviceModel() {
        return mDeviceModel;
    }

    /**
     * Sends the model's id and name as an update; success echoes the same model back in
     * setDeviceInfoSuccess.
     */
    public void setDeviceInfo(final DeviceModel model) {
        new DeviceBindBiz().update(new ICallback<String>() {
            @Override
            public void onSuccess(String s, int id) {
                EventBus.getDefault().post(new DeviceEvent("setDeviceInfoSuccess", model));
            }

            @Override
            public void onFailure(int code, String msg, int id) {
                EventBus.getDefault().post(new DeviceEvent("setDeviceInfoFailed"));
            }
        }, model.getDeviceId(), model.getDeviceName(), null, -1);
    }

    /**
     * Unbinds on the server and stops polling on success. The device list and current device stay
     * as they are until the list is requested again.
     */
    public void unBindDevice(final DeviceModel model) {
        new DeviceBindBiz().unbind(new ICallback<String>() {
            @Override
            public void onSuccess(String s, int id) {
                stopGetData();
                EventBus.getDefault().post(new DeviceEvent("unbindDeviceSuccess"));
            }

            @Override
            public void onFailure(int code, String msg, int id) {
                EventBus.getDefault().post(new DeviceEvent("unbindDeviceFailed"));
            }
        }, model.getDeviceId(), -1);
    }

    public List<DeviceUserModel> getDeviceAuthUserList() {
        return mDeviceAuthUserList;
    }

    /**
     * Replaces the cached auth-user list in place, so a list obtained from getDeviceAuthUserList
     * sees the new contents. It then posts getDeviceAuthUserSuccess with no payload.
     */
    public void requestDeviceAuthUserList(DeviceModel model) {
        new DeviceBiz().getDeviceAuthUser(new ICallback<List<DeviceUserModel>>() {
            @Override
            public void onSuccess(List<DeviceUserModel> deviceUserModels, int id) {
                mDeviceAuthUserList.clear();
                mDeviceAuthUserList.addAll(deviceUserModels);
                EventBus.getDefault().post(new DeviceEvent("getDeviceAuthUserSuccess"));
            }

            @Override
            public void onFailure(int code, String msg, int id) {
                EventBus.getDefault().post(new DeviceEvent("getDeviceAuthUserFailed"));
            }
        }, model.getDeviceId(), -1);
    }

    /**
     * Removes the given user from the device; success posts that user model so listeners can drop
     * it.
     */
    public void deleteDevice(String deviceId, final DeviceUserModel userModel) {
        new DeviceBiz().del(new ICallback<String>() {
            @Override
            public void onSuccess(String s, int id) {
                EventBus.getDefault().post(new DeviceEvent("deviceDeleteSuccess", userModel));
            }

            @Override
            public void onFailure(int code, String msg, int id) {
                EventBus.getDefault().post(new DeviceEvent("deviceDeleteFailed"));
            }
        }, deviceId, userModel.getUserId(), -1);
    }

    /**
     * Refreshes the repair-message list in place and posts getPushRepairMsgSuccess. On failure it
     * shows the server message as a toast using the stored context instead of posting an event.
     */
    public void pushRepairMsg(String deviceId, String msgType) {
        new DeviceBiz().pushRepairMsg(new ICallback<List<DeviceRepairModel>>() {
            @Override
            public void onSuccess(List<DeviceRepairModel> deviceRepairModels, int id) {
                mDeviceRepairModels.clear();
                mDeviceRepairModels.addAll(deviceRepairModels);
                EventBus.getDefault().post(new DeviceEvent("getPushRepairMsgSuccess"));
            }

            @Override
            public void onFailure(int code, String msg, int id) {
                PromptUtil.showToast(mContext, msg);
            }
        }, deviceId, msgType, -1);
    }

    public List<DeviceRepairModel> getDeviceRepairModels(){
        return mDeviceRepairModels;
    }
}
