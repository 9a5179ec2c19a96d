/*
 * Marker event with no data; it does not extend BaseEvent.
 */
package com.calsalio.clife.business.event;

public class NoAccessTokenEvent {

}
