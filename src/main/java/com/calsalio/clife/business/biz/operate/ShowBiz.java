/*
 * Fetches show entries from ShowApi, either one by applyId or a list by applyType, each time
 * wrapping the callback in a BaseDeal whose listeners the Api call reports through.
 */
package com.calsalio.clife.business.biz.operate;

import com.calsalio.clife.business.deal.BaseDeal;
import com.calsalio.clife.model.operate.ShowModel;
import com.calsalio.clife.network.api.operate.ShowApi;
import com.calsalio.common.callback.ICallback;

import java.util.List;

public class ShowBiz {

    /**
     * 获取晒单详情
     * @param callback	请求回调
     * @param applyId   晒单id
     */
    public void get(ICallback<ShowModel> callback, String applyId, int id) {
        BaseDeal<?> deal = new BaseDeal<>(callback);
        // applyId and id are forwarded unchanged, and no null or empty check runs before the
        // request.
        ShowApi.get(deal.getmListener(), deal.getmErrorListener(), applyId, id);
    }

    /**
     * 获取晒单列表
     * @param callback	请求回调
     * @param applyType 晒单类型
     */
    public void getList(ICallback<List<ShowModel>> callback,String applyType, int id) {
        BaseDeal<?> deal = new BaseDeal<>(callback);
        ShowApi.getList(deal.getmListener(), deal.getmErrorListener(), applyType, id);

    }
}
