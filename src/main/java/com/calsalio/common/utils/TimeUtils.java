/*
 * Converts server times given in UTC to the phone's default time zone, and reports that zone's
 * current offset in whole hours.
 */
package com.calsalio.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间工具：服务器时间为UTC，显示时转为手机当前时区
 */
public class TimeUtils {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /** 手机时区与UTC相差的小时数，如东八区为 "8"，西五区为 "-5" */
    public static String getTimeDifference() {
        // getOffset includes daylight saving at this instant, and integer division drops minutes
        // toward zero, so UTC+5:30 gives "5" and UTC-3:30 gives "-3".
        return String.valueOf(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000);
    }

    /**
     * UTC时间串转为当前时区的时间串
     *
     * @param utcTime   UTC时间
     * @param inFormat  输入格式
     * @param outFormat 输出格式，为null时同输入格式
     */
    public static String getUserZoneString(String utcTime, String inFormat, String outFormat) throws ParseException {
        SimpleDateFormat in = new SimpleDateFormat(inFormat, Locale.US);
        in.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = in.parse(utcTime);
        SimpleDateFormat out = new SimpleDateFormat(outFormat == null ? inFormat : outFormat, Locale.US);
        out.setTimeZone(TimeZone.getDefault());
        // With DATE_TIME, 23:30:00 in UTC becomes 07:30:00 of the next day on a UTC+8 phone.
        return out.format(date);
    }

    /** UTC的 yyyy-MM-dd HH:mm:ss 转为当前时区 */
    public static String getUserZoneDateTimeString(String utcTime) throws ParseException {
        return getUserZoneString(utcTime, DATE_TIME, null);
    }
}
