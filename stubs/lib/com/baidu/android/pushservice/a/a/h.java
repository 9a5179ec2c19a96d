// Stand-in for the Baidu Push SDK's obfuscated memory image cache h (not served by a registry here):
// an LRU of at most n bitmaps keyed by the uri hash.
package com.baidu.android.pushservice.a.a;

import android.graphics.Bitmap;
import android.util.LruCache;

public class h {
    private final LruCache<String, Bitmap> mCache;

    public h(int n) {
        mCache = new LruCache<>(n);
    }

    public Bitmap a(String key) {
        return mCache.get(key);
    }

    public void a(String key, Bitmap bitmap) {
        mCache.put(key, bitmap);
    }
}
