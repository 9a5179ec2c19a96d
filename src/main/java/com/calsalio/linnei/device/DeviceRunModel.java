/*
 * Holds one reading of the water heater's run data. Every value is a string, so callers compare
 * codes such as "2" as text and parse temperatures and volumes themselves. The field notes give
 * the code meanings.
 */
package com.calsalio.linnei.device;

/**
 * 热水器运行数据（v1/device/data/get）
 */
public class DeviceRunModel extends BaseModel {

    private String hotWaterTemp;    // 出水温度
    private String workMode;        // 工作模式 "1".."6"
    private String burning;         // 燃烧状态 "2" 为正在加热
    private String setWaterYield;   // 设定水量（浴缸模式）
    private String surplusWater;    // 剩余水量（浴缸模式）
    private String workStatus;      // 工作状态 "2" 为关机
    private String breakDown;       // 故障 "2" 为有故障
    private String errorCode;       // 故障代码（10进制）

    public String getHotWaterTemp() {
        return hotWaterTemp;
    }

    public String getWorkMode() {
        return workMode;
    }

    public String getBurning() {
        return burning;
    }

    public String getSetWaterYield() {
        return setWaterYield;
    }

    public String getSurplusWater() {
        return surplusWater;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    public String getBreakDown() {
        return breakDown;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
