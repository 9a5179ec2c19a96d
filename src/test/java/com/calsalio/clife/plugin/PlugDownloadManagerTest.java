/*
 * Checks the progress and completion reports of PlugDownloadManager by editing the Robolectric
 * shadow of the DownloadManager request it enqueues, then waiting for listener events. The second
 * test follows the same download id through two more watchers, a Handler-based ExecuteDownHandler
 * and a callback-based ExecuteDownExcutor. It also checks that the callback-based one reports the
 * end of the download once.
 */
package com.calsalio.clife.plugin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.calsalio.CloudTestBase;
import com.calsalio.clife.network.file.ExecuteDownExcutor;
import com.calsalio.clife.network.file.FileDownManager;
import com.calsalio.clife.network.file.IFileDownCallBack;
import com.calsalio.clife.plugin.manager.PlugDownloadManager;
import com.calsalio.clife.plugin.manager.PluginStartListener;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** 插件 APK 下载：系统 DownloadManager（Robolectric 的替身）报告进度与完成 */
public class PlugDownloadManagerTest extends CloudTestBase {

    @Test
    public void downloadReportsProgressThenSuccess() {
        // A copy-on-write list lets waitFor read the events while listener callbacks may be
        // appending.
        List<String> events = new CopyOnWriteArrayList<>();
        // downloadFile returns the system download id, and both the shadow request lookup and the
        // event strings use it.
        long id = PlugDownloadManager.getInstance().downloadFile(cloud.base() + "files/plugin.apk", "plugin", new PluginStartListener() {
            public void startDownLoad(long taskId) { events.add("start"); }
            public void downloading(long taskId, int prar) { events.add(taskId + ":" + prar + "%"); }
            public void downSuccess(long taskId) { events.add(taskId + ":ok"); }
            public void downLoadFailed(long taskId) { events.add("failed"); }
        });
        DownloadManager dm = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(dm).getRequest(id));
        request.setTotalSize(200);
        request.setBytesSoFar(50);
        request.setStatus(DownloadManager.STATUS_RUNNING);
        // 50 of 200 bytes is reported as 25 percent.
        waitFor(() -> events.contains(id + ":25%"));
        request.setBytesSoFar(200);
        // With all 200 bytes and STATUS_SUCCESSFUL the listener receives downSuccess for this id.
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        waitFor(() -> events.contains(id + ":ok"));
    }

    @Test
    public void pausedDownloadGoesOnAndEndReportedOnce() throws Exception {
        List<String> events = new CopyOnWriteArrayList<>();
        long id = PlugDownloadManager.getInstance().downloadFile(cloud.base() + "files/plugin.apk", "plugin", new PluginStartListener() {
            public void startDownLoad(long taskId) { }
            public void downloading(long taskId, int prar) { events.add(prar + "%"); }
            public void downSuccess(long taskId) { events.add("ok"); }
            public void downLoadFailed(long taskId) { }
        });
        DownloadManager dm = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(dm).getRequest(id));
        // This ExecuteDownHandler comes from common.utils.file, not the network.file package
        // imported above, and gets its own FileDownManager.
        com.calsalio.common.utils.file.ExecuteDownHandler handler =
                new com.calsalio.common.utils.file.ExecuteDownHandler(new com.calsalio.common.utils.file.FileDownManager());
        handler.add(id, new Handler(Looper.getMainLooper()) {
            public void handleMessage(Message msg) { events.add("h" + msg.what); }
        });
        request.setTotalSize(200);
        request.setBytesSoFar(50);
        // A paused request still produces the 25 percent progress report.
        request.setStatus(DownloadManager.STATUS_PAUSED);   // 等待网络
        waitFor(() -> events.contains("25%"));
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The Handler registered for this id must receive a message with what equal to 8,
        // alongside the listener's ok.
        waitFor(() -> events.contains("ok") && events.contains("h8"));
        handler.shutdown();

        // 回调式查询：结束只报一次
        ExecuteDownExcutor excutor = new ExecuteDownExcutor(FileDownManager.getInstance());
        excutor.add(id, new IFileDownCallBack() {
            public void onDownError(long reason) { events.add("error"); }
            public void onDownSuccess(int totalSize) { events.add("end"); }
            public void onDownloading(int downSize, int totalSize) { }
        });
        waitFor(() -> events.contains("end"));
        // The half-second pause gives the executor time to report the finished download again, so
        // the count of one below means something.
        Thread.sleep(500);
        excutor.shutdown();
        assertEquals(1, events.stream().filter("end"::equals).count());
    }
}
