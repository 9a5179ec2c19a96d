/*
 * Runs a minimal device screen built on ClifeBaseActivity against the cloud stub. The activity is
 * started with a bound device in its intent and shows config and run values as they arrive. It
 * then submits a changed config, and after a pause and resume it shows run data that changed in
 * the cloud meanwhile.
 */
package com.calsalio.clife.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.calsalio.CloudTestBase;
import com.calsalio.dlplug.sdk.model.DeviceModel;
import com.calsalio.dlplug.sdk.model.RetModel;
import com.calsalio.dynamicload.ClifePluginTest;
import com.calsalio.dynamicload.clife.interfaces.LoopUpdateInterface;
import com.calsalio.dynamicload.clife.interfaces.SubmitInterface;
import com.calsalio.linnei.device.DeviceConfigModel;
import com.calsalio.linnei.device.DeviceRunModel;
import com.google.gson.reflect.TypeToken;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** 非插件的设备界面：ClifeBaseActivity 由 intent 的 deviceModel 自建 DeviceImpl */
public class ClifeBaseActivityTest extends CloudTestBase {

    /**
     * Shows turnUpKey from the config model and hotWaterTemp from the run model in one TextView,
     * and records which update types arrive.
     */
    public static class HeaterActivity extends ClifeBaseActivity<DeviceConfigModel, DeviceRunModel>
            implements LoopUpdateInterface, SubmitInterface {
        TextView mText;
        /**
         * A copy-on-write set, so the test thread can read it while updates add types.
         */
        final java.util.Set<Integer> mTypes = new java.util.concurrent.CopyOnWriteArraySet<>();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(mText = new TextView(this));
            setLoopUpdateInterface(this);
            setSubmitInterface(this);
            setLooperFlag(true);
            // The anonymous TypeToken subclasses keep the generic RetModel types at runtime, which
            // a class literal cannot express.
            init(new TypeToken<RetModel<DeviceConfigModel>>() {}.getType(), new TypeToken<RetModel<DeviceRunModel>>() {}.getType(),
                    DeviceConfigModel.class, DeviceRunModel.class, null);
        }

        @Override
        public void DBCallinitView(int type) {
            mTypes.add(type);
            // A model that is still null shows as -, so the text reads 1/42 only once both kinds
            // of data have arrived.
            mText.setText((mConfigModel == null ? "-" : mConfigModel.getTurnUpKey()) + "/" + (mRunModel == null ? "-" : mRunModel.getHotWaterTemp()));
        }

        @Override
        public void ErrorCallinitView(String msg) {
        }

        @Override
        public void onSuccessResponse(DeviceConfigModel configData, int what) {
        }

        @Override
        public void onApkForceUpgrade(int what) {
        }
    }

    @Test
    public void showsCloudDataAndSubmitsConfig() {
        DeviceModel device = ClifePluginTest.bindDevice();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HeaterActivity.class).putExtra("deviceModel", device);
        ActivityController<HeaterActivity> c = Robolectric.buildActivity(HeaterActivity.class, intent).setup();
        HeaterActivity a = c.get();
        waitFor(() -> a.mText.getText().toString().equals("1/42"));
        // Two distinct type values show that config and run updates reach DBCallinitView
        // separately.
        assertEquals(2, a.mTypes.size());   // 配置与运行数据的更新分得清

        a.mConfigModel.setTurnUpKey("3");
        a.submitConfig(1);
        // Runs up to two seconds of queued main-looper work before polling the local copy of the
        // config.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        waitFor(() -> a.device.getDeviceConfData().getTurnUpKey().equals("3"));   // 提交成功后存入本地
        assertEquals("3", cloud.config(device.getDeviceId()).get("turnUpKey").getAsString());

        c.pause();
        cloud.setRun(device.getDeviceId(), "{\"hotWaterTemp\":\"48\"}");
        // Run data changed in the stub while paused appears after resume, and the submitted 3
        // remains as the config value.
        c.resume();
        waitFor(() -> a.mText.getText().toString().equals("3/48"));
        c.pause().stop().destroy();
    }
}
