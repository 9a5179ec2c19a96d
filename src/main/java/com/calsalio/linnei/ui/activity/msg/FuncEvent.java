package com.calsalio.linnei.ui.activity.msg;

/**
 * 推送设置开关的结果事件，msg 为 "setFuncN{Close,Open}{Success,Failed}"，info 为失败原因
 */
public class FuncEvent {
    private String msg;
    private String info;

    public FuncEvent(String msg) {
        this.msg = msg;
    }

    public FuncEvent(String msg, String info) {
        this.msg = msg;
        this.info = info;
    }

    public String getMsg() {
        return msg;
    }

    public String getInfo() {
        return info;
    }
}
