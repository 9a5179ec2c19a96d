/*
 * Receives download progress, success with total bytes, and failure with a reason code.
 */
package com.calsalio.common.utils.file;

public interface IFileDownCallBack {
    void onDownSuccess(int totalBytes);

    void onDownloading(int downloadedBytes, int totalBytes);

    void onDownError(long reason);
}
