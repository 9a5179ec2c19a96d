/*
 * Serializable record of a device, mapped by Column annotations onto table TB_DEVICE, with
 * deviceId marked by Id and a TEXT column for each other field. Plain getters and setters carry
 * every field, and two checks read controlType to tell plugin kinds apart. Equality and hashing
 * depend only on macAddress, so two records with the same MAC but a different deviceId, name or
 * room count as the same object in sets and maps.
 */
package com.calsalio.dlplug.sdk.model;

import com.calsalio.dao.common.sqlite.Column;
import com.calsalio.dao.common.sqlite.Id;
import com.calsalio.dao.common.sqlite.Table;

import java.io.Serializable;

@Table(name = "TB_DEVICE")
public class DeviceModel implements Serializable {
    /**
     * Changing this value makes previously serialized DeviceModel streams fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1;
    @Column(name = "AUTH_USER_ID", type = "TEXT")
    private String authUserId;
    @Column(name = "BIND_TIME", type = "TEXT")
    private String bindTime;
    @Column(name = "BIND_TYPE", type = "TEXT")
    private String bindType;
    @Column(name = "CONTROL_TYPE", type = "TEXT")
    private String controlType;
    @Column(name = "DEVICE_BRAND_ID", type = "TEXT")
    private String deviceBrandId;
    @Column(name = "DEVICE_BRAND_NAME", type = "TEXT")
    private String deviceBrandName;
    @Column(name = "DEVICE_ICON", type = "TEXT")
    private String deviceIcon;
    /**
     * deviceId is the only field marked Id, and its Column gives no type, so its type attribute
     * takes the default, unlike every other column here.
     */
    @Id
    @Column(name = "DEVICE_ID")
    private String deviceId;
    @Column(name = "DEVICE_MODEL", type = "TEXT")
    private String deviceModel;
    @Column(name = "DEVICE_NAME", type = "TEXT")
    private String deviceName;
    @Column(name = "DEVICE_SUBTYPE_ID", type = "TEXT")
    private String deviceSubtypeId;
    @Column(name = "DEVICE_SUBTYPE_NAME", type = "TEXT")
    private String deviceSubtypeName;
    @Column(name = "DEVICE_TYPE_ID", type = "TEXT")
    private String deviceTypeId;
    @Column(name = "DEVICE_TYPE_NAME", type = "TEXT")
    private String deviceTypeName;
    @Column(name = "MAC_ADDRESS", type = "TEXT")
    private String macAddress;
    @Column(name = "ONLINE_STATUS", type = "TEXT")
    private String onlineStatus;
    @Column(name = "ROOM_ID", type = "TEXT")
    private String roomId;
    @Column(name = "ROOM_NAME", type = "TEXT")
    private String roomName;
    @Column(name = "SHARE", type = "TEXT")
    private String share;

    public String getDeviceId() {
        return this.deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getMacAddress() {
        return this.macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getDeviceBrandId() {
        return this.deviceBrandId;
    }

    public void setDeviceBrandId(String deviceBrandId) {
        this.deviceBrandId = deviceBrandId;
    }

    public String getDeviceBrandName() {
        return this.deviceBrandName;
    }

    public void setDeviceBrandName(String deviceBrandName) {
        this.deviceBrandName = deviceBrandName;
    }

    public String getDeviceTypeId() {
        return this.deviceTypeId;
    }

    public void setDeviceTypeId(String deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public String getDeviceTypeName() {
        return this.deviceTypeName;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public String getDeviceSubtypeId() {
        return this.deviceSubtypeId;
    }

    public void setDeviceSubtypeId(String deviceSubtypeId) {
        this.deviceSubtypeId = deviceSubtypeId;
    }

    public String getDeviceSubtypeName() {
        return this.deviceSubtypeName;
    }

    public void setDeviceSubtypeName(String deviceSubtypeName) {
        this.deviceSubtypeName = deviceSubtypeName;
    }

    public String getDeviceModel() {
        return this.deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getRoomId() {
        return this.roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return this.roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getBindType() {
        return this.bindType;
    }

    public void setBindType(String bindType) {
        this.bindType = bindType;
    }

    public String getBindTime() {
        return this.bindTime;
    }

    public void setBindTime(String bindTime) {
        this.bindTime = bindTime;
    }

    public String getDeviceIcon() {
        return this.deviceIcon;
    }

    public void setDeviceIcon(String deviceIcon) {
        this.deviceIcon = deviceIcon;
    }

    public String getOnlineStatus() {
        return this.onlineStatus;
    }

    public void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public String getShare() {
        return this.share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getAuthUserId() {
        return this.authUserId;
    }

    public String getControlType() {
        return this.controlType;
    }

    public void setControlType(String controlType) {
        this.controlType = controlType;
    }

    public void setAuthUserId(String authUserId) {
        this.authUserId = authUserId;
    }

    /**
     * True only when controlType is exactly the string "3"; null, "03" or " 3" all give false. It
     * can never be true at the same time as isDLPlugin, which wants "2".
     */
    public boolean isH5Plugin() {
        if (this.controlType == null || !this.controlType.equals("3")) {
            return false;
        }
        return true;
    }

    /**
     * Same test as isH5Plugin, but against "2": a controlType of "2" gives true, and null or any
     * other text gives false.
     */
    public boolean isDLPlugin() {
        if (this.controlType == null || !this.controlType.equals("2")) {
            return false;
        }
        return true;
    }

    /**
     * Compares instances by macAddress alone, after an identity shortcut and an exact class check.
     * Because getClass is compared, a DeviceModel and a DeviceUpdateModel with the same MAC are
     * never equal. Example: A (mac "AA", id "1") and B (mac "AA", id "2") are equal, and two
     * models whose MAC is null are equal to each other.
     */
    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (this != o) {
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            DeviceModel that = (DeviceModel) o;
            // With a non-null MAC the result follows String.equals. With a null MAC the models are
            // equal only when the other MAC is also null; otherwise result stays false.
            if (this.macAddress != null) {
                result = this.macAddress.equals(that.macAddress);
            } else if (that.macAddress == null) {
                result = true;
            }
            return result;
        }
        return true;
    }

    /**
     * Consistent with equals: equal MACs give equal hashes, and a null MAC hashes to 0. Changing
     * macAddress while the object is in a HashSet or is a HashMap key moves it to a different
     * bucket, so lookups for it can then fail.
     */
    @Override
    public int hashCode() {
        if (this.macAddress != null) {
            return this.macAddress.hashCode();
        }
        return 0;
    }
}
