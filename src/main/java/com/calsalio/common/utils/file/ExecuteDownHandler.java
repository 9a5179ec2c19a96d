/*
 * Polls download state every 200 ms and posts it as Message objects to the Handler registered for
 * each download id, so each Handler processes progress on its own thread. The constructor starts
 * the single periodic task, add and remove edit the shared id-to-Handler map, and shutdown stops
 * the executor. Messages put a DownloadManager status constant in what and the download id in obj,
 * so one Handler can serve several downloads. An entry that has succeeded or failed is dropped
 * from the map after its message is sent.
 */
package com.calsalio.common.utils.file;

import android.app.DownloadManager;
import android.os.Handler;
import android.os.Message;

import com.calsalio.common.utils.LogUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ExecuteDownHandler {

    private ScheduledExecutorService mDownloadSES;
    // entries are removed while the map is being iterated
    private Map<Long, Handler> map = new ConcurrentHashMap<>();

    public ExecuteDownHandler(FileDownManager fileDownManager) {
        if (mDownloadSES == null) {
            synchronized (ExecuteDownHandler.class) {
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

    public void add(long downloadId, Handler handler) {
        // A null handler fails here with NullPointerException before the log line runs, and
        // re-adding an id replaces its earlier Handler.
        map.put(downloadId, handler);
        LogUtils.d(downloadId + "!!!!!!!!!!!!!!! add  handler     " + handler.toString());
    }

    public void remove(long downloadId) {
        map.remove(downloadId);
        LogUtils.d("!!!!!!!!!!!!!!! remove  downloadId     " + downloadId);
    }

    public void executeDownloadExcutor(final FileDownManager downManager) {

        // Runs of this single periodic task never overlap, even with three pool threads. An
        // exception in a run suppresses every later run.
        mDownloadSES.scheduleAtFixedRate(new Thread() {
            @Override
            public void run() {
                for (Map.Entry<Long, Handler> entry : map.entrySet()) {
                    // [0] downloaded bytes, [1] total bytes, [2] status
                    int[] bytesAndStatus = downManager.getBytesAndStatus(entry.getKey());
                    Message msg = Message.obtain();
                    // Any other status sends nothing, and the entry is polled again on the next
                    // tick.
                    switch (bytesAndStatus[2]) {
                        // Pending and paused are both sent as STATUS_RUNNING, so receivers handle
                        // only three what values. For example, 250000 of 1000000 bytes gives
                        // what=RUNNING, arg1=250000 and arg2=1000000.
                        case DownloadManager.STATUS_PENDING:
                            msg.what = DownloadManager.STATUS_RUNNING;
                            msg.arg1 = bytesAndStatus[0];
                            msg.arg2 = bytesAndStatus[1];
                            msg.obj = entry.getKey();
                            entry.getValue().sendMessage(msg);
                            break;
                        case DownloadManager.STATUS_RUNNING:
                            msg.what = DownloadManager.STATUS_RUNNING;
                            msg.arg1 = bytesAndStatus[0];
                            msg.arg2 = bytesAndStatus[1];
                            msg.obj = entry.getKey();
                            entry.getValue().sendMessage(msg);
                            break;
                        case DownloadManager.STATUS_PAUSED:
                            msg.what = DownloadManager.STATUS_RUNNING;
                            msg.arg1 = bytesAndStatus[0];
                            msg.arg2 = bytesAndStatus[1];
                            msg.obj = entry.getKey();
                            entry.getValue().sendMessage(msg);
                            break;
                        case DownloadManager.STATUS_SUCCESSFUL:
                            msg.what = DownloadManager.STATUS_SUCCESSFUL;
                            // On success, arg1 holds the downloaded byte count and arg2 stays 0.
                            msg.arg1 = bytesAndStatus[0];
                            msg.obj = entry.getKey();
                            entry.getValue().sendMessage(msg);
                            map.remove(entry.getKey());
                            break;
                        case DownloadManager.STATUS_FAILED:
                            msg.what = DownloadManager.STATUS_FAILED;
                            // Here arg1 carries the reason code from FileDownManager.getReason
                            // instead of a byte count.
                            msg.arg1 = FileDownManager.getReason(entry.getKey());
                            msg.obj = entry.getKey();
                            entry.getValue().sendMessage(msg);
                            map.remove(entry.getKey());
                            break;
                    }
                }
            }
        }, 0, 200, TimeUnit.MILLISECONDS);
    }
}
