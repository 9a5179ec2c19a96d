package com.calsalio.clife.model.device;

import java.io.Serializable;

/**
 * 设备信息
 */
public class DeviceInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
