/*
 * Mutable value object carrying an int icon, yearSearch and monthSearch strings, and one or two
 * data strings, with a toString that prints all five fields for logging.
 */
package com.calsalio.linnei.model;

public class DeviceInfoModel {
    private int icon;
    private String yearSearch;
    private String monthSearch;
    private String data1;
    private String data2;

    /**
     * Leaves data2 null, so getData2 returns null and toString prints data2='null' until setData2
     * is called.
     */
    public DeviceInfoModel(int icon, String yearSearch, String monthSearch, String data1) {
        this.icon = icon;
        this.yearSearch = yearSearch;
        this.monthSearch = monthSearch;
        this.data1 = data1;
    }

    /**
     * Fills every field, including data2.
     */
    public DeviceInfoModel(int icon, String yearSearch, String monthSearch, String data1, String data2) {
        this.icon = icon;
        this.yearSearch = yearSearch;
        this.monthSearch = monthSearch;
        this.data1 = data1;
        this.data2 = data2;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getYearSearch() {
        return yearSearch;
    }

    public void setYearSearch(String yearSearch) {
        this.yearSearch = yearSearch;
    }

    public String getMonthSearch() {
        return monthSearch;
    }

    public void setMonthSearch(String monthSearch) {
        this.monthSearch = monthSearch;
    }

    public String getData1() {
        return data1;
    }

    public void setData1(String data1) {
        this.data1 = data1;
    }

    public String getData2() {
        return data2;
    }

    public void setData2(String data2) {
        this.data2 = data2;
    }

    @Override
    public String toString() {
        // Each String field is wrapped in single quotes, so a null shows as 'null' inside them,
        // while icon is printed bare as a number.
        return "DeviceInfoModel{" +
                "icon=" + icon +
                ", yearSearch='" + yearSearch + '\'' +
                ", monthSearch='" + monthSearch + '\'' +
                ", data1='" + data1 + '\'' +
                ", data2='" + data2 + '\'' +
                '}';
    }
}
