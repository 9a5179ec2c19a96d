/*
 * Creates and renames houses through HouseApi. Each method wraps the callback in a new BaseDeal
 * and passes its listeners through. Both results arrive as raw Strings.
 */
package com.calsalio.clife.business.biz.user;

import com.calsalio.clife.business.biz.BaseBiz;
import com.calsalio.clife.business.deal.BaseDeal;
import com.calsalio.clife.network.api.user.HouseApi;
import com.calsalio.common.callback.ICallback;

public class HouseBiz extends BaseBiz {


    public void create(ICallback<String> callback, String houseName, int reqId) {
        BaseDeal<String> deal = new BaseDeal<>(callback);
        HouseApi.create(deal.getmListener(), deal.getmErrorListener(), houseName, reqId);
    }


    /**
     * Requires the house id and the new name, in that order.
     */
    public void update(ICallback<String> callback, String houseid, String houseName, int reqId) {
        BaseDeal<String> deal = new BaseDeal<>(callback);
        HouseApi.update(deal.getmListener(), deal.getmErrorListener(), houseid, houseName, reqId);
    }

}
