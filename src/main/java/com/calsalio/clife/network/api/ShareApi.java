/*
 * Fetches the share content for one share channel and has the reply parsed as a RetModel wrapping
 * a RunModel.
 */
package com.calsalio.clife.network.api;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.calsalio.clife.model.operate.RunModel;
import com.calsalio.clife.network.BaseNetwork;
import com.calsalio.clife.network.NetworkBuilder;
import com.calsalio.dlplug.sdk.model.RetModel;

import java.lang.reflect.Type;
import java.util.TreeMap;

public class ShareApi {
    /**
     * 获取APP分享内容 返回RunModel实体类
     * @param listener
     * @param errorListener
     * @param channel 分享渠道标识：wechat：微信，weibo：微博
     * @param id
     */
    public static void share(Response.Listener<?> listener, Response.ErrorListener errorListener, String channel, int id) {
        Type type = new TypeToken<RetModel<RunModel>>() {
        }.getType();
        TreeMap<String, String> params = new TreeMap<>();
        // channel is the only parameter; the doc comment names wechat and weibo, but any string,
        // or null, is sent as given.
        params.put("channel", channel);
        // Unlike the version lookup, this request sets GET explicitly; listener, errorListener and
        // id are passed through unchanged.
        new NetworkBuilder<>(new BaseNetwork<>())
                .setListener(listener)
                .setErrorListener(errorListener)
                .setType(type)
                .setUrl("v1/app/cms/article/getAppShare")
                .setParams(params)
                .setId(id)
                .setMethod(Request.Method.GET)
                .commit();
    }
}
