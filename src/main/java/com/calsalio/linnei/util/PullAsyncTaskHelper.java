package com.calsalio.linnei.util;

import android.os.AsyncTask;

/**
 * 下拉刷新用的异步任务：后台稍等片刻，再回到主线程回调
 */
public class PullAsyncTaskHelper extends AsyncTask<Void, Void, Void> {

    private static final long DELAY = 2000;
    private final Callback mCallback;

    public PullAsyncTaskHelper(Callback callback) {
        mCallback = callback;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            Thread.sleep(DELAY);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        mCallback.onPostExecute();
    }

    public interface Callback {
        void onPostExecute();
    }
}
