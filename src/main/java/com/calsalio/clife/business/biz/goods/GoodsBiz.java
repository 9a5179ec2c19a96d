/*
 * Forwards a goods-list request to GoodsApi by wrapping the caller's callback in a BaseDeal and
 * passing that deal's success and error listeners.
 */
package com.calsalio.clife.business.biz.goods;

import com.calsalio.clife.business.deal.BaseDeal;
import com.calsalio.clife.model.goods.GoodsModel;
import com.calsalio.clife.network.api.goods.GoodsApi;
import com.calsalio.common.callback.ICallback;

import java.util.List;

public class GoodsBiz {

    /**
     * 获取商品列表
     *
     * @param callback 请求回调
     */
    public void getList(ICallback<List<GoodsModel>> callback, int id) {
        // The BaseDeal is created per call, and the id is forwarded to GoodsApi unchanged.
        BaseDeal<?> deal = new BaseDeal<>(callback);
        GoodsApi.getList(deal.getmListener(), deal.getmErrorListener(), id);
    }
}
