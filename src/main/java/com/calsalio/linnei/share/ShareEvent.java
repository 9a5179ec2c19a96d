/*
 * Event posted on the EventBus by ShareManager. msg names the outcome, such as
 * getShareMessageSuccess, and info or messageList carries the error text or the loaded messages,
 * depending on which constructor was used.
 */
package com.calsalio.linnei.share;

import java.util.List;

public class ShareEvent {
    private String msg;
    private String info;
    private List<MessageModel.ListEntity> messageList;

    public ShareEvent(String msg) {
        this.msg = msg;
    }

    public ShareEvent(String msg, String info) {
        this.msg = msg;
        this.info = info;
    }

    public String getInfo() {
        return info;
    }

    public ShareEvent(String msg, List<MessageModel.ListEntity> messageList) {
        this.msg = msg;
        this.messageList = messageList;
    }

    public List<MessageModel.ListEntity> getMessageList() {
        return messageList;
    }

    public String getMsg() {
        return msg;
    }

}
