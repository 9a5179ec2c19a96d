/*
 * Carries one notification that DeviceManager posts on the EventBus. msg is the key that
 * subscribers switch on. Each constructor stores at most one payload beside it, leaving the other
 * fields null and code at 0. For example, a successful poll carries a run-data model, and a failed
 * list request carries its failure code.
 */
package com.calsalio.linnei.event;

import com.calsalio.clife.model.device.msg.DeviceRepairModel;
import com.calsalio.dlplug.sdk.model.DeviceModel;
import com.calsalio.dlplug.sdk.model.DeviceUserModel;
import com.calsalio.linnei.device.DeviceRunModel;

import java.util.ArrayList;
import java.util.List;

public class DeviceEvent {

    private String msg;
    private DeviceModel deviceModel;
    private int code;
    private DeviceUserModel deviceUserModel;
    private DeviceRunModel deviceRunModel;
    private String info;
    private List<DeviceUserModel> mDeviceUserModel = new ArrayList<>();
    private List<DeviceRepairModel> deviceRepairModels;
    public DeviceEvent(String msg) {
        this.msg = msg;
    }

    /**
     * Used for failure results. The code is the one handed to the callback, for example the code a
     * device-list request failed with.
     */
    public DeviceEvent(String msg, int code) {
        this.msg = msg;
        this.code = code;
    }

    public DeviceEvent(String msg, DeviceModel deviceModel) {
        this.msg = msg;
        this.deviceModel = deviceModel;
    }

    public DeviceEvent(String msg, DeviceUserModel deviceUserModel) {
        this.msg = msg;
        this.deviceUserModel = deviceUserModel;
    }

    public DeviceEvent(String msg, DeviceRunModel deviceRunModel) {
        this.msg = msg;
        this.deviceRunModel = deviceRunModel;
    }

    public DeviceEvent(String msg, String info) {
        this.msg = msg;
        this.info = info;
    }

    /**
     * Stores the given list reference as is, so later changes made by its owner show through this
     * event.
     */
    public DeviceEvent(String msg, List<DeviceRepairModel> deviceRepairModels) {
        this.msg = msg;
        this.deviceRepairModels=deviceRepairModels;
    }

    public DeviceModel getDeviceModel() {
        return deviceModel;
    }

    public String getInfo() {
        return info;
    }

    public int getCode() {
        return code;
    }

    public DeviceUserModel getDeviceUserModel() {
        return deviceUserModel;
    }

    public String getMsg() {
        return msg;
    }


}
