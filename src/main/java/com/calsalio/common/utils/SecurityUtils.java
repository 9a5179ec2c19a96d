/*
 * Static MD5 helpers implementing the password hashing rules in the class comment.
 */
package com.calsalio.common.utils;

import java.security.MessageDigest;

/**
 * 加密工具
 * 规则：
 * string2MD5(s)          = s 的UTF-8字节的MD5，32位小写十六进制
 * encrypt(pwd)           = string2MD5(pwd)，注册/修改密码/绑定账号时上传，云端保存的就是它
 * encrypt4login(pwd, k)  = string2MD5(encrypt(pwd) + k)，k 为 appSecret；云端用保存的密码加 appSecret 同样计算后比较
 */
public class SecurityUtils {

    public static String encrypt(String pwd) {
        return string2MD5(pwd);
    }

    public static String encrypt4login(String pwd, String appSecret) {
        return string2MD5(encrypt(pwd) + appSecret);
    }

    public static String string2MD5(String s) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : md5) {
                // Masking with 0xff and %02x gives two lowercase hex digits per byte, so the
                // 16-byte digest becomes 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            // Any failure, including a null s reaching getBytes, surfaces as this unchecked
            // exception.
            throw new IllegalStateException(e);
        }
    }
}
