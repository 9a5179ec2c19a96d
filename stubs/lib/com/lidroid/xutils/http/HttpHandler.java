// Stand-in for xUtils 2's com.lidroid.xutils.http.HttpHandler (not served by a registry here):
// the background thread that runs one request.
package com.lidroid.xutils.http;

public class HttpHandler<T> extends Thread {
    public HttpHandler(Runnable task) {
        super(task);
    }

    // stops the request: the download loop ends at its next block and no callback follows
    public void cancel() {
        interrupt();
    }
}
