package com.calsalio.clife.business.biz.push;

import com.calsalio.clife.business.deal.BaseDeal;
import com.calsalio.clife.network.api.push.BaiduPushApi;
import com.calsalio.common.callback.ICallback;

public class BaiduPushBiz {

    /**
     * 绑定百度推送
     * @param callback	    请求回调
     * @param deviceId      设备id
     * @param channelId     百度推送的唯一标识
     * @param deviceType    推送类型
     */
    public void bind(ICallback<String> callback, String deviceId, String channelId, String deviceType, int id) {
        // channelId identifies this install to the push service. Bind and unbind must use the same
        // deviceId and channelId.
        BaseDeal<?> deal = new BaseDeal<>(callback);
        BaiduPushApi.bind(deal.getmListener(), deal.getmErrorListener(), deviceId, channelId, deviceType, id);
    }

    /**
     * 解除绑定百度推送
     * @param callback	    请求回调
     * @param deviceId      设备id
     * @param channelId     百度推送的唯一标识
     */
    public void unbind(ICallback<String> callback, String deviceId, String channelId, int id) {
        // Unbind sends no deviceType, only the pair used for binding.
        BaseDeal<?> deal = new BaseDeal<>(callback);
        BaiduPushApi.unbind(deal.getmListener(), deal.getmErrorListener(), deviceId, channelId, id);
    }
}
