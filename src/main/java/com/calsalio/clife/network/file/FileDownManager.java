/*
 * Lazily created singleton around the system DownloadManager: downloadFile enqueues a download
 * into the app's external files directory and registers its id and Handler with
 * ExecuteDownHandler, while getBytesAndStatus and getReason look up the download's row by id.
 */
package com.calsalio.clife.network.file;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import com.calsalio.clife.AppContext;

/**
 * 文件下载管理：用系统 DownloadManager 下载，ExecuteDownHandler 定时查询进度并通过 Handler 通知
 */
public class FileDownManager {

    /**
     * Created on the first getInstance call; the synchronized getter keeps two threads from each
     * building one.
     */
    private static FileDownManager mInstance;

    private DownloadManager mDownloadManager;

    private ExecuteDownHandler mExecuteDownHandler;

    private FileDownManager() {
        mDownloadManager = (DownloadManager) AppContext.getInstance().getApplication()
                .getSystemService(Context.DOWNLOAD_SERVICE);
        mExecuteDownHandler = new ExecuteDownHandler(this);
    }

    public static synchronized FileDownManager getInstance() {
        if (mInstance == null) {
            mInstance = new FileDownManager();
        }
        return mInstance;
    }

    /**
     * 下载文件到应用外部存储的 dirName 目录
     * @return 下载任务id
     */
    public long downloadFile(String url, String dirName, Handler handler) {
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // The file name is the URL's last path segment, so a URL ending in a/b/report.pdf is saved
        // as report.pdf inside dirName.
        request.setDestinationInExternalFilesDir(AppContext.getInstance().getApplication(), dirName,
                uri.getLastPathSegment());
        long downloadId = mDownloadManager.enqueue(request);
        mExecuteDownHandler.add(downloadId, handler);
        return downloadId;
    }

    /**
     * @return {已下载字节数, 总字节数, 下载状态 DownloadManager.STATUS_*}
     */
    public int[] getBytesAndStatus(long downloadId) {
        // Returned unchanged, as {-1, -1, 0}, when the id has no row.
        int[] result = {-1, -1, 0};
        Cursor c = query(downloadId);
        if (c != null) {
            if (c.moveToFirst()) {
                // Both byte counts are longs narrowed to int, which keeps only the low 32 bits, so
                // they are exact only below 2^31 bytes.
                result[0] = (int) c.getLong(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                result[1] = (int) c.getLong(c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                result[2] = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
            // Closed whether or not a row was found.
            c.close();
        }
        return result;
    }

    /** 下载失败或暂停的原因 */
    public static int getReason(long downloadId) {
        // Stays 0 when the id has no row.
        int reason = 0;
        Cursor c = getInstance().query(downloadId);
        if (c != null) {
            if (c.moveToFirst()) {
                reason = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_REASON));
            }
            c.close();
        }
        return reason;
    }

    private Cursor query(long downloadId) {
        return mDownloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
    }
}
