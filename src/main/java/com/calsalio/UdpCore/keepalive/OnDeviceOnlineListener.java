/*
 * Subclasses supply a MAC that ServiceManager matches ignoring colons and case. They receive
 * onLine when that device appears or expires.
 */
package com.calsalio.UdpCore.keepalive;

/**
 * 设备局域网在线监听, 按MAC地址向 ServiceManager 注册
 */
public abstract class OnDeviceOnlineListener {
    protected String mMacAddr;

    public OnDeviceOnlineListener(String macAddr) {
        this.mMacAddr = macAddr;
    }

    public String getMacAddr() {
        return mMacAddr;
    }

    public abstract void onLine(boolean isOnline, String macAddr);
}
