/*
 * Read-only maintenance-reminder message. The getters expose an int id and type, the text, and a
 * push time stored as a long; with no setters, the values arrive only reflectively.
 */
package com.calsalio.clife.model.device.msg;

import java.io.Serializable;

/**
 * 设备保养提醒消息
 */
public class DeviceRepairModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private int msgId;

    private int msgType;

    private String msgContent;

    private long pushTime;

    public int getMsgId() {
        return msgId;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public long getPushTime() {
        return pushTime;
    }
}
