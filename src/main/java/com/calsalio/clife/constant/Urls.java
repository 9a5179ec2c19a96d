package com.calsalio.clife.constant;

/**
 * 云端服务器地址（设置项：测试与 Launch 把它们指向本机的云端替身）
 */
public class Urls {

    /** 服务器主机名，不带协议与端口 */
    public static String SERVER_HOST = "api.vendor.example";

    /** http 接口根地址，以 "/" 结尾 */
    public static String HTTP_BASE = "http://" + SERVER_HOST + "/";

    /** https 接口根地址，以 "/" 结尾 */
    public static String HTTPS_BASE = "https://" + SERVER_HOST + "/";
}
