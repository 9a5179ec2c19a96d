/*
 * NewsModel subclass adding a single string type field, with no checks on its value.
 */
package com.calsalio.clife.model.operate;

/**
 * 展示（晒单）：资讯的字段加晒单类型
 */
public class ShowModel extends NewsModel {
    private static final long serialVersionUID = 1L;
    private String type; // 晒单类型

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
