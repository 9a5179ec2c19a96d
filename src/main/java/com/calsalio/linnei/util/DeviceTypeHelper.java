/*
 * Holds the current device type id and gas type in static fields shared across the whole process;
 * both read null until their setters are called.
 */
package com.calsalio.linnei.util;

public class DeviceTypeHelper {

    private static String deviceTypeId ;
    private static String gasType;


    public static String getDeviceTypeId() {
        return deviceTypeId;
    }

    public static void setDeviceTypeId(String deviceTypeId) {
        DeviceTypeHelper.deviceTypeId = deviceTypeId;
    }

    public static String getGasType() {
        return gasType;
    }

    public static void setGasType(String gasType) {
        DeviceTypeHelper.gasType = gasType;
    }

}
