package com.calsalio.clife.model.device;

import java.io.Serializable;

/**
 * 设备类型
 */
public class DeviceType implements Serializable {
    private static final long serialVersionUID = 1L;
}
