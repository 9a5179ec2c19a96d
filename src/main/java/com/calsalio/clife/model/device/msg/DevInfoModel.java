/*
 * Pairs a string index with a list of DeviceUsedModel usage records, filled through setters and
 * printed by toString.
 */
package com.calsalio.clife.model.device.msg;

import java.util.List;

public class DevInfoModel {
    private String index;
    /**
     * The list is stored and returned as the same reference, so changes made through getList show
     * up in this object; it stays null until setList is called.
     */
    private List<DeviceUsedModel> list;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public List<DeviceUsedModel> getList() {
        return list;
    }

    public void setList(List<DeviceUsedModel> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "DevInfoModel{" +
                "index='" + index + '\'' +
                ", list=" + list +
                '}';
    }
}
