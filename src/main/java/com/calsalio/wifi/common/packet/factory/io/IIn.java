package com.calsalio.wifi.common.packet.factory.io;

import com.calsalio.wifi.common.packet.PacketParseException;
import com.calsalio.wifi.common.packet.factory.IPacketIn;

import java.nio.ByteBuffer;

/**
 * @desc:入参
 * 
 ***/
public interface IIn extends IPacketIn {

	/**
	 * 校验头部
	 * 
	 * @param buf
	 * @return
	 * @throws Exception
	 */
	boolean validateHeader(ByteBuffer buf) throws Exception;

	/**
	 * 解析头部
	 * 
	 * @param buf
	 * @throws PacketParseException
	 */
	void parseHeader(ByteBuffer buf) throws PacketParseException;

	/**
	 * 转为消息实体
	 * 
	 * @return
	 */
	Object toPacketModel();

	/**
	 * 计算消息并返回字节数组
	 * 
	 * @param buf
	 * @return
	 */
	byte[] calcBody(ByteBuffer buf,int len) throws PacketParseException;

	/**
	 * 解析消息尾部数据
	 * 
	 * @param buf
	 */
	void parseTail(ByteBuffer buf) throws PacketParseException;

}
