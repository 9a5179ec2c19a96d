/*
 * Uploads log data and buffers it on external storage while the device is offline. The stream
 * entry point either writes the stream to a new file named by the current time in milliseconds and
 * returns, or, when online, first sends every file already in the log directory through the File
 * overload and then sends the stream itself. Both uploads report to the shared mCallback, whose
 * handlers are empty, and pass -1 in the id position.
 */
package com.calsalio.clife.business.biz.log;

import com.calsalio.clife.AppContext;
import com.calsalio.clife.business.biz.BaseBiz;
import com.calsalio.clife.business.deal.BaseDeal;
import com.calsalio.clife.business.deal.LogDeal;
import com.calsalio.clife.network.api.log.LogApi;
import com.calsalio.common.callback.ICallback;
import com.calsalio.common.utils.FileUtils;
import com.calsalio.common.utils.NetworkUtils;

import java.io.File;
import java.io.InputStream;

public class LogBiz extends BaseBiz {

    private static String mFilePath = android.os.Environment.getExternalStorageDirectory().getPath() + "/Het/clife/log/";

    public static void uploadLog(InputStream inputStream) {
        // Network availability, checked with the application context, decides whether the stream
        // is stored or sent.
        if(!NetworkUtils.isNetworkAvailable(AppContext.getInstance().getApplication())) {
            File file = new File(mFilePath);
            if(!file.exists()) {
                // The log directory is created on first offline use so the write below has a
                // directory to land in.
                file.mkdirs();
            }
            FileUtils.write2SDFromInput(mFilePath, String.valueOf(System.currentTimeMillis()), inputStream);
            return; // 已存下，联网后再传
        } else {
            if(FileUtils.isFileExist(mFilePath)) {
                File file = new File(mFilePath);
                File[] files = file.listFiles();
                // Each buffered file goes out as its own request, and all of them are sent before
                // the current stream.
                for(File f : files) {
                    uploadLog(mCallback, f);
                }
            }
        }
        uploadLog(mCallback, inputStream);
    }


    public static void uploadLog(ICallback<String> callback, File file) {
        // LogDeal receives the file as well as the callback, unlike the stream overload, which
        // uses a plain BaseDeal.
        BaseDeal<String> deal = new LogDeal(callback, file);
        LogApi.uploadLog(deal.getmListener(), deal.getmErrorListener(), file, -1);
    }


    /**
     * 日志文件上传
     *
     * @param callback 请求回调
     * @param logFile 日志文件
     */
    public static void uploadLog(ICallback<String> callback, InputStream logFile) {
        BaseDeal<String> deal = new BaseDeal<>(callback);
        // The upload name is the current time in milliseconds, the same naming the offline files
        // use.
        LogApi.uploadLog(deal.getmListener(), deal.getmErrorListener(), logFile, String.valueOf(System.currentTimeMillis()), -1);
    }

    /**
     * Shared by the static upload path; both handlers are empty, so the results of these uploads
     * are dropped.
     */
    private static ICallback<String> mCallback = new ICallback<String>() {
        @Override
        public void onSuccess(String s, int id) {

        }

        @Override
        public void onFailure(int errorCode, String msg, int id) {

        }
    };
}
