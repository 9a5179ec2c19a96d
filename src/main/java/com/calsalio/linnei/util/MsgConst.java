/*
 * Message type codes: BREAK_DOWN is 2301 and the rest follow it, so REPAIR, REPLACE and EMERGENCY
 * are 2302, 2303 and 2304.
 */
package com.calsalio.linnei.util;

public class MsgConst {
    /**
     * 故障
     */
    public static final int BREAK_DOWN = 2301;
    /**
     * 需要维修
     */
    public static final int REPAIR = BREAK_DOWN+1;
    /**
     * 需要更换
     */
    public static final int REPLACE = BREAK_DOWN+2;
    /**
     * 紧急消息
     */
    public static final int EMERGENCY = BREAK_DOWN+3;


}
