/*
 * Base fragment activity for Bluetooth device plugins with String configuration and run data. For
 * external launches, onCreate obtains a Bluetooth device interface from InterfaceManager and
 * stores it as a raw, non-generic type. Success and error responses are switched on their what
 * code on the UI thread and routed to four abstract hooks for upload and unbind outcomes. Any
 * other code, or any response in non-external mode, produces no action, and the payload, error
 * code and message never reach the hooks.
 */
package com.calsalio.dynamicload.clife;

import android.os.Bundle;

import com.calsalio.dlplug.sdk.InterfaceManager;
import com.calsalio.dlplug.sdk.inter.BluetoothDeviceInterface;
import com.calsalio.dlplug.sdk.model.DeviceModel;
import com.calsalio.dynamicload.DLBasePluginFragmentActivity;
import com.calsalio.dynamicload.DLPluginInterface;

public abstract class ClifeBluetoothBasePluginFragmentActivity extends
        DLBasePluginFragmentActivity<String, String> implements
        DLPluginInterface<String, String> {

    /**
     * Restored in onCreate from the saved-instance key "deviceModel"; a saved state lacking the
     * key leaves it null, and getDeviceModel returns it as is.
     */
    protected DeviceModel deviceModel;

    protected BluetoothDeviceInterface device;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        if (savedInstanceState != null) {
            deviceModel = (DeviceModel) savedInstanceState
                    .getSerializable("deviceModel");
        }
        super.onCreate(savedInstanceState);

        // Only external launches get a device; otherwise the field remains unassigned by this
        // class.
        if (mFrom == FROM_EXTERNAL) {
            device = InterfaceManager.getBluetoothDeviceInterface();

        }

    }


    @Override
    public void onSuccessResponse(final String configData, final int what) {
        // Dispatch runs on the UI thread so subclass hooks may touch views.
        this.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                if (mFrom == FROM_EXTERNAL) {
                    // Only UPLOAD_DEVICE_DATA and UNBIND trigger a hook; any other what value hits
                    // default and is ignored.
                    switch (what) {
                        case BluetoothDeviceInterface.UPLOAD_DEVICE_DATA:
                            updateSuccess();
                            break;
                        case BluetoothDeviceInterface.UNBIND:
                            unbindSuccess();
                            break;

                        default:
                            break;
                    }

                }

            }
        });

    }

    @Override
    public void onErrorResponse(final int errorcode, final String msg,
                                final int what) {
        this.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                if (mFrom == FROM_EXTERNAL) {
                    // Same routing as the success path but to the error hooks; errorcode and msg
                    // are not forwarded.
                    switch (what) {
                        case BluetoothDeviceInterface.UPLOAD_DEVICE_DATA:
                            updateError();
                            break;
                        case BluetoothDeviceInterface.UNBIND:
                            unbindError();
                            break;

                        default:
                            break;
                    }

                }

            }
        });

    }

    /**
     * 升级成功回调
     */
    public abstract void updateSuccess();

    /**
     * 升级错误回调
     */
    public abstract void updateError();

    /**
     * 解绑成功回调
     */
    public abstract void unbindSuccess();

    /**
     * 解绑错误回调
     */
    public abstract void unbindError();

    /**
     * Returns null when no saved state supplied a model and the field was not set elsewhere.
     */
    public DeviceModel getDeviceModel() {
        return deviceModel;
    }


}
