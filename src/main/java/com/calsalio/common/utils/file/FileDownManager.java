/*
 * Holds no state: both methods forward to the singleton in com.calsalio.clife.network.file and
 * return its results unchanged.
 */
package com.calsalio.common.utils.file;

/**
 * 与 com.calsalio.clife.network.file.FileDownManager 相同，供本包的 ExecuteDownHandler/ExecuteDownExcutor 使用
 */
public class FileDownManager {

    public int[] getBytesAndStatus(long downloadId) {
        return com.calsalio.clife.network.file.FileDownManager.getInstance().getBytesAndStatus(downloadId);
    }

    public static int getReason(long downloadId) {
        return com.calsalio.clife.network.file.FileDownManager.getReason(downloadId);
    }
}
