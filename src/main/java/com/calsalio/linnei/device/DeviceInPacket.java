package com.calsalio.linnei.device;

public class DeviceInPacket {
}
