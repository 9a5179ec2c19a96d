package com.rendara.Utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * 快连模块工具类
 */
public class Utils {

    /** 当前连接的WiFi名称, 没有时返回"" */
    public static String getSSid(Context context) {
        String ssid = getWifiInfo(context).getSSID();
        if (ssid == null || "<unknown ssid>".equals(ssid)) {
            return "";
        }
        return ssid.replace("\"", "");
    }

    /** 当前路由器的MAC(BSSID) */
    public static String getSSidMacAddr(Context context) {
        return getWifiInfo(context).getBSSID();
    }

    public static boolean isNull(String str) {
        return str == null || str.trim().length() == 0;
    }

    private static WifiInfo getWifiInfo(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wm.getConnectionInfo();
    }
}
