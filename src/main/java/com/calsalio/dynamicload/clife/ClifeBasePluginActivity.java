/*
 * Base activity for device plugins with a configuration model of type T and a run-data model of
 * type R, which only use a device interface when launched as an external plugin (mFrom ==
 * FROM_EXTERNAL). onCreate obtains that interface from InterfaceManager, init hands it this
 * activity plus the model types and callback, onResume and onPause start and stop its data
 * updates, and onDestroy releases it through disinit. Device callbacks update mConfigModel and
 * mRunModel and are relayed to the optional loop, upgrade and submit listeners set through the
 * public setters. Configuration submits go through a Handler with a two-second delay, so only the
 * last request in a burst reaches the device.
 */
package com.calsalio.dynamicload.clife;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.calsalio.common.utils.ToastUtils;
import com.calsalio.dlplug.sdk.InterfaceManager;
import com.calsalio.dlplug.sdk.inter.DeviceInterface;
import com.calsalio.dlplug.sdk.inter.UdpModelCallback;
import com.calsalio.dlplug.sdk.model.DeviceModel;
import com.calsalio.dynamicload.DLBasePluginActivity;
import com.calsalio.dynamicload.DLPluginInterface;
import com.calsalio.dynamicload.clife.interfaces.ApkUpgradeInterface;
import com.calsalio.dynamicload.clife.interfaces.LoopUpdateInterface;
import com.calsalio.dynamicload.clife.interfaces.SubmitInterface;

import java.lang.reflect.Type;

public abstract class ClifeBasePluginActivity<T, R> extends
        DLBasePluginActivity<T, R> implements DLPluginInterface<T, R> {

    protected DeviceInterface<T, R> device;

    /**
     * Set through setLooperFlag; together with a non-null loopUpdateInterface it decides whether
     * onResume starts and onPause stops device data updates.
     */
    private boolean mLooperFlag;
    /**
     * Restored in onCreate from the saved-instance Bundle key "deviceModel" when that key is
     * present; this class does not write it anywhere else.
     */
    protected DeviceModel deviceModel;
    /**
     * Latest configuration: replaced by a non-null configData in onDBUpdate, refreshed from the
     * device in onErrorResponse, and captured as the payload when submitConfig is called.
     */
    protected T mConfigModel;
    /**
     * Latest run data, replaced only by a non-null runData in onDBUpdate.
     */
    protected R mRunModel;
    protected LoopUpdateInterface loopUpdateInterface;
    protected ApkUpgradeInterface apkUpgradeInterface;
    protected SubmitInterface submitInterface;


    @SuppressLint("HandlerLeak")
    protected Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 8888 is the message code submitConfig posts; obj holds the configuration
                // captured at that call and arg1 holds its what code.
                case 8888:

                    // When no device was obtained, the pending submit is dropped without any
                    // callback.
                    if (device != null)
                        device.submit((T) msg.obj, msg.arg1);
                    break;

            }
        }

    };

    public void setLoopUpdateInterface(
            LoopUpdateInterface loopUpdateInterface) {
        this.loopUpdateInterface = loopUpdateInterface;
    }

    public void setLooperFlag(boolean looperFlag) {
        mLooperFlag = looperFlag;
    }

    public void setApkUpgradeInterface(ApkUpgradeInterface apkUpgradeInterface) {
        this.apkUpgradeInterface = apkUpgradeInterface;
    }

    public void setSubmitInterface(SubmitInterface submitInterface) {
        this.submitInterface = submitInterface;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The containsKey check leaves deviceModel unchanged when the saved state lacks the key;
        // restoring happens before super.onCreate runs.
        if (savedInstanceState != null) {

            if (savedInstanceState.containsKey("deviceModel")) {
                deviceModel = (DeviceModel) savedInstanceState
                        .getSerializable("deviceModel");
            }
        }
        super.onCreate(savedInstanceState);

        // device is assigned only for external launches, so in any other mode the device null
        // checks below skip every device call.
        if (mFrom == FROM_EXTERNAL) {
            device = (DeviceInterface<T, R>) InterfaceManager.getDeviceInterface();
        }
    }


    @Override
    public void onDestroy() {

        // The device is released before the base class finishes its own teardown.
        if (mFrom == FROM_EXTERNAL) {

            if (device != null) {
                device.disinit();

            }

        }
        super.onDestroy();
    }

    /**
     * Does nothing unless the launch is external and onCreate obtained a device, so it has an
     * effect only when called after onCreate.
     */
    public final void init(Type confType, Type runType, Class<T> conf,
                           Class<R> run, UdpModelCallback callback) {

        if (mFrom == FROM_EXTERNAL && device != null) {

            device.init(this, this, confType, runType, conf, run, callback);

        }
    }

    @Override
    public void onResume() {
        if (mFrom == FROM_EXTERNAL) {

            // Updates start only when a loop listener is set and the looper flag is on, the same
            // condition onPause uses to stop them, so keep both unchanged between resume and pause
            // for start and stop to pair up.
            if (loopUpdateInterface != null && mLooperFlag) {
                if (device != null) {

                    device.startDataUpdate();
                }
            }

        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (mFrom == FROM_EXTERNAL) {

            if (device != null) {

                if (loopUpdateInterface != null && mLooperFlag)
                    device.stopDataUpdate();

            }
        }
        super.onPause();
    }

    @Override
    public final void onSuccessResponse(T configData, int what) {


    }

    @Override
    public final void onErrorResponse(int errorcode, String msg, int what) {

        // The handling is posted to the UI thread because it may show a toast and reach views
        // through the submit listener.
        this.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                // Only this one error code shows its message as a short toast; other codes show
                // nothing here.
                if (errorcode == 100022006) {
                    ToastUtils.showShort(that, msg);
                }

                if (mFrom == FROM_EXTERNAL && device != null) {

                    // The listener is notified only when a configuration was already held; it is
                    // replaced by the device's current configuration when that is non-null, so a
                    // held config A with device data null keeps A and still notifies.
                    if (mConfigModel != null) {
                        mConfigModel = device.getDeviceConfData() == null ? mConfigModel
                                : device.getDeviceConfData();
                        if (mConfigModel != null) {
                            if (submitInterface != null) {
                                submitInterface.ErrorCallinitView(msg);
                            }
                        }
                    }
                }

            }
        });
    }

    @Override
    public final void onApkForceUpgrade(int what) {
        if (apkUpgradeInterface != null) {
            apkUpgradeInterface.ApkForceUpgradeInitView(what);
        }
    }

    @Override
    public final void onDBUpdate(T configData, R runData) {
        if (mFrom == FROM_EXTERNAL) {
            // When both arguments are non-null, flag ends as RUN_DATA_TYPE because the run check
            // comes second; when both are null it stays 0 and the listener is still called with 0.
            int flag = 0;
            if (configData != null) {
                flag = LoopUpdateInterface.CONF_DATA_TYPE;
                mConfigModel = configData;
            }
            if (runData != null) {
                flag = LoopUpdateInterface.RUN_DATA_TYPE;
                mRunModel = runData;
            }
            if (loopUpdateInterface != null) {
                loopUpdateInterface.DBCallinitView(flag);
            }
        }

    }

    /**
     * Each call cancels any pending 8888 message and schedules a new one 2000 ms later, so three
     * calls within two seconds send only the last; mConfigModel is captured in msg.obj now, so
     * later field changes do not alter that submit. Scheduling needs a SubmitInterface to be set.
     */
    protected final void submitConfig(int what) {

        if (mFrom == FROM_EXTERNAL) {
            if (submitInterface != null) {
                Message msg = Message.obtain();
                msg.what = 8888;
                msg.arg1 = what;
                msg.obj = mConfigModel;
                handler.removeMessages(8888);
                handler.sendMessageDelayed(msg, 2000);
            }
        }

    }

}
