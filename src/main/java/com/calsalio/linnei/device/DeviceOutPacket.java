package com.calsalio.linnei.device;

public class DeviceOutPacket {
}
