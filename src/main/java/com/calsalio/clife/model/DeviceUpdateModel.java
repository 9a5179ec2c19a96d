package com.calsalio.clife.model;

import java.io.Serializable;

/**
 * 设备固件升级进度
 */
public class DeviceUpdateModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
