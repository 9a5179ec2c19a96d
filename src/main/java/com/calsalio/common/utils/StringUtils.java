/*
 * Input checks built on trim and regular expressions; each returns false for null rather than
 * throwing, except isNull, which returns true.
 */
package com.calsalio.common.utils;

/**
 * 字符串工具
 */
public class StringUtils {

    /** null、空串或"null" */
    public static boolean isNull(String s) {
        return s == null || s.trim().length() == 0 || "null".equalsIgnoreCase(s.trim());
    }

    public static boolean isEmail(String s) {
        return s != null && s.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    }

    /** 11位手机号 */
    public static boolean isPhoneNum(String s) {
        return s != null && s.matches("^1\\d{10}$");
    }
}
