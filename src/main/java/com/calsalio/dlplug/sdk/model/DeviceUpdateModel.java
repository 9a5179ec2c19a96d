/*
 * Adds seven private string fields, without Column annotations, to DeviceModel; equality and
 * hashing still go by MAC address.
 */
package com.calsalio.dlplug.sdk.model;

public class DeviceUpdateModel extends DeviceModel {
    private static final long serialVersionUID = 1;
    private String appName;
    private String appSign;
    private String externalVersion;
    private String mainVersion;
    private String releaseNote;
    private String status;
    private String url;
}
