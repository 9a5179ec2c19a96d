/*
 * Turns device codes into display data: work-mode codes "1" to "6" into a label and a mipmap icon,
 * and numeric fault codes into fault descriptions. Each mode getter stores its argument in the
 * static value, runs handleParams to fill the static text and picResourceId, then reads one of
 * them, so these fields reflect the latest call.
 */
package com.calsalio.linnei.util;

import com.calsalio.linnei.R;

public class WorkModeHelper {

    private static String value;
    private static String text;
    private static int picResourceId = 0;


    public static void handleParams() {

        // value must not be null, since equals is called on it; any code outside "1" to "6" clears
        // the label to "" and the icon to 0.
        if(value.equals("1")) {
            text = "普通模式";
            picResourceId = R.mipmap.icon_ptms;
        } else if(value.equals("2")) {

            
            text = "低温模式";
            picResourceId = R.mipmap.icon_dwms;
            
        } else if(value.equals("3")) {
            
            text = "厨房模式";
            picResourceId = R.mipmap.icon_cfms;
            
        } else if(value.equals("4")) {

            text = "淋浴模式";
            picResourceId = R.mipmap.icon_lyms;
            
        } else if(value.equals("5")) {

            text = "水温按摩模式";
            picResourceId = R.mipmap.icon_swamms;
            
        } else if(value.equals("6")) {

            picResourceId = R.mipmap.moshi_1;
            text = "浴缸模式";
            
        } else {
            text = "";
            picResourceId = 0;
        }

    }

    public static String getWorkModeText(String params){
        value = params;
        handleParams();
        return text;
    }

    public static int getWorkModePic(String params){
        value = params;
        handleParams();
        return picResourceId;
    }

    public static int getErrorCode(int errorCode){
        // Reads the hexadecimal digits of the code as a decimal number: 18 becomes "12" and then
        // 12, while a code whose hex form contains a letter, such as 11 ("b"), throws
        // NumberFormatException.
        return Integer.parseInt(Integer.toHexString(errorCode));
    }

    public static String getErrorText(int errorCodeHex){
        // Codes that are not listed return the empty string.
        String errorText = "";

        if (0x02 == errorCodeHex) {
            errorText = "60分钟定时动作";
        } else if (0x03 == errorCodeHex) {
            errorText = "连续通水止水不良";
        } else if (0x0a == errorCodeHex) {
            errorText = "开机时风机初期电流异常使用中风机电流异常";
        } else if (0x0b == errorCodeHex) {
            errorText = "点火不良";
        } else if (0x0c == errorCodeHex) {
            errorText = "熄火安全装置启动";
        } else if (0x0e == errorCodeHex) {
            errorText = "温度保险丝熔断或过热防止装置动作";
        } else if (0x10 == errorCodeHex) {
            errorText = "沸腾检知";
        } else if (0x1f == errorCodeHex) {
            errorText = "进水温度传感器故障";
        } else if (0x20 == errorCodeHex) {
            errorText = "出水温度传感器故障";
        } else if (0x34 == errorCodeHex) {
            errorText = "比例阀异常";
        } else if (0x3d == errorCodeHex) {
            errorText = "风机异常";
        } else if (0x41 == errorCodeHex) {
            errorText = "水阀故障";
        } else if (0x46 == errorCodeHex) {
            errorText = "主基板电子回路异常";
        } else if (0x47 == errorCodeHex) {
            errorText = "电磁阀驱动回路异常";
        } else if (0x48 == errorCodeHex) {
            errorText = "熄火保护电路感应装置异常";
        }

        return errorText;
    }
}
