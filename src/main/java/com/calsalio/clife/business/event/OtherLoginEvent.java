/*
 * Event carrying a single message string, set once at construction.
 */
package com.calsalio.clife.business.event;

public class OtherLoginEvent {

    private String msg;

    public OtherLoginEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
