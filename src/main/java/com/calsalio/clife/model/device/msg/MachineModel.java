/*
 * Carries a machine model's numeric id and name, set and read through plain accessors and shown by
 * toString.
 */
package com.calsalio.clife.model.device.msg;

public class MachineModel {
    /**
     * The int id defaults to 0 until setMachineModelId is called, so a 0 cannot be told apart from
     * an id that was never set.
     */
    private int machineModelId;//设备型号id
    private String machineModelName;//设备型号名称

    public void setMachineModelId(int machineModelId) {
        this.machineModelId = machineModelId;
    }

    public void setMachineModelName(String machineModelName) {
        this.machineModelName = machineModelName;
    }

    public int getMachineModelId() {
        return machineModelId;
    }

    public String getMachineModelName() {
        return machineModelName;
    }

    @Override
    public String toString() {
        return "MachineModel{" +
                "machineModelId=" + machineModelId +
                ", machineModelName='" + machineModelName + '\'' +
                '}';
    }
}
