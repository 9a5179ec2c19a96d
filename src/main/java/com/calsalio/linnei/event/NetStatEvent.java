/*
 * Network-status notification that holds a key message. The three-argument constructor also sets
 * the device and channel ids it concerns; the one-argument form leaves both ids null.
 */
package com.calsalio.linnei.event;

public class NetStatEvent {
    private String msg;
    private String deviceId;
    private String channelId;

    public NetStatEvent(String msg, String deviceId, String channelId) {
        this.msg = msg;
        this.deviceId = deviceId;
        this.channelId = channelId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getChannelId() {
        return channelId;
    }

    public NetStatEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
