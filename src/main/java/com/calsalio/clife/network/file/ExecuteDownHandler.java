/*
 * Polls registered download ids every 200 ms like the callback-based poller, but posts results as
 * Messages to one Handler per id, so they are handled on that Handler's thread. what carries the
 * status and obj the download id. arg1 and arg2 carry the sizes, or arg1 the failure reason.
 * Construction starts a three-thread pool, add and remove edit the polled ids, successful or
 * failed ids are removed automatically, and shutdown stops the polling.
 */
package com.calsalio.clife.network.file;

import android.app.DownloadManager;
import android.os.Handler;
import android.os.Message;

import com.calsalio.common.utils.LogUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 下载监听器
 * 该方法就是用来跟踪该下载的下载进度的方法，最好能放在线程池中
 */
public class ExecuteDownHandler {
    private ScheduledExecutorService mDownloadSES;
    // 遍历时会移除已结束的任务，需支持并发修改
    private Map<Long, Handler> map = new ConcurrentHashMap<Long, Handler>();

    /**
     * A fresh instance always has a null pool, so every construction starts its own pool and
     * polling task; the lock only serialises constructors.
     */
    public ExecuteDownHandler(final FileDownManager fileDownManager) {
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

    /**
     * A null handler makes put throw before the log line runs; adding an existing id replaces its
     * Handler.
     */
    public void add(final long id, final Handler handler) {
        map.put(id, handler);
        LogUtils.d(id+"!!!!!!!!!!!!!!! add  handler     "+handler.toString());
    }

    public void remove(long id) {
        map.remove(id);
        LogUtils.d("!!!!!!!!!!!!!!! remove  downloadId     "+id);
    }

    public void executeDownloadExcutor(final FileDownManager downManager) {
        //使用定时器，定期查询任务下载情况
        mDownloadSES.scheduleAtFixedRate(new Thread() {
            @Override
            public void run() {
                for (Map.Entry<Long, Handler> entry : map.entrySet()) {
                    int[] bytesAndStatus = downManager.getBytesAndStatus(entry.getKey());
                    // Taken from the global Message pool. For a status not listed below it is
                    // never sent.
                    Message msg = Message.obtain();
                    switch (bytesAndStatus[2]) {
                        case DownloadManager.STATUS_RUNNING:
                            // Example: 300 of 1000 bytes yields what STATUS_RUNNING, arg1 300,
                            // arg2 1000 and obj the boxed download id.
                            msg.what = DownloadManager.STATUS_RUNNING;
                            msg.arg1 = bytesAndStatus[0];
                            msg.arg2 = bytesAndStatus[1];
                            msg.obj = entry.getKey();
                            entry.getValue().sendMessage(msg);
                            break;
                        case DownloadManager.STATUS_PAUSED:
                            //暂停（如等待网络）时显示之前的下载进度，继续查询
                            msg.what = DownloadManager.STATUS_RUNNING;
                            msg.arg1 = bytesAndStatus[0];
                            msg.arg2 = bytesAndStatus[1];
                            msg.obj = entry.getKey();
                            entry.getValue().sendMessage(msg);
                            break;
                        case DownloadManager.STATUS_PENDING:
                            //如果下载延迟，则显示之前的下载进度
                            msg.what = DownloadManager.STATUS_RUNNING;
                            msg.arg1 = bytesAndStatus[0];
                            msg.arg2 = bytesAndStatus[1];
                            msg.obj = entry.getKey();
                            entry.getValue().sendMessage(msg);
                            break;
                        case DownloadManager.STATUS_SUCCESSFUL:
                            //下载完毕后，取消查询计划
                            msg.what = DownloadManager.STATUS_SUCCESSFUL;
                            // On success arg1 holds the value at index 0 and arg2 stays 0, whereas
                            // the callback poller reports index 1 on success.
                            msg.arg1 = bytesAndStatus[0];
                            msg.obj = entry.getKey();
                            entry.getValue().sendMessage(msg);
                            map.remove(entry.getKey());
                            break;
                        case DownloadManager.STATUS_FAILED:
                            msg.what = DownloadManager.STATUS_FAILED;
                            // arg1 carries the reason from FileDownManager.getReason instead of a
                            // size, and the id is then dropped from polling.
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
