// Stand-in for the Baidu Push SDK's obfuscated download listener f (not served by a registry here): stores each
// downloaded image in ImageCache's disk cache and, when the downloader is done, hands all asked images
// (null where missing) to the callback on the main looper.
package com.baidu.android.pushservice.a.a;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.baidu.frontia.base.d.e;

import java.util.List;

public class f {
    private final ImageCache mCache;
    private final a.a_2 mCallback;
    private final Uri[] mAll;

    public f(ImageCache cache, List<Uri> toLoad, a.a_2 callback, Uri[] all) {
        mCache = cache;
        mCallback = callback;
        mAll = all;
    }

    void a(Uri uri, byte[] data) throws java.io.IOException {
        mCache.diskCache.a(e.a(uri.toString().getBytes(), false), data);
    }

    void a() {
        final Bitmap[] result = new Bitmap[mAll.length];
        for (int i = 0; i < mAll.length; i++) {
            if (!g.a(mAll[i])) continue;
            String key = e.a(mAll[i].toString().getBytes(), false);
            result[i] = mCache.memoryCache.a(key);
            if (result[i] == null) result[i] = mCache.diskCache.a(key);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mCallback.a(result);
            }
        });
    }
}
