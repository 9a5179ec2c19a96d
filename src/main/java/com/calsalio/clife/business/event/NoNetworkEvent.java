package com.calsalio.clife.business.event;

/**
 * Description: 通知无网络
 */
public class NoNetworkEvent extends BaseEvent {
}
