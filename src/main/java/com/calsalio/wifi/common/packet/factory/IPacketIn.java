/*
 * Contract for an inbound packet that parses its own data and reports bad input as
 * PacketParseException.
 */
package com.calsalio.wifi.common.packet.factory;

import com.calsalio.wifi.common.packet.PacketParseException;

import java.io.Serializable;

/**
 *@desc:入参
 * 
 ***/
public interface IPacketIn extends Serializable{

	public void packetIn() throws PacketParseException;
	
}
