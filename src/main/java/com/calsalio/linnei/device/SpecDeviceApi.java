/*
 * Wraps four device endpoints. Each method builds a BaseDeal around the caller's ICallback, names
 * the expected RetModel payload type, puts its arguments into a TreeMap and hands all of it to a
 * NetworkBuilder over HTTPS. Nothing is returned, so the caller sees results only through the
 * BaseDeal listeners tied to its callback. The two reads use GET with the caller's tag as request
 * id, and the two writes use POST with id -1.
 */
package com.calsalio.linnei.device;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;
import com.calsalio.clife.business.deal.BaseDeal;
import com.calsalio.clife.network.BaseNetwork;
import com.calsalio.clife.network.NetworkBuilder;
import com.calsalio.common.callback.ICallback;
import com.calsalio.dlplug.sdk.model.RetModel;

import java.lang.reflect.Type;
import java.util.TreeMap;

public class SpecDeviceApi {

    /**
     * 获取设备配置
     */
    public void getConfigData(ICallback<DeviceConfigModel> iCallback,String deviceId,int tag){
        // BaseDeal supplies both the success and error listeners below, which link the network
        // layer back to iCallback.
        BaseDeal<DeviceConfigModel> baseDeal = new BaseDeal<>(iCallback);
        // The anonymous TypeToken subclass keeps the generic argument despite erasure, so the
        // parser builds RetModel<DeviceConfigModel> rather than a raw RetModel.
        Type type = new TypeToken<RetModel<DeviceConfigModel>>() {
        }.getType();
        TreeMap<String , String> params = new TreeMap<String, String>();
        params.put("deviceId", deviceId);
        NetworkBuilder builder = new NetworkBuilder(new BaseNetwork());
        // The tag is passed unchanged as the request id.
        builder.setListener(baseDeal.getmListener())
                .setErrorListener(baseDeal.getmErrorListener())
                .setType(type)
                .setUrl("v1/device/config/get")
                .setParams(params)
                .setMethod(Request.Method.GET)
                .setId(tag)
                .setHttps().commit();
    }

    /**
     * 获取设备运行状态
     */
    public void getRunData(ICallback<DeviceRunModel> iCallback, String deviceId, int tag) {
        BaseDeal<DeviceRunModel> baseDeal = new BaseDeal<>(iCallback);
        // Same pattern as getConfigData, but with a DeviceRunModel payload type and a different
        // path.
        Type type = new TypeToken<RetModel<DeviceRunModel>>() {
        }.getType();
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("deviceId", deviceId);
        NetworkBuilder builder = new NetworkBuilder(new BaseNetwork());
        builder.setListener(baseDeal.getmListener())
                .setErrorListener(baseDeal.getmErrorListener())
                .setType(type)
                .setUrl("v1/device/data/get")
                .setParams(params)
                .setMethod(Request.Method.GET)
                .setId(tag)
                .setHttps().commit();
    }

    /**
     * 保存设备类型
     */
    public void saveDeviceType(ICallback<String> iCallback,String  deviceId,String machineModelId,String gasType){
        BaseDeal<String> baseDeal = new BaseDeal<>(iCallback);
        Type type = new TypeToken<RetModel<String>>(){}.getType();
        // TreeMap orders entries by key, so these params iterate as deviceId, gasType,
        // machineModelId whatever the put order.
        TreeMap<String , String> params = new TreeMap<>();
        params.put("machineModelId",machineModelId);
        params.put("gasType",gasType);
        params.put("deviceId",deviceId);
        NetworkBuilder builder = new NetworkBuilder(new BaseNetwork());
        // Unlike the GET methods, this request takes no caller tag and always uses id -1.
        builder.setListener(baseDeal.getmListener())
                .setErrorListener(baseDeal.getmErrorListener())
                .setType(type)
                .setUrl("v1/app/clife/machineModel/save")
                .setParams(params)
                .setMethod(Request.Method.POST)
                .setId(-1).setHttps().commit();
    }

    /**
     * v1/app/clife/machineModel/update
     */
    public void updateGasType(ICallback<String> iCallback,String  deviceId,String gasType){
        // Sends only deviceId and gasType, and expects the same String payload type as
        // saveDeviceType.
        BaseDeal<String> baseDeal = new BaseDeal<>(iCallback);
        Type type = new TypeToken<RetModel<String>>(){}.getType();
        TreeMap<String , String> params = new TreeMap<>();
        params.put("gasType",gasType);
        params.put("deviceId",deviceId);
        NetworkBuilder builder = new NetworkBuilder(new BaseNetwork());
        builder.setListener(baseDeal.getmListener())
                .setErrorListener(baseDeal.getmErrorListener())
                .setType(type)
                .setUrl("v1/app/clife/machineModel/update")
                .setParams(params)
                .setMethod(Request.Method.POST)
                .setId(-1).setHttps().commit();
    }
}
