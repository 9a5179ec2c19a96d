/*
 * Contract for an outbound packet that serializes itself into a byte array.
 */
package com.calsalio.wifi.common.packet.factory;

import java.io.Serializable;

/**
 *@desc:出参
 * 
 ***/
public interface IPacketOut extends Serializable{
	public byte[] packetOut();
}
