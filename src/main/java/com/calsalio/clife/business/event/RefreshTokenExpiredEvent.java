package com.calsalio.clife.business.event;

/**
 * refreshToken过期事件
 */
public class RefreshTokenExpiredEvent extends BaseEvent {
}
