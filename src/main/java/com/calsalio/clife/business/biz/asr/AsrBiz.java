/*
 * Sends speech recognition requests through AsrRequestApi. getResponse sends the recognised text,
 * and dealDevice sends a device object. Both deliver a list of AsrServerResponseModel to the
 * caller's callback through a BaseDeal wrapper.
 */
package com.calsalio.clife.business.biz.asr;

import com.calsalio.clife.business.deal.BaseDeal;
import com.calsalio.clife.model.asr.AsrDeviceModel;
import com.calsalio.clife.model.asr.AsrServerResponseModel;
import com.calsalio.clife.network.api.asr.AsrRequestApi;
import com.calsalio.common.callback.ICallback;

import java.util.List;

public class AsrBiz{
    /**
     * 获取语音识别信息
     * @param listener
     * @param requestId 请求id
     * @param result 识别结果
     */
    public void getResponse(ICallback<List<AsrServerResponseModel>> listener, int requestId, String result){
        BaseDeal<List<AsrServerResponseModel>> deal = new BaseDeal<>(listener);
        // The API takes requestId before the recognised text.
        AsrRequestApi.getResponse(deal.getmListener(),deal.getmErrorListener(),requestId,result);
    }

    /**
     * 获取设备所执行动作、语音、以及wifi
     * @param listener
     * @param requestId 请求id
     * @param asrDevice 设备对象
     */
    public void dealDevice(ICallback<List<AsrServerResponseModel>> listener, int requestId, AsrDeviceModel asrDevice){
        BaseDeal<List<AsrServerResponseModel>> deal=new BaseDeal<>(listener);
        // The device model is forwarded as is, after the requestId.
        AsrRequestApi.dealDeviceResponse(deal.getmListener(),deal.getmErrorListener(),requestId, asrDevice);
    }
}
