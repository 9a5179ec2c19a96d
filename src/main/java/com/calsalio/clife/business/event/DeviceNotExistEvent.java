package com.calsalio.clife.business.event;

/**
 * 设备不存在事件
 */
public class DeviceNotExistEvent extends BaseEvent {

}
