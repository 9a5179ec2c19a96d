/*
 * Runs each added request on a fixed thread pool. The worker opens an HttpURLConnection, retries
 * socket timeouts through the request's RetryPolicy, parses the bytes with parseResponse and posts
 * the outcome to the main looper. The set of in-flight requests is guarded by its own monitor. add
 * fills it, and the main thread empties it just before delivery, so cancelAll only reaches
 * requests that have not been delivered yet. Cancelling does not stop network work; it only
 * suppresses the callbacks.
 */
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 请求队列：线程池中用 HttpURLConnection 执行请求，结果在主线程回调
 */
public class RequestQueue {

    public interface RequestFilter {
        boolean apply(Request<?> request);
    }

    private final Set<Request<?>> mCurrentRequests = new HashSet<Request<?>>();
    private final ExecutorService mExecutor;

    public RequestQueue(int threadPoolSize) {
        mExecutor = Executors.newFixedThreadPool(threadPoolSize);
    }

    public <T> Request<T> add(final Request<T> request) {
        synchronized (mCurrentRequests) {
            mCurrentRequests.add(request);
        }
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                perform(request);
            }
        });
        return request;
    }

    public void cancelAll(RequestFilter filter) {
        synchronized (mCurrentRequests) {
            for (Request<?> request : mCurrentRequests) {
                if (filter.apply(request)) {
                    request.cancel();
                }
            }
        }
    }

    public void cancelAll(final Object tag) {
        cancelAll(new RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                // A null tag matches nothing, so cancelAll(null) cancels no request.
                return tag != null && tag.equals(request.getTag());
            }
        });
    }

    private <T> void perform(final Request<T> request) {
        T result = null;
        VolleyError error = null;
        try {
            // Failures that are not VolleyError, such as an IOException or a parse error, are
            // wrapped below, so deliverError always receives a VolleyError.
            result = request.parseResponse(execute(request));
        } catch (VolleyError e) {
            error = e;
        } catch (Exception e) {
            error = new VolleyError(e);
        }
        final T response = result;
        final VolleyError volleyError = error;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (mCurrentRequests) {
                    // Removal comes before the cancel check so that cancelled requests also leave
                    // the set.
                    mCurrentRequests.remove(request);
                }
                if (request.isCanceled()) {
                    return;
                }
                if (volleyError != null) {
                    request.deliverError(volleyError);
                } else {
                    request.deliverResponse(response);
                }
            }
        });
    }

    /** 执行请求，超时按重试策略重试 */
    private byte[] execute(Request<?> request) throws Exception {
        while (true) {
            try {
                return open(request);
            } catch (SocketTimeoutException e) {
                // Only socket timeouts are retried. The policy either returns, and the loop
                // reopens with the new timeout, or throws the TimeoutError out of execute.
                request.getRetryPolicy().retry(new TimeoutError());
            }
        }
    }

    private byte[] open(Request<?> request) throws IOException, VolleyError {
        HttpURLConnection conn = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            // Read on every attempt, so a timeout grown by retry applies to the next connection.
            int timeout = request.getRetryPolicy().getCurrentTimeout();
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setUseCaches(false);
            if (request.getHeaders() != null) {
                for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            byte[] body = request.getBody();
            conn.setRequestMethod(request.getMethod() == Request.Method.POST ? "POST" : "GET");
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", request.getBodyContentType());
                OutputStream out = conn.getOutputStream();
                out.write(body);
                out.close();
            }
            int code = conn.getResponseCode();
            // Status 400 and above carries its body on the error stream. That stream may be null,
            // and then the data stays empty.
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; in != null && (n = in.read(buf)) != -1; ) {
                data.write(buf, 0, n);
            }
            // Any status outside 200 to 299 fails without retry, e.g. 404 with body "no" gives the
            // message "http status 404 no".
            if (code < 200 || code > 299) {
                throw new VolleyError("http status " + code + " " + data.toString("UTF-8"));
            }
            return data.toByteArray();
        } finally {
            conn.disconnect();
        }
    }
}
