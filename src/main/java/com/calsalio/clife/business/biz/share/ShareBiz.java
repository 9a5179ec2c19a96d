/*
 * Sends one share request, tagged with a type string, through ShareApi and returns a RunModel
 * through the callback, which a new BaseDeal adapts into the API listeners.
 */
package com.calsalio.clife.business.biz.share;

import com.calsalio.clife.business.biz.BaseBiz;
import com.calsalio.clife.business.deal.BaseDeal;
import com.calsalio.clife.model.operate.RunModel;
import com.calsalio.clife.network.api.ShareApi;
import com.calsalio.common.callback.ICallback;

public class ShareBiz extends BaseBiz {


    public void share(ICallback<RunModel> callback,
                      String type,
                      int reqId) {
        BaseDeal<RunModel> deal = new BaseDeal<>(callback);
        ShareApi.share(deal.getmListener(), deal.getmErrorListener(), type, reqId);
    }

}
