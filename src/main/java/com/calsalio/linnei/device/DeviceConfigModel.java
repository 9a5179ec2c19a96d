/*
 * Holds one device's configuration as String properties, which Gson fills from the RetModel
 * response of SpecDeviceApi.getConfigData. The getters and setters only read and write the fields,
 * and toString prints every field in declaration order.
 */
package com.calsalio.linnei.device;

public class DeviceConfigModel extends BaseModel {

    /**
     * By default Gson matches these fields to JSON keys by name, so renaming one leaves it unset
     * after parsing without any error.
     */
    private String     deviceId;
    private String     userId;
    /**
     * The key fields have no default and no validation, so any key the response omits stays null.
     */
    private String     runKey;
    private String     priorityKey;
    private String     turnUpKey;
    private String     turnDownKey;
    private String     kitchenModeKey;
    private String     showerModeKey;
    private String     bathtubModeKey;
    private String     massageKey;
    private String     childLockKey;
    private String     lowTempKey;
    private String     emergencyKey;
    /**
     * The only field with a default, which the constructor sets.
     */
    private String     gasType;

    /**
     * Gson uses this no-argument constructor when one exists, so a response without gasType keeps
     * "1" rather than null.
     */
    public DeviceConfigModel() {
        this.gasType = "1";
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getUserId() {
        return userId;
    }

    public String getRunKey() {
        return runKey;
    }

    public String getPriorityKey() {
        return priorityKey;
    }

    public String getTurnUpKey() {
        return turnUpKey;
    }

    public String getTurnDownKey() {
        return turnDownKey;
    }

    public String getKitchenModeKey() {
        return kitchenModeKey;
    }

    public String getShowerModeKey() {
        return showerModeKey;
    }

    public String getBathtubModeKey() {
        return bathtubModeKey;
    }

    public String getMassageKey() {
        return massageKey;
    }

    public String getChildLockKey() {
        return childLockKey;
    }

    public String getLowTempKey() {
        return lowTempKey;
    }

    public String getEmergencyKey() {
        return emergencyKey;
    }

    public String getGasType() {
        return gasType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setRunKey(String runKey) {
        this.runKey = runKey;
    }

    public void setPriorityKey(String priorityKey) {
        this.priorityKey = priorityKey;
    }

    public void setTurnUpKey(String turnUpKey) {
        this.turnUpKey = turnUpKey;
    }

    public void setTurnDownKey(String turnDownKey) {
        this.turnDownKey = turnDownKey;
    }

    public void setKitchenModeKey(String kitchenModeKey) {
        this.kitchenModeKey = kitchenModeKey;
    }

    public void setShowerModeKey(String showerModeKey) {
        this.showerModeKey = showerModeKey;
    }

    public void setBathtubModeKey(String bathtubModeKey) {
        this.bathtubModeKey = bathtubModeKey;
    }

    public void setMassageKey(String massageKey) {
        this.massageKey = massageKey;
    }

    public void setChildLockKey(String childLockKey) {
        this.childLockKey = childLockKey;
    }

    public void setLowTempKey(String lowTempKey) {
        this.lowTempKey = lowTempKey;
    }

    public void setEmergencyKey(String emergencyKey) {
        this.emergencyKey = emergencyKey;
    }

    public void setGasType(String gasType) {
        this.gasType = gasType;
    }

    @Override
    public String toString() {
        // Every value is quoted even when it is null; for example, a fresh instance prints
        // deviceId='null' and gasType='1'.
        return "DeviceConfigModel{" +
                "deviceId='" + deviceId + '\'' +
                ", userId='" + userId + '\'' +
                ", runKey='" + runKey + '\'' +
                ", priorityKey='" + priorityKey + '\'' +
                ", turnUpKey='" + turnUpKey + '\'' +
                ", turnDownKey='" + turnDownKey + '\'' +
                ", kitchenModeKey='" + kitchenModeKey + '\'' +
                ", showerModeKey='" + showerModeKey + '\'' +
                ", bathtubModeKey='" + bathtubModeKey + '\'' +
                ", massageKey='" + massageKey + '\'' +
                ", childLockKey='" + childLockKey + '\'' +
                ", lowTempKey='" + lowTempKey + '\'' +
                ", emergencyKey='" + emergencyKey + '\'' +
                ", gasType='" + gasType + '\'' +
                '}';
    }
}
