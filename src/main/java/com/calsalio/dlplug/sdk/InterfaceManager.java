/*
 * Process-wide static holders for one DeviceInterface and one BluetoothDeviceInterface: each
 * setter replaces the stored reference, and the matching getter returns it. A getter returns null
 * until its setter has run, and a later set overwrites the earlier reference for every caller.
 */
package com.calsalio.dlplug.sdk;

import com.calsalio.dlplug.sdk.inter.BluetoothDeviceInterface;
import com.calsalio.dlplug.sdk.inter.DeviceInterface;

public class InterfaceManager {
    private static BluetoothDeviceInterface bluetoothDeviceInterface;
    private static DeviceInterface<?, ?> deviceInterface;

    public static DeviceInterface<?, ?> getDeviceInterface() {
        return deviceInterface;
    }

    public static void setDeviceInterface(DeviceInterface<?, ?> deviceInterface) {
        InterfaceManager.deviceInterface = deviceInterface;
    }

    public static BluetoothDeviceInterface getBluetoothDeviceInterface() {
        return bluetoothDeviceInterface;
    }

    public static void setBluetoothDeviceInterface(BluetoothDeviceInterface bluetoothDeviceInterface) {
        InterfaceManager.bluetoothDeviceInterface = bluetoothDeviceInterface;
    }
}
