/*
 * Holds cumulative usage figures for one device: years and months of use, total burning time,
 * burning count and gas consumed. Values come in through the five-argument constructor and can
 * later be replaced by setters; toString prints them all.
 */
package com.calsalio.clife.model.device.msg;

public class DeviceUsedModel {
    private int yearInfo;//累计使用年份
    private int monthInfo;//累计使用月份
    private int burningTime;//累计燃烧时间(总)
    private int burningTimes;//累计燃烧次数
    /**
     * Unlike the counters, gas consumption is kept as a String, so it is carried as given without
     * numeric parsing, and toString prints it without quotes.
     */
    private String consumeGas;//累计耗气量

    /**
     * This is the only constructor and it takes all five values, so an instance cannot be created
     * without supplying each one.
     */
    public DeviceUsedModel(int yearInfo, int monthInfo, int burningTime, int burningTimes, String consumeGas) {
        this.yearInfo = yearInfo;
        this.monthInfo = monthInfo;
        this.burningTime = burningTime;
        this.burningTimes = burningTimes;
        this.consumeGas = consumeGas;
    }

    public void setYearInfo(int yearInfo) {
        this.yearInfo = yearInfo;
    }

    public void setMonthInfo(int monthInfo) {
        this.monthInfo = monthInfo;
    }

    public void setBurningTime(int burningTime) {
        this.burningTime = burningTime;
    }

    public void setBurningTimes(int burningTimes) {
        this.burningTimes = burningTimes;
    }

    public void setConsumeGas(String consumeGas) {
        this.consumeGas = consumeGas;
    }

    public int getYearInfo() {
        return yearInfo;
    }

    public int getMonthInfo() {
        return monthInfo;
    }

    public int getBurningTime() {
        return burningTime;
    }

    public int getBurningTimes() {
        return burningTimes;
    }

    public String getConsumeGas() {
        return consumeGas;
    }

    @Override
    public String toString() {
        return "DeviceUsedModel{" +
                "yearInfo=" + yearInfo +
                ", monthInfo=" + monthInfo +
                ", burningTime=" + burningTime +
                ", burningTimes=" + burningTimes +
                ", consumeGas=" + consumeGas +
                '}';
    }
}
