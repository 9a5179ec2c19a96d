/*
 * Sends two plugin requests for a device type and subtype: one fetches plugin info and one checks
 * for a plugin upgrade against the app's main version. Each static method builds a sorted
 * parameter map, captures the expected RetModel payload type with a Gson TypeToken, and commits a
 * NetworkBuilder around a new BaseNetwork. Results go to the caller's listener or errorListener,
 * and id is handed to setId. Both calls use setNoTimestamp and never call setMethod, so both use
 * the builder's default method.
 */
package com.calsalio.clife.network.api.device;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.calsalio.clife.model.plug.PlugInfoModel;
import com.calsalio.clife.model.plug.PlugUpgradeModel;
import com.calsalio.clife.network.BaseNetwork;
import com.calsalio.clife.network.NetworkBuilder;
import com.calsalio.dlplug.sdk.model.RetModel;

import java.lang.reflect.Type;
import java.util.TreeMap;

/**
 * 设备插件管理api
 */

public class DevicePlugManagerApi {

    /**
     * 插件信息获取
     *
     * @param listener 监听
     */
    public static void getInfo(Response.Listener<?> listener, Response.ErrorListener errorListener, String deviceTypeId, String deviceSubtypeId, int id) {
        // The anonymous TypeToken subclass keeps the full generic type RetModel<PlugInfoModel>,
        // which a plain class literal loses to erasure, and that type is passed to setType.
        Type type = new TypeToken<RetModel<PlugInfoModel>>() {
        }.getType();

        TreeMap<String, String> params = new TreeMap<>();
        params.put("deviceTypeId", deviceTypeId);
        params.put("deviceSubtypeId", deviceSubtypeId);

        new NetworkBuilder<>(new BaseNetwork<String>())
                .setListener(listener)
                .setErrorListener(errorListener)
                .setParams(params)
                .setType(type)
                .setUrl("oms/device/plugin/getInfo")
                .setId(id)
                .setNoTimestamp()
                .commit();
    }

    /**
     * 插件升级检测
     *
     * @param listener 监听
     */
    public static void upgrade(Response.Listener<?> listener, Response.ErrorListener errorListener, String deviceTypeId, String deviceSubtypeId, String appMainVersion, int id) {
        Type type = new TypeToken<RetModel<PlugUpgradeModel>>() {
        }.getType();

        // TreeMap keeps keys in natural order, so the map iterates appMainVersion,
        // deviceSubtypeId, deviceTypeId whatever order they are put in.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("deviceTypeId", deviceTypeId);
        params.put("deviceSubtypeId", deviceSubtypeId);
        params.put("appMainVersion", appMainVersion);

        new NetworkBuilder<>(new BaseNetwork<String>())
                .setListener(listener)
                .setErrorListener(errorListener)
                .setParams(params)
                .setType(type)
                .setUrl("oms/device/plugin/upgrade")
                .setId(id)
                .setNoTimestamp()
                .commit();
    }
}
