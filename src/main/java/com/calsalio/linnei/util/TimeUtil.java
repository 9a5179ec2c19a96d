package com.calsalio.linnei.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeUtil {

    /**
     * 毫秒时间戳转为手机当前时区的 yyyy-MM-dd HH:mm:ss
     */
    public static String getUserZoneTimeByLong(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(time));
    }
}
