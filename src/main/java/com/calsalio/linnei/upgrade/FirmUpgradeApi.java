/*
 * Sends the firmware-upgrade requests: check for an update, confirm the upgrade, poll its progress
 * and report success. Each method follows one pattern: parameters go into a TreeMap, a BaseDeal
 * wraps the callback and supplies the success and error listeners, and a Gson TypeToken describes
 * the RetModel envelope the reply is read into. A NetworkBuilder then gets the relative path, HTTP
 * method, id -1 and HTTPS, and commit sends the request. Results come back only through the
 * callback. check uses GET and the other three use POST; confirmSuccess is static while the others
 * need an instance. FirmUpgradeAty calls confirmUpgrade, then getUpgradeProgress repeatedly, then
 * confirmSuccess.
 */
package com.calsalio.linnei.upgrade;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;
import com.calsalio.clife.business.deal.BaseDeal;
import com.calsalio.clife.network.BaseNetwork;
import com.calsalio.clife.network.NetworkBuilder;
import com.calsalio.common.callback.ICallback;
import com.calsalio.dlplug.sdk.model.RetModel;

import java.lang.reflect.Type;
import java.util.TreeMap;

/**
 * FirmUpgrade api
 */
public class FirmUpgradeApi {

    /**
     * 固件升级检查
     *
     * @param callback
     * @param deviceId
     */
    public void check(ICallback<FirmUpgradeModel> callback, String deviceId) {
        // A TreeMap keeps the parameters sorted by key name.
        TreeMap<String, String> params = new TreeMap<>();
        // The deal adapts the caller's callback into the listener and error listener that the
        // builder is given.
        BaseDeal<FirmUpgradeModel> deal = new BaseDeal<>(callback);
        // The anonymous subclass keeps the full generic type RetModel<FirmUpgradeModel> at
        // runtime, so the reply can be read as that type.
        Type type = new TypeToken<RetModel<FirmUpgradeModel>>() {
        }.getType();

        // deviceId is the only parameter of the check request.
        params.put("deviceId", deviceId);
        //sub==========设置请求Url==========
        new NetworkBuilder(new BaseNetwork<FirmUpgradeModel>()).setListener(deal.getmListener()).setErrorListener(deal.getmErrorListener()).setType(type).setUrl("v1/device/upgrade/check").setParams(params).setMethod(Request.Method.GET).setId(-1).setHttps().commit();
        //end=========设置请求Url==========
    }

    /**
     * 确认升级
     */
    public void confirmUpgrade(ICallback<String> callback, String deviceId, String deviceVersionType, String deviceVersionId) {
        TreeMap<String, String> params = new TreeMap<>();
        BaseDeal<String> deal = new BaseDeal<>(callback);
        Type type = new TypeToken<RetModel<String>>() {
        }.getType();

        // FirmUpgradeAty passes the device id from its device model, the literal "1" as
        // deviceVersionType, and the version id from the check result.
        params.put("deviceId", deviceId);
        params.put("deviceVersionType", deviceVersionType);
        params.put("deviceVersionId", deviceVersionId);
        //sub==========设置请求Url==========
        new NetworkBuilder(new BaseNetwork<String>()).setListener(deal.getmListener()).setErrorListener(deal.getmErrorListener()).setType(type).setUrl("v1/device/upgrade/confirm").setParams(params).setMethod(Request.Method.POST).setId(-1).setHttps().commit();
        //end=========设置请求Url==========
    }

    /**
     * 获取升级进度
     */
    public void getUpgradeProgress(ICallback<ProgressModel> callback, String deviceId, String deviceVersionId) {
        // Called once a second by FirmUpgradeAty's timer for as long as polling runs.
        TreeMap<String, String> params = new TreeMap<>();
        BaseDeal<ProgressModel> deal = new BaseDeal<>(callback);
        Type type = new TypeToken<RetModel<ProgressModel>>() {
        }.getType();

        params.put("deviceId", deviceId);
        params.put("deviceVersionId", deviceVersionId);
        //sub==========设置请求Url==========
        new NetworkBuilder(new BaseNetwork<ProgressModel>()).setListener(deal.getmListener()).setErrorListener(deal.getmErrorListener()).setType(type).setUrl("v1/device/upgrade/progress").setParams(params).setMethod(Request.Method.POST).setId(-1).setHttps().commit();
        //end=========设置请求Url==========
    }

    /**
     * APP手机升级确认成功
     *
     * @param callback
     */
    public static void confirmSuccess(ICallback<String> callback, String deviceId, String deviceVersionId) {
        // Static, so it is called without creating a FirmUpgradeApi.
        TreeMap<String, String> params = new TreeMap<>();
        BaseDeal<String> deal = new BaseDeal<>(callback);
        Type type = new TypeToken<RetModel<String>>() {
        }.getType();

        params.put("deviceId", deviceId);
        params.put("deviceVersionId", deviceVersionId);
        //sub==========设置请求Url==========
        new NetworkBuilder(new BaseNetwork<String>()).setListener(deal.getmListener()).setErrorListener(deal.getmErrorListener()).setType(type).setUrl("v1/device/upgrade/confirmSuccess").setParams(params).setMethod(Request.Method.POST).setId(-1).setHttps().commit();
        //end=========设置请求Url==========
    }
}
