/*
 * Polls download progress for registered download ids and reports it to one IFileDownCallBack per
 * id. The constructor creates a three-thread scheduled pool and immediately schedules a task.
 * Every 200 ms that task reads bytes and status from FileDownManager for each id in the map. add
 * and remove change which ids are polled, successful or failed ids drop out on their own, and
 * shutdown stops the polling. Callbacks run on pool threads, not on the caller's thread.
 */
package com.calsalio.clife.network.file;

import android.app.DownloadManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 下载监听器
 * 该方法就是用来跟踪该下载的下载进度的方法，最好能放在线程池中
 */
@Deprecated
public class ExecuteDownExcutor {
    private ScheduledExecutorService mDownloadSES;
    private Map<Long, IFileDownCallBack> map = new ConcurrentHashMap<Long, IFileDownCallBack>();

    /**
     * The field is always null in a fresh instance, so each construction creates its own pool and
     * polling task; the class lock only serialises constructors.
     */
    public ExecuteDownExcutor(final FileDownManager fileDownManager) {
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

    /**
     * ConcurrentHashMap rejects nulls, so a null callback throws here; adding an id again replaces
     * its callback.
     */
    public void add(long id, IFileDownCallBack downLoadCallBack) {
        map.put(id, downLoadCallBack);
    }

    public void remove(long id) {
        map.remove(id);
    }

    public void executeDownloadExcutor(final FileDownManager downManager) {
        //使用定时器，定期查询任务下载情况
        mDownloadSES.scheduleAtFixedRate(new Thread() {
            @Override
            public void run() {
                for (Map.Entry<Long, IFileDownCallBack> entry : map.entrySet()) {
                    // Index 0 is reported as downloaded size, index 1 as total size and index 2 as
                    // the DownloadManager status. A status not listed in the switch produces no
                    // callback, and that id keeps being polled.
                    int[] bytesAndStatus = downManager.getBytesAndStatus(entry.getKey());
                    switch (bytesAndStatus[2]) {
                        case DownloadManager.STATUS_RUNNING:
                            entry.getValue().onDownloading(bytesAndStatus[0], bytesAndStatus[1]);
                            break;
                        case DownloadManager.STATUS_PAUSED:
                            // 暂停（如等待网络）时显示之前的下载进度，继续查询
                            entry.getValue().onDownloading(bytesAndStatus[0], bytesAndStatus[1]);
                            break;
                        case DownloadManager.STATUS_PENDING:
                            //如果下载延迟，则显示之前的下载进度
                            entry.getValue().onDownloading(bytesAndStatus[0], bytesAndStatus[1]);
                            break;
                        case DownloadManager.STATUS_SUCCESSFUL:
                            entry.getValue().onDownSuccess(bytesAndStatus[1]);
                            // The concurrent map allows removal while it is being iterated, so a
                            // finished id is dropped and gets no further callbacks.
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
