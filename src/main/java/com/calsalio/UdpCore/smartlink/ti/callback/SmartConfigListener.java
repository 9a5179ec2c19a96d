/*
 * Reports the outcome of a smart config run as one of three events, together with an exception
 * value.
 */
package com.calsalio.UdpCore.smartlink.ti.callback;

public interface SmartConfigListener {
	public enum SmtCfgEvent {
		FTC_SUCCESS,
		FTC_ERROR,
		FTC_TIMEOUT
	}
	/**
	 * Smart config 响应事件
	 */
	public void onSmartConfigEvent(SmtCfgEvent event, Exception result);
}
