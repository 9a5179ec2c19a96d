/*
 * Wraps five server calls about push messages and reminder settings. Each one builds a BaseDeal
 * around the caller's callback, which supplies the success and error listeners. It also takes a
 * Gson TypeToken for the RetModel envelope the response is parsed into. A NetworkBuilder then
 * sends the sorted parameters over HTTPS to a relative path, with request id -1. The four instance
 * methods share one static map and clear it before filling it; the static update builds its own.
 */
package com.calsalio.linnei.ui.activity.msg;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;
import com.calsalio.clife.business.deal.BaseDeal;
import com.calsalio.clife.network.BaseNetwork;
import com.calsalio.clife.network.NetworkBuilder;
import com.calsalio.common.callback.ICallback;
import com.calsalio.dlplug.sdk.model.RetModel;
import com.calsalio.linnei.model.PushMsgModel;

import java.lang.reflect.Type;
import java.util.List;
import java.util.TreeMap;

public class PushApi {
    /**
     * Shared by every PushApi instance. Each instance method clears it and then puts its own keys,
     * so no key from an earlier call carries into the next request.
     */
    private static TreeMap<String, String> params = new TreeMap<>();

    /**
     * 选择性提醒查询接口
     */
    public void getPushSetting(ICallback<MsgSetModel> callback, String deviceId) {
        BaseDeal deal = new BaseDeal(callback);
        // The anonymous subclass lets TypeToken capture the full generic type
        // RetModel<MsgSetModel>, which a plain class literal would erase.
        Type type = new TypeToken<RetModel<MsgSetModel>>() {
        }.getType();
        params.clear();
        params.put("deviceId", deviceId);
        // Sent as a GET with the device id as its only parameter.
        new NetworkBuilder(new BaseNetwork()).setListener(deal.getmListener())
                .setErrorListener(deal.getmErrorListener())
                .setParams(params)
                .setMethod(Request.Method.GET)
                .setId(-1)
                .setHttps()
                .setType(type)
                .setUrl("v1/app/clife/msgExclude/get")
                .commit();
    }

    /**
     * 选择性提醒设置接口
     */
    public void setPushSetting(ICallback<String> callback, String deviceId, String func1, String func2, String func3, String func4) {
        BaseDeal deal = new BaseDeal(callback);
        Type type = new TypeToken<RetModel<String>>() {
        }.getType();
        // All five values are strings, so the int settings read into MsgSetModel must be converted
        // by the caller before a save.
        params.clear();
        params.put("deviceId", deviceId);
        params.put("func1", func1);
        params.put("func2", func2);
        params.put("func3", func3);
        params.put("func4", func4);
        new NetworkBuilder(new BaseNetwork()).setListener(deal.getmListener())
                .setErrorListener(deal.getmErrorListener())
                .setParams(params)
                .setMethod(Request.Method.POST)
                .setId(-1)
                .setHttps()
                .setType(type)
                .setUrl("v1/app/clife/msgExclude/set")
                .commit();
    }

    /**
     * 更新消息接口
     */
    public static void update(ICallback<String> callback, String messageId) {
        // Because the method is static, it uses a local map holding only the message id and leaves
        // the shared map untouched.
        BaseDeal deal = new BaseDeal(callback);
        Type type = new TypeToken<RetModel<String>>() {
        }.getType();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("messageId", messageId);
        new NetworkBuilder(new BaseNetwork()).setListener(deal.getmListener())
                .setErrorListener(deal.getmErrorListener())
                .setParams(params)
                .setType(type)
                .setHttps()
                .setUrl("v1/app/cms/message/update")
                .setMethod(Request.Method.GET)
                .setId(-1)
                .commit();
    }

    /**
     * 获得未读消息数量接口
     */
    public void getMsgCount(ICallback<List<PushMsgModel>> callback, String deviceId) {
        BaseDeal deal = new BaseDeal(callback);
        // The response is parsed as a list of PushMsgModel, not as a single number.
        Type type = new TypeToken<RetModel<List<PushMsgModel>>>() {
        }.getType();
        params.clear();
        params.put("deviceId", deviceId);
        new NetworkBuilder(new BaseNetwork()).setListener(deal.getmListener())
                .setErrorListener(deal.getmErrorListener())
                .setType(type)
                .setUrl("v1/app/clife/pushMsg/getUnreadMsgCount")
                .setParams(params)
                .setMethod(Request.Method.GET)
                .setId(-1)
                .setHttps()
                .commit();
    }

    /**
     * 消息已读接口
     */
    public void setMsgRead(ICallback<PushMsgModel> callback, String deviceId, String msgType) {
        BaseDeal deal = new BaseDeal(callback);
        Type type = new TypeToken<RetModel<PushMsgModel>>() {
        }.getType();
        params.clear();
        params.put("deviceId", deviceId);
        // For example, CareRemindAty opened with flag 1 sends msgType "1" together with the
        // current device id.
        params.put("msgType", msgType);
        new NetworkBuilder(new BaseNetwork()).setListener(deal.getmListener())
                .setErrorListener(deal.getmErrorListener())
                .setType(type)
                .setUrl("v1/app/clife/pushMsg/read")
                .setParams(params)
                .setMethod(Request.Method.POST)
                .setId(-1)
                .setHttps()
                .commit();
    }

}
