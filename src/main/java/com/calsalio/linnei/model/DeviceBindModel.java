/*
 * Holds an icon int, a netWork string and a device name as a mutable value object, filled by the
 * constructor and changed or read through plain setters and getters.
 */
package com.calsalio.linnei.model;

public class DeviceBindModel {
    private int icon;
    private String netWork;
    private String deviceName;

    /**
     * Sets all three fields at once and does no null or range check on any of them.
     */
    public DeviceBindModel(int icon, String netWork, String deviceName) {
        this.icon = icon;
        this.netWork = netWork;
        this.deviceName = deviceName;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getNetWork() {
        return netWork;
    }

    public void setNetWork(String netWork) {
        this.netWork = netWork;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
