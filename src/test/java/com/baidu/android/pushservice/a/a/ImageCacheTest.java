/*
 * Checks the image cache against the cloud stub. loadBitmaps downloads the URIs it lacks and
 * answers with one Bitmap slot per URI, null where the download fails. It stores fetched images
 * both on disk and in memory, answers a second request from cache, and takes the no-argument
 * callback when given no URIs.
 */
package com.baidu.android.pushservice.a.a;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.net.Uri;

import com.baidu.frontia.base.d.e;
import com.calsalio.CloudTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

public class ImageCacheTest extends CloudTestBase {
    private Bitmap[] mGot;
    private boolean mNothing;

    /**
     * The callback has two overloads named a: the empty one sets mNothing, and the array one keeps
     * the bitmaps for the assertions.
     */
    private final a.a_2 mCallback = new a.a_2() {
        @Override
        public void a() {
            mNothing = true;
        }

        @Override
        public void a(Bitmap[] bitmaps) {
            mGot = bitmaps;
        }
    };

    @Test
    public void downloadsWhatIsMissingThenServesFromCache() {
        // The nanoTime query string makes the URI new on every run, so the first load cannot be
        // served by an entry left over from an earlier run.
        Uri icon = Uri.parse(cloud.base() + "files/icon.png?" + System.nanoTime());
        Uri missing = Uri.parse(cloud.base() + "files/none.png");
        ImageCache cache = ImageCache.getInstance();
        // Results come back in argument order, so slot 0 belongs to icon and slot 1 to missing.
        cache.loadBitmaps(RuntimeEnvironment.getApplication(), mCallback, icon, missing);
        waitFor(() -> mGot != null);
        assertNotNull(mGot[0]);
        assertNull(mGot[1]);
        // The key e.a derives from the URI string's bytes; the test expects the same key as both
        // the disk file name and the memory-cache key.
        String key = e.a(icon.toString().getBytes(), false);
        assertTrue(new File(ImageCache.IMAGE_CACHE_PATH + "1/" + key).exists());
        assertNotNull(cache.memoryCache.a(key));

        mGot = null;
        // There is no waitFor here, so the assertion below only passes if the callback runs during
        // the loadBitmaps call itself.
        cache.loadBitmaps(RuntimeEnvironment.getApplication(), mCallback, icon);
        assertNotNull(mGot[0]);   // 已缓存：不下载，立即回调
        cache.loadBitmaps(RuntimeEnvironment.getApplication(), mCallback);
        assertTrue(mNothing);
    }
}
