/*
 * Wraps the two treasure requests. Each method adapts the callback with a new BaseDeal and
 * forwards its listeners to TreasureApi; both results arrive as raw Strings, unparsed here.
 */
package com.calsalio.clife.business.biz.treasure;

import com.calsalio.clife.business.deal.BaseDeal;
import com.calsalio.clife.network.api.treasure.TreasureApi;
import com.calsalio.common.callback.ICallback;

import java.util.List;

public class TreasureBiz {


    public void getMyTreasure(ICallback<String> callback, int reqId) {
        BaseDeal<String> deal = new BaseDeal<>(callback);
        TreasureApi.getMyTreasure(deal.getmListener(), deal.getmErrorListener(), reqId);
    }


    /**
     * The goodsId is forwarded unchanged; nothing here checks it.
     */
    public void exchangeGoods(ICallback<String> callback, String goodsId, int reqId) {
        BaseDeal<String> deal = new BaseDeal<>(callback);
        TreasureApi.exchangeGoods(deal.getmListener(), deal.getmErrorListener(), goodsId, reqId);
    }
}
