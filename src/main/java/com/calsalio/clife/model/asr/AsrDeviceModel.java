/*
 * Read-only voice-control result pairing a numeric device id with an action string; deviceId
 * defaults to 0.
 */
package com.calsalio.clife.model.asr;

import java.io.Serializable;

/**
 * 语音控制设备
 */
public class AsrDeviceModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private long deviceId;

    private String action;

    public long getDeviceId() {
        return deviceId;
    }

    public String getAction() {
        return action;
    }
}
