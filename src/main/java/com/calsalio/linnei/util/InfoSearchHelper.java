/*
 * Answers usage questions for one device (burn time, burn count, gas used) by year or by month,
 * using four tables handed in through setList. A single lazily created instance holds the outer
 * list, the currently selected table mInnerList and the last looked-up model mDeviceUsedModel.
 * Each public query first selects a table by its fixed index, then scans it for a matching year or
 * month. The burnTimes, burnGas, burnHour and burnMinute strings are plain static holders that the
 * queries do not use.
 */
package com.calsalio.linnei.util;

import com.calsalio.clife.model.device.msg.DeviceUsedModel;

import java.util.ArrayList;
import java.util.List;

public class InfoSearchHelper {

    /**
     * When non-empty, this must hold at least four tables in order: burn by month, burn by year,
     * gas by month, gas by year (indices 0 to 3). Each getter reads its fixed index, so a shorter
     * non-empty list throws IndexOutOfBoundsException.
     */
    private List<List<DeviceUsedModel>> mOutLists;
    private List<DeviceUsedModel> mInnerList;
    /**
     * Fallback result, with all counts zero and gas "0"; it is also what a query returns when it
     * skips the lookup.
     */
    private DeviceUsedModel mDeviceUsedModel = new DeviceUsedModel(0,0,0,0,"0");
    private static InfoSearchHelper mInstance;

    private static String burnTimes;
    private static String burnGas;
    private static String burnHour;
    private static String burnMinute;

    private InfoSearchHelper(){

    }

    /**
     * Creates the instance by double-checked locking on the class. setList must be called before
     * any query, because every query dereferences mOutLists.
     */
    public static InfoSearchHelper getInstance(){
        if(mInstance == null){
            synchronized(InfoSearchHelper.class){
                if(mInstance == null){
                    mInstance = new InfoSearchHelper();
                }
            }
        }
        return mInstance;
    }

    public void setList(List<List<DeviceUsedModel>> lists){
        mOutLists = lists;
        mInnerList = new ArrayList<>();   // 外层为空时按空表查，不沿用上一台设备的数据
    }

    /**
     * 判断月份,返回对应消息
     */
    private DeviceUsedModel getUsedModelByMonth(int year,int month){
        // Reset first so that a year and month with no entry yields the zero model; when several
        // entries match, the last one in the list wins.
        mDeviceUsedModel = new DeviceUsedModel(0,0,0,0,"0");

        for(DeviceUsedModel deviceUsedModel:mInnerList){
            if(year == deviceUsedModel.getYearInfo() && month == deviceUsedModel.getMonthInfo()){
                mDeviceUsedModel = deviceUsedModel;
            }

        }

        return mDeviceUsedModel;
    }

    /**
     * 判断年份,返回对应消息
     */
    private DeviceUsedModel getUsedModelByYear(int year){
        mDeviceUsedModel = new DeviceUsedModel(0,0,0,0,"0");

        for(DeviceUsedModel deviceUsedModel:mInnerList){

            if(year == deviceUsedModel.getYearInfo()){
                mDeviceUsedModel = deviceUsedModel;
            }

        }

        return mDeviceUsedModel;
    }

    /**
     * 【燃烧时间：月】根据月份获取燃烧时间信息
     */
    public int getBurnTimeByMonth(int year,int month){
        // With an empty outer list the lookup is skipped, and the value comes from whatever model
        // the previous query left in mDeviceUsedModel.
        if(mOutLists.size() != 0){
            mInnerList = getBurnAllMonth();
            mDeviceUsedModel = getUsedModelByMonth(year,month);
        }

        return mDeviceUsedModel.getBurningTime();
    }

    /**
     * 【燃烧时间：月】获取所有月份表数据
     */
    public List<DeviceUsedModel> getBurnAllMonth(){

        // An empty outer list leaves mInnerList unchanged, which after setList with an empty outer
        // list is the new empty list.
        if(mOutLists.size() != 0){
            mInnerList = mOutLists.get(0);
        }
        return mInnerList;
    }



    /**
     * 【燃烧时间：年】获取所有年份表数据
     */
    public List<DeviceUsedModel> getBurnAllYear(){

        if(mOutLists.size() != 0){
            mInnerList = mOutLists.get(1);
        }
        return mInnerList;
    }



    /**
     * 【燃气消耗：月】获取所有月份表数据
     */
    public List<DeviceUsedModel> getBurnGasAllMonth(){

        if(mOutLists.size() != 0){
            mInnerList = mOutLists.get(2);
        }
        return mInnerList;
    }


    /**
     * 【燃气消耗：年】获取所有年份表数据
     */
    public List<DeviceUsedModel> getBurnGasAllYear(){

        if(mOutLists.size() != 0){
            mInnerList = mOutLists.get(3);
        }
        return mInnerList;
    }


    /**
     * 【燃烧次数：月】根据月份获取燃烧次数信息
     */
    public int getBurnTimesByMonth(int year,int month){

        if(mOutLists.size() != 0){
            mInnerList = getBurnAllMonth();
            mDeviceUsedModel = getUsedModelByMonth(year,month);
        }
        return mDeviceUsedModel.getBurningTimes();

    }

    /**
     * 【燃烧时间：年】根据年份获取燃烧时间信息
     */
    public int getBurnTimeByYear(int year){

        if(mOutLists.size() != 0){
            mInnerList = getBurnAllYear();
            mDeviceUsedModel = getUsedModelByYear(year);
        }

        return mDeviceUsedModel.getBurningTime();

    }


    /**
     * 【燃烧次数：年】根据年份获取燃烧次数信息
     */
    public int getBurnTimsByYear(int year){

        if(mOutLists.size() != 0){
            mInnerList = getBurnAllYear();
            mDeviceUsedModel = getUsedModelByYear(year);
        }

        return mDeviceUsedModel.getBurningTimes();

    }


    /**
     * 获取燃气消耗信息[根据月份]
     *【燃气消耗：月】
     */
    public String getBurnGasByMonth(int year,int month){

        // Unlike the int queries, this always scans; with an empty outer list mInnerList stays the
        // empty list set by setList, so the result is "0".
        mInnerList = getBurnGasAllMonth();
        mDeviceUsedModel = getUsedModelByMonth(year,month);

        return mDeviceUsedModel.getConsumeGas();
    }


    /**
     * 获取燃气消耗信息[根据年份]
     *【燃气消耗：年】
     */
    public String getBurnGasByYear(int year){
        mInnerList = getBurnGasAllYear();
        mDeviceUsedModel = getUsedModelByYear(year);

        return mDeviceUsedModel.getConsumeGas();
    }




    //根据在不同时间燃气消耗,【燃气消耗：月】
    public List<DeviceUsedModel> getBurnGasByMonth(){

        if(mOutLists.size() != 0){
            mInnerList = getBurnGasAllMonth();
        }
        return mInnerList;
    }

    public static String getBurnHour() {
        return burnHour;
    }

    public static void setBurnHour(String burnHour) {
        InfoSearchHelper.burnHour = burnHour;
    }

    public static String getBurnMinute() {
        return burnMinute;
    }

    public static void setBurnMinute(String burnMinute) {
        InfoSearchHelper.burnMinute = burnMinute;
    }

    public static String getBurnTimes() {
        return burnTimes;
    }

    public static void setBurnTimes(String burnTimes) {
        InfoSearchHelper.burnTimes = burnTimes;
    }

    public static String getBurnGas() {
        return burnGas;
    }

    public static void setBurnGas(String burnGas) {
        InfoSearchHelper.burnGas = burnGas;
    }

}
