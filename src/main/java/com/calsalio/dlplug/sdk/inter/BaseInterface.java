/*
 * Operations shared by DeviceInterface and BluetoothDeviceInterface. Every method returns void and
 * takes an ICallback as its first argument, and all but checkUpdate also take an int id from the
 * caller. common is the general request form: it takes a URL, a TreeMap of parameters, the Type or
 * Class to read the reply into, a method flag and an HTTPS flag. The other methods cover rooms,
 * device users, invites and device info.
 */
package com.calsalio.dlplug.sdk.inter;

import android.content.Context;

import com.calsalio.common.callback.ICallback;
import com.calsalio.dlplug.sdk.model.DeviceUserModel;

import java.lang.reflect.Type;
import java.util.List;
import java.util.TreeMap;

public interface BaseInterface {
    public static final int GET = 0;
    public static final int POST = 1;

    void addRoom(ICallback<String> callback, String houseId, String roomName, int id);

    void checkUpdate(ICallback<?> callback, Context context);

    // method is GET or POST
    void common(ICallback<?> callback, String url, Type type, TreeMap<String, String> params, Class<?> clazz, int method, boolean isHttps, int id);

    void del(ICallback<String> callback, String deviceId, String userId, int id);

    void deleteRoom(ICallback<String> callback, String roomId, int id);

    void getDeviceAuthUser(ICallback<List<DeviceUserModel>> callback, String deviceId, int id);

    void getRoomList(ICallback<?> callback, String familyId, String houseId, int id);

    void invite(ICallback<String> callback, String deviceId, String account, int id);

    void updateInfo(ICallback<String> callback, String deviceName, String roomId, int id);

    void updateRoom(ICallback<String> callback, String roomId, String roomName, int id);
}
