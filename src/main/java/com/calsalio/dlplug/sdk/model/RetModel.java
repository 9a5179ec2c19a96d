/*
 * Wraps a server reply as an int status code, a message and a payload of type T, all read through
 * getters; toString prints the three, with the payload shown through its own toString.
 */
package com.calsalio.dlplug.sdk.model;

import java.io.Serializable;

/**
 * 服务器统一返回：{"code":0,"msg":"...","data":...}
 */
public class RetModel<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    private int code;

    private String msg;

    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "RetModel{code=" + code + ", msg='" + msg + "', data=" + data + "}";
    }
}
