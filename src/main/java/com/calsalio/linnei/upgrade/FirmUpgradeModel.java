/*
 * Holds the result of an upgrade check: old and new version names, file path, release note and two
 * ids. Its Serializable form lets it travel as the "firmUpgradeModel" intent extra that
 * FirmUpgradeAty reads, where only deviceVersionId is used. FirmUpgradeApi.check names it as the
 * payload type of RetModel. Values are set through the setters or while the reply is read, and
 * toString prints all six fields.
 */
package com.calsalio.linnei.upgrade;

import java.io.Serializable;

public class FirmUpgradeModel implements Serializable {
    private String oldDeviceVersion;
    private String filePath;
    /**
     * An int here; FirmUpgradeAty turns it into a string for the confirm, progress and success
     * requests.
     */
    private int deviceVersionId;
    private String newDeviceVersion;
    private String releaseNote;
    private int deviceBleFirmId;

    public void setOldDeviceVersion(String oldDeviceVersion) {
        this.oldDeviceVersion = oldDeviceVersion;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setDeviceVersionId(int deviceVersionId) {
        this.deviceVersionId = deviceVersionId;
    }

    public void setNewDeviceVersion(String newDeviceVersion) {
        this.newDeviceVersion = newDeviceVersion;
    }

    public void setReleaseNote(String releaseNote) {
        this.releaseNote = releaseNote;
    }

    public void setDeviceBleFirmId(int deviceBleFirmId) {
        this.deviceBleFirmId = deviceBleFirmId;
    }

    public String getOldDeviceVersion() {
        return oldDeviceVersion;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getDeviceVersionId() {
        return deviceVersionId;
    }

    public String getNewDeviceVersion() {
        return newDeviceVersion;
    }

    public String getReleaseNote() {
        return releaseNote;
    }

    public int getDeviceBleFirmId() {
        return deviceBleFirmId;
    }

    /**
     * Prints every field, with strings in single quotes, for logging.
     */
    @Override
    public String toString() {
        return "FirmUpgradeModel{" +
                "oldDeviceVersion='" + oldDeviceVersion + '\'' +
                ", filePath='" + filePath + '\'' +
                ", deviceVersionId=" + deviceVersionId +
                ", newDeviceVersion='" + newDeviceVersion + '\'' +
                ", releaseNote='" + releaseNote + '\'' +
                ", deviceBleFirmId=" + deviceBleFirmId +
                '}';
    }
}
