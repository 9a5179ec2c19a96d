/*
 * Callback contract through which a received PacketBuffer is handed to a listener.
 */
package com.calsalio.wifi.common.callback;

import com.calsalio.wifi.common.model.PacketBuffer;

/**
 * Function: 收包接口<br>
 */

public interface IRecevie {
    public void onRecevie(PacketBuffer packetBuffer);
}
