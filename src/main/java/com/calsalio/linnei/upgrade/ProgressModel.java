/*
 * Holds one reply to the upgrade-progress poll. FirmUpgradeAty reads only progress, puts it on the
 * bar and treats 100 as done. deviceVersionId and upgradeStatus are carried but never read here.
 * Unlike FirmUpgradeModel it is not Serializable.
 */
package com.calsalio.linnei.upgrade;

public class ProgressModel {
    private int deviceVersionId;
    /**
     * Passed straight to ProgressBar.setProgress; the exact value 100 ends polling.
     */
    private int progress;
    private int upgradeStatus;

    public void setDeviceVersionId(int deviceVersionId) {
        this.deviceVersionId = deviceVersionId;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setUpgradeStatus(int upgradeStatus) {
        this.upgradeStatus = upgradeStatus;
    }

    public int getDeviceVersionId() {
        return deviceVersionId;
    }

    public int getProgress() {
        return progress;
    }

    public int getUpgradeStatus() {
        return upgradeStatus;
    }

    @Override
    public String toString() {
        return "ProgressModel{" +
                "deviceVersionId=" + deviceVersionId +
                ", progress=" + progress +
                ", upgradeStatus=" + upgradeStatus +
                '}';
    }
}
