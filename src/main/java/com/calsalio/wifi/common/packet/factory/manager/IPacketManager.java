package com.calsalio.wifi.common.packet.factory.manager;

import com.calsalio.wifi.common.packet.factory.IPacketIn;
import com.calsalio.wifi.common.packet.factory.IPacketOut;

import java.io.Serializable;

/**
 *@desc:数据束生成管理类
 * 
 ***/
public interface IPacketManager extends Serializable{

	/**
	 * 创建out数据束
	 * 
	 * @return
	 */
	abstract IPacketOut createOut();
	
	
	/**
	 * 创建in数据束
	 * 
	 * @return
	 */
	abstract IPacketIn createIn();
}
