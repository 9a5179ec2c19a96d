/*
 * Adds unbind and uploadDeviceData to BaseInterface, each given the DLPluginInterface plugin, with
 * the upload also taking an InputStream of data.
 */
package com.calsalio.dlplug.sdk.inter;

import com.calsalio.dynamicload.DLPluginInterface;

import java.io.InputStream;

public interface BluetoothDeviceInterface<T, R> extends BaseInterface {
    public static final int UNBIND = -10001;
    public static final int UPLOAD_DEVICE_DATA = -10000;

    void unbind(DLPluginInterface<T, R> plugin);

    void uploadDeviceData(DLPluginInterface<T, R> plugin, InputStream data);
}
