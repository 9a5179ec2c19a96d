/*
 * Base Activity for device plugin screens that owns one DeviceImpl, built in onCreate from the
 * "deviceModel" intent extra. Subclasses must call init with their config and run types before any
 * data can flow. After that the device reports back through the DLPluginInterface methods here:
 * onDBUpdate caches the latest models and tells the loop view which kind changed, and
 * onErrorResponse restores the stored config. Polling runs between onResume and onPause only when
 * a loop view is set and the looper flag is on, and submitConfig delays each submit by two seconds
 * so that rapid edits send one request.
 */
package com.calsalio.clife.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.calsalio.clife.network.plug.DeviceImpl;
import com.calsalio.common.callback.ICallback;
import com.calsalio.dlplug.sdk.inter.DeviceInterface;
import com.calsalio.dlplug.sdk.inter.UdpModelCallback;
import com.calsalio.dlplug.sdk.model.DeviceModel;
import com.calsalio.dynamicload.DLPluginInterface;
import com.calsalio.dynamicload.clife.interfaces.ApkUpgradeInterface;
import com.calsalio.dynamicload.clife.interfaces.LoopUpdateInterface;
import com.calsalio.dynamicload.clife.interfaces.SubmitInterface;

import java.lang.reflect.Type;

/**
 * des:设备sdk插件基础Activity
 */

public abstract class ClifeBaseActivity<T, R> extends Activity implements DLPluginInterface<T, R> {

    /**
     * Must be on, together with a loop view, before onResume for polling to start.
     */
    private boolean mLooperFlag;
    protected LoopUpdateInterface loopUpdateInterface;
    protected ApkUpgradeInterface apkUpgradeInterface;
    protected SubmitInterface submitInterface;
    protected T mConfigModel;
    protected R mRunModel;
    protected DeviceInterface<T, R> device;
    protected DeviceModel deviceModel;

    public void setLoopUpdateInterface(LoopUpdateInterface loopUpdateInterface) {
        this.loopUpdateInterface = loopUpdateInterface;
    }

    public void setLooperFlag(boolean flag) {
        this.mLooperFlag = flag;
    }

    public void setApkUpgradeInterface(ApkUpgradeInterface apkUpgradeInterface) {
        this.apkUpgradeInterface = apkUpgradeInterface;
    }

    public void setSubmitInterface(SubmitInterface submitInterface) {
        this.submitInterface = submitInterface;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The launching intent must carry a DeviceModel under "deviceModel".
        deviceModel = (DeviceModel) getIntent().getSerializableExtra("deviceModel");
        device = new DeviceImpl(deviceModel);
    }

    @Override
    public void onDestroy() {
        // Undoes the observer and listener registrations made by init.
        device.disinit();
        super.onDestroy();
    }

    public void init(Type confType, Type runType, Class<T> conf, Class<R> run, UdpModelCallback udpModelCallback) {
        if (device != null)
            device.init(this, this, confType, runType, conf, run, udpModelCallback);
    }

    @Override
    public void onResume() {
        if (loopUpdateInterface != null && mLooperFlag && device != null) {
            device.startDataUpdate();
            // checkUpdate receives an empty callback here, so its result is not acted on.
            device.checkUpdate(new ICallback<T>() {
                @Override
                public void onSuccess(T t, int id) {

                }

                @Override
                public void onFailure(int code, String msg, int id) {

                }
            }, this);
        }
        super.onResume();
    }


    @Override
    public void onPause() {
        if (device != null && loopUpdateInterface != null && mLooperFlag) {
            device.stopDataUpdate();
        }
        super.onPause();
    }

    @Override
    public void onDBUpdate(T model, R runModel) {
        // When both models are non-null, the run type wins because it is assigned last; when both
        // are null, 0 is passed to the view.
        int load_flag = 0;
        if (model != null) {
            mConfigModel = model;
            load_flag = LoopUpdateInterface.CONF_DATA_TYPE;
        }
        if (runModel != null) {
            mRunModel = runModel;
            load_flag = LoopUpdateInterface.RUN_DATA_TYPE;
        }
        if (loopUpdateInterface != null)
            loopUpdateInterface.DBCallinitView(load_flag);
    }

    /*提交配置,延时处理*/
    protected void submitConfig(int optId) {
        if (submitInterface != null) {
            Message msg = Message.obtain();
            msg.what = 8888;
            msg.arg1 = optId;
            // Replaces any queued submit, so calls at 0 s and 1.5 s produce one submit at 3.5 s
            // carrying the second optId.
            if (handler.hasMessages(8888)) {
                handler.removeMessages(8888);
            }
            handler.sendMessageDelayed(msg, 2 * 1000);
        }
    }

    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 8888:
                    // Submits mConfigModel as it is when the message fires, not as it was when
                    // submitConfig ran.
                    if (device != null)
                        device.submit(mConfigModel, msg.arg1);
                    break;
            }
        }
    };
    /**
     * 指令操作的错误回调
     *
     * @param errCode
     */
    @Override
    public void onErrorResponse(int errCode, String errMsg, int optId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (device != null && mConfigModel != null) {
                    // Refills the config from the local store, which drops unsent edits; it keeps
                    // the current model when nothing is stored, and nothing happens unless a
                    // config was already loaded.
                    mConfigModel = device.getDeviceConfData() == null ? mConfigModel : device.getDeviceConfData();
                    if (mConfigModel != null && submitInterface != null)
                        submitInterface.ErrorCallinitView(errMsg);
                }
            }
        });
    }
}
