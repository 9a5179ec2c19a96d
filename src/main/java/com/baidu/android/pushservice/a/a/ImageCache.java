/*
 * Serves bitmaps for a batch of URIs from two cache layers and hands the rest off for fetching.
 * loadBitmaps drops URIs that fail g.a, keys each remaining one by a string derived from its text,
 * and checks memoryCache then diskCache. If nothing is missing it answers at once with
 * decodeBitmaps. Otherwise it starts a new a built from the missing URIs, with the callback and
 * the full original array given to an f. getInstance creates the shared instance on first call.
 */
package com.baidu.android.pushservice.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageCache {

    private static ImageCache instance;

    /**
     * Built once when the class loads, from the external storage root plus a fixed subdirectory.
     */
    public static final String IMAGE_CACHE_PATH =
            Environment.getExternalStorageDirectory().getPath() + "/baidu/pushservice/imagecache/";

    /**
     * 1920 * 1080 = 2,073,600; passed to both diskCache and the object started in loadBitmaps.
     */
    private int maxSize = 1920 * 1080;

    //内存图片缓存
    h memoryCache = new h(20);

    //磁盘图片缓存
    c diskCache = new c(IMAGE_CACHE_PATH, 1, maxSize, memoryCache);

    private ImageCache() {}

    public static ImageCache getInstance() {
        if (instance == null) {
            instance = new ImageCache();
        }
        return instance;
    }

    /**
     * Returns one slot per input URI in the same order; a slot stays null when the URI fails g.a,
     * its key is empty, or neither cache returns a bitmap.
     */
    private Bitmap[] decodeBitmaps(Uri... imageUrl) {

        Bitmap[] result = new Bitmap[imageUrl.length];

        for (int i = 0; i < result.length; i++) {
            if (!g.a(imageUrl[i])) {
                result[i] = null;
                continue;
            }

            String hashKey = com.baidu.frontia.base.d.e.a(imageUrl[i].toString().getBytes(), false);

            if (TextUtils.isEmpty(hashKey)) {
                continue;
            }

            result[i] = memoryCache.a(hashKey);
            if (result[i] == null) {
                result[i] = diskCache.a(hashKey);
            }
        }

        return result;

    }

    public void loadBitmaps(Context context, final a.a_2 callback, Uri... imageUrl) {

        // Null or empty input still completes: the callback gets the no-argument a() rather than a
        // result array.
        if (imageUrl == null || imageUrl.length < 1) {
            callback.a();
            return;
        }

        List<Uri> uriList = new ArrayList<Uri>();

        for (int i = 0; i < imageUrl.length; i++) {

            if (!g.a(imageUrl[i])) {
                continue;
            }

            String hashKey = com.baidu.frontia.base.d.e.a(imageUrl[i].toString().getBytes(), false);

            if (TextUtils.isEmpty(hashKey)) {
                continue;
            }

            if (memoryCache.a(hashKey) != null) {
                continue;
            }
            if (diskCache.a(hashKey) != null) {
                continue;
            }

            uriList.add(imageUrl[i]);
        }

        if (!uriList.isEmpty()) {
            // 下载缓存中没有的图片，完成后回调
            new a(maxSize,
                    new f(this, uriList, callback, imageUrl),
                    uriList.toArray(new Uri[uriList.size()])
            ).start();
        } else {
            callback.a(decodeBitmaps(imageUrl));
        }

    }

}
