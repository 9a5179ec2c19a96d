/*
 * Sends speech recognition results to the robot endpoints. getResponse posts the recognised text
 * and dealDeviceResponse posts a device id and action. Both parse the reply as a RetModel holding
 * a list of AsrServerResponseModel. Neither calls setMethod, so both leave the HTTP method to the
 * builder's default.
 */
package com.calsalio.clife.network.api.asr;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.calsalio.clife.model.asr.AsrDeviceModel;
import com.calsalio.clife.model.asr.AsrServerResponseModel;
import com.calsalio.clife.network.BaseNetwork;
import com.calsalio.clife.network.NetworkBuilder;
import com.calsalio.dlplug.sdk.model.RetModel;

import java.lang.reflect.Type;
import java.util.List;
import java.util.TreeMap;

public class AsrRequestApi {
    /**
     * 提交语音识别文本，获取服务器应答 返回AsrServerResponseModel列表
     * @param listener
     * @param errorListener
     * @param id
     * @param result 识别出的文本
     */
    public static void getResponse(Response.Listener<?> listener, Response.ErrorListener errorListener, int id, String result) {
        Type type = new TypeToken<RetModel<List<AsrServerResponseModel>>>() {
        }.getType();
        TreeMap<String, String> params = new TreeMap<>();
        // The recognised text goes under the key text. The caller passes id before result, the
        // reverse of the data-then-id order used by the other methods here.
        params.put("text", result);
        new NetworkBuilder<>(new BaseNetwork<>())
                .setListener(listener)
                .setErrorListener(errorListener)
                .setParams(params)
                .setType(type)
                .setUrl("v1/app/robot/app/robot/order")
                .setId(id)
                .commit();
    }

    /**
     * Builds the device order request from an AsrDeviceModel; the model must not be null, because
     * its getters are called before the builder is created.
     */
    public static void dealDeviceResponse(Response.Listener<?> listener, Response.ErrorListener errorListener, int id, AsrDeviceModel asrDeviceModel) {
        Type type = new TypeToken<RetModel<List<AsrServerResponseModel>>>() {
        }.getType();
        TreeMap<String, String> params = new TreeMap<>();
        // The numeric device id becomes its decimal string, e.g. 1024 becomes "1024", because the
        // parameter map holds only strings.
        params.put("deviceId", Long.toString(asrDeviceModel.getDeviceId()));
        params.put("action", asrDeviceModel.getAction());
        new NetworkBuilder<>(new BaseNetwork<>())
                .setListener(listener)
                .setErrorListener(errorListener)
                .setParams(params)
                .setType(type)
                .setUrl("v1/app/robot/app/robot/deviceOrder")
                .setId(id)
                .commit();
    }
}
