package com.calsalio.wifi.common.packet.factory.manager;

import com.calsalio.wifi.common.model.PacketModel;

/**
 *@desc:数据束版本生成管理类
 *
 ***/
public interface IPacketVersionManager{

	/**
	 * 创建对应的版本管理类
	 *
	 * @return
	 */
	abstract IPacketManager createVersion(PacketModel model);

}
