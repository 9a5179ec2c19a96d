/*
 * Polls download state every 200 ms on a scheduled executor and forwards each registered
 * download's state to its IFileDownCallBack. The constructor starts the single periodic task. add
 * and remove edit the id-to-callback map that the task walks, and shutdown stops the executor.
 * Callbacks run on an executor thread, not on a UI thread. An entry leaves the map by itself once
 * its download succeeds or fails, so each registration gets at most one terminal callback.
 */
package com.calsalio.common.utils.file;

import android.app.DownloadManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

@Deprecated
public class ExecuteDownExcutor {

    private ScheduledExecutorService mDownloadSES;
    private Map<Long, IFileDownCallBack> map = new ConcurrentHashMap<>();

    public ExecuteDownExcutor(FileDownManager fileDownManager) {
        if (mDownloadSES == null) {
            synchronized (ExecuteDownExcutor.class) {
                if (mDownloadSES == null) {
                    mDownloadSES = Executors.newScheduledThreadPool(3);
                    executeDownloadExcutor(fileDownManager);
                }
            }
        }
    }

    public void shutdown() {
        mDownloadSES.shutdown();
    }

    public void add(long downloadId, IFileDownCallBack callBack) {
        // Re-adding an id replaces its earlier callback, and a null callback throws
        // NullPointerException because ConcurrentHashMap rejects null values.
        map.put(downloadId, callBack);
    }

    public void remove(long downloadId) {
        map.remove(downloadId);
    }

    public void executeDownloadExcutor(final FileDownManager downManager) {

        // Only one periodic task exists, so its runs never overlap. If a run throws, for example
        // from a callback, the executor suppresses every later run and polling stops for all ids.
        mDownloadSES.scheduleAtFixedRate(new Thread() {
            @Override
            public void run() {
                for (Map.Entry<Long, IFileDownCallBack> entry : map.entrySet()) {

                    // [0] downloaded bytes, [1] total bytes, [2] status
                    int[] bytesAndStatus = downManager.getBytesAndStatus(entry.getKey());
                    // Pending, running and paused all report as progress. A status matching no
                    // case sends nothing and leaves the entry to be polled again on the next tick.
                    switch (bytesAndStatus[2]) {
                        case DownloadManager.STATUS_PENDING:
                            entry.getValue().onDownloading(bytesAndStatus[0], bytesAndStatus[1]);
                            break;
                        case DownloadManager.STATUS_RUNNING:
                            entry.getValue().onDownloading(bytesAndStatus[0], bytesAndStatus[1]);
                            break;
                        case DownloadManager.STATUS_PAUSED:
                            entry.getValue().onDownloading(bytesAndStatus[0], bytesAndStatus[1]);
                            break;
                        case DownloadManager.STATUS_SUCCESSFUL:
                            entry.getValue().onDownSuccess(bytesAndStatus[1]);
                            map.remove(entry.getKey());
                            break;
                        case DownloadManager.STATUS_FAILED:
                            entry.getValue().onDownError(FileDownManager.getReason(entry.getKey()));
                            map.remove(entry.getKey());
                            break;
                    }
                }
            }
        }, 0, 200, TimeUnit.MILLISECONDS);
    }
}
