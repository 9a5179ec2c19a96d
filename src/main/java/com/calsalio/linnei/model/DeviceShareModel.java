/*
 * Serializable value object for an entry with a String icon, a name, a time string and a bind
 * flag; being Serializable lets an instance pass through Java serialization, for example as an
 * Intent extra.
 */
package com.calsalio.linnei.model;

import java.io.Serializable;

public class DeviceShareModel implements Serializable {
    private String icon;
    private String name;
    private String time;
    private boolean isBind;

    /**
     * Sets all four fields, including the String icon.
     */
    public DeviceShareModel(String icon, String name, String time, boolean isBind) {
        this.icon = icon;
        this.name = name;
        this.time = time;
        this.isBind = isBind;
    }


    /**
     * Leaves icon null, so getIcon returns null and toString prints icon='null' until setIcon is
     * called.
     */
    public DeviceShareModel( String name, String time, boolean isBind) {
        this.name = name;
        this.time = time;
        this.isBind = isBind;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * The getter uses the boolean is-prefix form, while the matching setter keeps the full field
     * name as setIsBind.
     */
    public boolean isBind() {
        return isBind;
    }

    public void setIsBind(boolean isBind) {
        this.isBind = isBind;
    }

    @Override
    public String toString() {
        return "DeviceShareModel{" +
                "icon='" + icon + '\'' +
                ", name='" + name + '\'' +
                ", time='" + time + '\'' +
                ", isBind=" + isBind +
                '}';
    }
}
