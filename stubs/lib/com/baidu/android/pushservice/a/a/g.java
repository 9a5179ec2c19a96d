// Stand-in for the Baidu Push SDK's obfuscated uri check g (not served by a registry here):
// only http(s) image addresses are loaded.
package com.baidu.android.pushservice.a.a;

import android.net.Uri;

public class g {
    public static boolean a(Uri uri) {
        return uri != null && ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme()));
    }
}
