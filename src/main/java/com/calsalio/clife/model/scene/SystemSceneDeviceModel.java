package com.calsalio.clife.model.scene;

import java.io.Serializable;

/**
 * 系统场景设备
 */
public class SystemSceneDeviceModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
