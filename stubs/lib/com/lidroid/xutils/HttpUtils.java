// Stand-in for xUtils 2's com.lidroid.xutils.HttpUtils (not served by a registry here): download() really fetches
// the url with HttpURLConnection on a background thread into the target file and reports progress, success and
// failure to the callback on the main looper; HttpHandler.cancel() stops it without a callback.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {
    private static final long PROGRESS_INTERVAL = 200;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Each call starts its own thread in this stub, while xUtils 2 runs downloads on a shared
     * thread pool, so nothing here limits how many downloads run at once.
     */
    public HttpHandler<File> download(final String url, final String target, final RequestCallBack<File> callBack) {
        HttpHandler<File> handler = new HttpHandler<>(new Runnable() {
            @Override
            public void run() {
                final File file = new File(target);
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    if (conn.getResponseCode() >= 400) {
                        throw new IOException("HTTP " + conn.getResponseCode());
                    }
                    final long total = conn.getContentLengthLong();
                    long current = 0, last = 0;
                    try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) != -1; ) {
                            if (Thread.currentThread().isInterrupted()) return;
                            out.write(buf, 0, n);
                            current += n;
                            if (SystemClock.uptimeMillis() - last >= PROGRESS_INTERVAL) {
                                last = SystemClock.uptimeMillis();
                                postLoading(callBack, total, current);
                            }
                        }
                    }
                    postLoading(callBack, total < 0 ? current : total, current);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(new ResponseInfo<>(file));
                        }
                    });
                } catch (final IOException e) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailure(new HttpException(e.getMessage(), e), e.getMessage());
                        }
                    });
                }
            }
        });
        handler.start();
        return handler;
    }

    private void postLoading(final RequestCallBack<File> callBack, final long total, final long current) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onLoading(total, current, false);
            }
        });
    }
}
