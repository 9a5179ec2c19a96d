package com.calsalio.UdpCore.observer;

import com.calsalio.wifi.common.model.PacketModel;

/**
 * 局域网数据包观察者, 向 ServiceManager 注册后收到每个解析好的数据包
 */
public interface IObserver {
    /**
     * Called on the UDP receive thread for every parsed packet, whatever its command.
     */
    void receive(PacketModel data);
}
