// Stand-in for the Baidu Push SDK's obfuscated disk image cache c (not served by a registry here): one file per
// key under dir/version/; a read decodes the file (down-sampled to at most maxPixels) and fills the memory cache.
package com.baidu.android.pushservice.a.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class c {
    private final File mDir;
    private final int mMaxPixels;
    private final h mMemory;

    public c(String dir, int version, int maxPixels, h memory) {
        mDir = new File(dir, String.valueOf(version));
        mMaxPixels = maxPixels;
        mMemory = memory;
    }

    public Bitmap a(String key) {
        String path = new File(mDir, key).getPath();
        if (!new File(path).exists()) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0) return null;
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while ((long) options.outWidth * options.outHeight / ((long) options.inSampleSize * options.inSampleSize) > mMaxPixels) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap != null) mMemory.a(key, bitmap);
        return bitmap;
    }

    public void a(String key, byte[] data) throws IOException {
        mDir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(mDir, key))) {
            out.write(data);
        }
    }
}
