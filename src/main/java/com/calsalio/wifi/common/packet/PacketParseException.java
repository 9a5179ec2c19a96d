package com.calsalio.wifi.common.packet;

/**
 * @desc:数据包解析异常
 ***/
public class PacketParseException extends Exception {

    public PacketParseException(String message) {
        super(message);
    }
}
