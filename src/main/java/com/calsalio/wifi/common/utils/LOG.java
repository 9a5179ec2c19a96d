/*
 * Mutable static log switches; UDP_SEND_RECV_OFF copies MAIN_LOG_OFF only when the class loads, so
 * later changes to MAIN_LOG_OFF do not reach it.
 */
package com.calsalio.wifi.common.utils;

/**
 * @desc:wifi 各种打印日志开关类
 *
 ***/
public class LOG {

    // 全局关
    public static boolean MAIN_LOG_OFF = true;

    // 发送接收关
    public static boolean UDP_SEND_RECV_OFF = MAIN_LOG_OFF;

    public static boolean PACKET_VERSION_OFF = false;

    public static boolean SSID_PASS_OFF = false;
}
