// Stand-in for the Baidu Push SDK's obfuscated image downloader a (not served by a registry here): a thread that
// fetches each uri (at most maxBytes) and hands the bytes to f, then tells f it is done. a_2 is the caller's
// callback (a$a in the SDK: a() = nothing to load, a(Bitmap[]) = the images, in the order asked).
package com.baidu.android.pushservice.a.a;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class a extends Thread {
    private final int mMaxBytes;
    private final f mListener;
    private final Uri[] mUris;

    public a(int maxBytes, f listener, Uri... uris) {
        mMaxBytes = maxBytes;
        mListener = listener;
        mUris = uris;
    }

    @Override
    public void run() {
        for (Uri uri : mUris) {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(uri.toString()).openConnection();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (InputStream in = conn.getInputStream()) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) != -1 && out.size() <= mMaxBytes; ) {
                        out.write(buf, 0, n);
                    }
                }
                if (conn.getResponseCode() == 200 && out.size() <= mMaxBytes) {
                    mListener.a(uri, out.toByteArray());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mListener.a();
    }

    public interface a_2 {
        void a();

        void a(Bitmap[] bitmaps);
    }
}
