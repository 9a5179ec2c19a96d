/*
 * Extends the outbound packet contract with steps that write head, body, CRC and fill bytes into a
 * caller-supplied ByteBuffer.
 */
package com.calsalio.wifi.common.packet.factory.io;

import com.calsalio.wifi.common.packet.factory.IPacketOut;

import java.nio.ByteBuffer;

/**
 *@desc:出参
 * 
 ***/
public interface IOut extends IPacketOut{

	abstract void putHead(ByteBuffer buf);
	
	abstract void putBody(ByteBuffer buf);
	
	abstract void putCRC(ByteBuffer buf);
	
	abstract void fill(ByteBuffer buf);
	
}
