// Stand-in for the Baidu Push SDK's obfuscated com.baidu.frontia.base.d.e (not served by a registry here):
// a(data, upperCase) is the MD5 hex of the data, used by ImageCache as the cache key.
package com.baidu.frontia.base.d;

import java.security.MessageDigest;

public class e {
    public static String a(byte[] data, boolean upperCase) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format(upperCase ? "%02X" : "%02x", b));
            }
            return sb.toString();
        } catch (Exception ex) {
            return null;
        }
    }
}
