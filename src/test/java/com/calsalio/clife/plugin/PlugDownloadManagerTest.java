package com.calsalio.clife.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;

import com.calsalio.CloudTestBase;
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
        List<String> events = new CopyOnWriteArrayList<>();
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
        waitFor(() -> events.contains(id + ":25%"));
        request.setBytesSoFar(200);
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        waitFor(() -> events.contains(id + ":ok"));
    }
}
