/*
 * Drives a device firmware upgrade through four requests keyed by deviceId: check for a new
 * version, confirm the upgrade, poll its progress and confirm success. Each method fills a TreeMap
 * of string parameters, captures the RetModel payload type with a Gson TypeToken and commits a
 * NetworkBuilder around a new BaseNetwork. Results go to the caller's listeners, and id is passed
 * to setId. No state is kept between calls and the methods return nothing, so the deviceVersionId
 * sent to confirm, progress and confirmSuccess must be supplied by the caller.
 */
package com.calsalio.clife.network.api.device;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.calsalio.clife.model.DeviceUpdateModel;
import com.calsalio.clife.model.device.DeviceVersionUpgradeModel;
import com.calsalio.clife.network.BaseNetwork;
import com.calsalio.clife.network.NetworkBuilder;
import com.calsalio.dlplug.sdk.model.RetModel;

import java.lang.reflect.Type;
import java.util.TreeMap;

/**
 * 设备固件升级api
 */
public class DeviceRomUpgradeApi {

    /**
     * 升级检测
     * @param deviceId
     * @param listener
     * @param errorListener
     * @param id
     */
    public static void check(Response.Listener<?> listener, Response.ErrorListener errorListener, String deviceId, int id) {
        // check decodes into DeviceVersionUpgradeModel and is the only method here that calls
        // setMethod, forcing GET; the other three use the builder's default.
        Type type = new TypeToken<RetModel<DeviceVersionUpgradeModel>>() {
        }.getType();

        TreeMap<String, String> params = new TreeMap<>();
        params.put("deviceId", deviceId);


        new NetworkBuilder<>(new BaseNetwork<String>())
                .setListener(listener)
                .setErrorListener(errorListener)
                .setParams(params)
                .setType(type)
                .setUrl("v1/device/upgrade/check")
                .setId(id)
                .setMethod(Request.Method.GET)
                .commit();

    }


    /**
     * 确认升级
     * @param listener
     * @param errorListener
     * @param deviceId 设备id
     * @param deviceVersionType 升级类型
     * @param id
     */
    public static void confirmUpgrade(Response.Listener<?> listener,
                                      Response.ErrorListener errorListener,
                                      String deviceId,String deviceVersionType,String deviceVersionId ,int id){

        // confirmUpgrade expects only a string payload, so RetModel<String> is the decode type.
        Type strType = new TypeToken<RetModel<String>>() {
        }.getType();

        // A null argument is stored as a null value, since TreeMap rejects only null keys under
        // natural ordering; the keys iterate as deviceId, deviceVersionId, deviceVersionType.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("deviceId",deviceId);
        params.put("deviceVersionType",deviceVersionType);
        params.put("deviceVersionId",deviceVersionId);


        new NetworkBuilder<>(new BaseNetwork<String>())
                .setListener(listener)
                .setErrorListener(errorListener)
                .setParams(params)
                .setType(strType)
                .setUrl("v1/device/upgrade/confirm")
                .setId(id)
                .commit();

    }


    /**
     * 确认升级成功
     * @param listener
     * @param errorListener
     * @param deviceId 设备id
     * @param deviceVersionType 作为deviceVersionId提交
     * @param id
     */
    public static void confirmSucUpgrade(Response.Listener<?> listener,
                                      Response.ErrorListener errorListener,
                                      String deviceId,String deviceVersionType ,int id){

        // confirmSucUpgrade likewise decodes only a string payload.
        Type strType = new TypeToken<RetModel<String>>() {
        }.getType();

        TreeMap<String, String> params = new TreeMap<>();
        params.put("deviceId",deviceId);
        params.put("deviceVersionId",deviceVersionType);


        new NetworkBuilder<>(new BaseNetwork<String>())
                .setListener(listener)
                .setErrorListener(errorListener)
                .setParams(params)
                .setType(strType)
                .setUrl("v1/device/upgrade/confirmSuccess")
                .setId(id)
                .commit();

    }


    /**
     * 获取升级进度
     * @param listener
     * @param errorListener
     * @param deviceId 设备id
     * @param id
     */
    public static void getUpgradeProgress(Response.Listener<?> listener,
                                           Response.ErrorListener errorListener,
                                           String deviceId,String deviceVersionId ,int id){

        // Despite the name strType, progress replies are decoded as DeviceUpdateModel rather than
        // String.
        Type strType = new TypeToken<RetModel<DeviceUpdateModel>>() {
        }.getType();

        TreeMap<String, String> params = new TreeMap<>();
        params.put("deviceId",deviceId);
        params.put("deviceVersionId",deviceVersionId);


        // Like confirm and confirmSuccess, this makes no setMethod call, so progress uses the
        // builder's default method while check uses GET.
        new NetworkBuilder<>(new BaseNetwork<String>())
                .setListener(listener)
                .setErrorListener(errorListener)
                .setParams(params)
                .setType(strType)
                .setUrl("v1/device/upgrade/progress")
                .setId(id)
                .commit();

    }
}
