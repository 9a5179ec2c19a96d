/*
 * Login and profile notification posted by UserManager. Unlike DeviceEvent, the key string goes
 * into info, while msg holds the callback's failure text and code holds its failure code.
 */
package com.calsalio.linnei.event;

import com.calsalio.clife.model.user.UserModel;
import com.calsalio.linnei.base.BaseEvent;

public class UserEvent extends BaseEvent {

    private String msg;
    private String info;
    private UserModel userModel;
    private int code;

    public UserEvent(String info) {
        this.info = info;
    }

    public UserEvent(String info, String msg) {
        this.info = info;
        this.msg = msg;
    }

    /**
     * Success form: carries the updated or fetched user, such as the model whose avatar was just
     * set.
     */
    public UserEvent(String info, UserModel userModel) {
        this.info = info;
        this.userModel = userModel;
    }

    public UserEvent(String info, String msg, int code) {
        this.info = info;
        this.msg = msg;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getInfo() {
        return info;
    }

    public UserModel getUserModel() {
        return userModel;
    }
}
