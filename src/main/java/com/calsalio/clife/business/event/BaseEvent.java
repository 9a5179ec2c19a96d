/*
 * Base event type carrying a message string that defaults to empty.
 */
package com.calsalio.clife.business.event;

public class BaseEvent {

	/**
	 * 事件描述
	 */
	public String message = "";
}
