/*
 * Extends BaseInterface with a device session typed by T and R. init receives the plugin, a
 * Context, Type and Class objects for both T and R, and a UdpModelCallback. getDeviceConfData
 * returns a T and getDeviceRunData returns an R, while submit sends a T with an id and update
 * takes only an id.
 */
package com.calsalio.dlplug.sdk.inter;

import android.content.Context;

import com.calsalio.dynamicload.DLPluginInterface;

import java.lang.reflect.Type;

public interface DeviceInterface<T, R> extends BaseInterface {
    public static final int NOT_ONLINE = 2;
    public static final int UDP_ONLINE = 0;
    public static final int WIFI_ONLINE = 1;

    void disinit();

    T getDeviceConfData();

    R getDeviceRunData();

    int getOnlineStatus();

    void init(DLPluginInterface<T, R> plugin, Context context, Type confType, Type runType, Class<T> confClass, Class<R> runClass, UdpModelCallback udpModelCallback);

    void startDataUpdate();

    void stopDataUpdate();

    void submit(T data, int id);

    void update(int id);
}
