/*
 * Read-only holder of a message type and count; with no setters and no constructor arguments, both
 * stay 0 unless set by reflection.
 */
package com.calsalio.linnei.model;

public class PushMsgModel {

    /**
     * msgType 消息类型
     * msgCount 消息条数
     */

    private int msgType;
    private int msgCount;

    public int getMsgType() {
        return msgType;
    }

    public int getMsgCount() {
        return msgCount;
    }

    @Override
    public String toString() {
        return "PushMsgModel{" +
                "msgType=" + msgType +
                ", msgCount=" + msgCount +
                '}';
    }
}
