/*
 * paserB2M maps a command and bytes to an object; paserM2B maps an object to bytes.
 */
package com.calsalio.dlplug.sdk.inter;

public interface UdpModelCallback {
    Object paserB2M(int command, byte[] bytes);

    byte[] paserM2B(Object model);
}
