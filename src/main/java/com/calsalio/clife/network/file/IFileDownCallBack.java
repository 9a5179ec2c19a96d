/*
 * Receives progress, completion and error-reason events for one polled download.
 */
package com.calsalio.clife.network.file;

public interface IFileDownCallBack {
    public void onDownError(long reason);

    public void onDownSuccess(int totalSize);

    public void onDownloading(int downSize, int totalSize);
}
