/*
 * Requests the latest app version record from the upgrade endpoint and has the reply parsed as a
 * RetModel wrapping an AppVersionModel. The client sign and app type go into a sorted parameter
 * map, and the caller's listeners and request id pass straight to the builder.
 */
package com.calsalio.clife.network.api;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.calsalio.clife.model.AppVersionModel;
import com.calsalio.clife.network.BaseNetwork;
import com.calsalio.clife.network.NetworkBuilder;
import com.calsalio.dlplug.sdk.model.RetModel;

import java.lang.reflect.Type;
import java.util.TreeMap;

public class AppVersionApi {

    /**
     * 获取APP最新版本信息 返回AppVersionModel实体类
     * @param listener
     * @param errorListener
     * @param appSign 客户端标识
     * @param appType appType
     * @param id
     */
    public static void getAppLastVersionInfo(Response.Listener<?> listener, Response.ErrorListener errorListener,
                                             String appSign, String appType, int id) {
        Type type = new TypeToken<RetModel<AppVersionModel>>() {
        }.getType();
        // TreeMap keeps its keys in ascending order, so appSign comes before appType whatever
        // order they are put in; neither value is checked for null.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("appSign", appSign);
        params.put("appType", appType);
        new NetworkBuilder<>(new BaseNetwork<>())
                .setListener(listener)
                .setErrorListener(errorListener)
                .setParams(params)
                .setType(type)
                .setUrl("v1/app/cms/app/upgrade/get")
                .setId(id)
                .commit();
    }
}
