/*
 * Deal for plug-in info responses; dealBusiness only defers to the inherited handling with the
 * same data and id.
 */
package com.calsalio.clife.business.deal;

import com.calsalio.clife.model.plug.PlugInfoModel;
import com.calsalio.common.callback.ICallback;

public class PlugApkDownDeal extends BaseDeal<PlugInfoModel> {

    public PlugApkDownDeal(ICallback<PlugInfoModel> callback) {
        super(callback);
    }

    @Override
    protected void dealBusiness(PlugInfoModel data, int id) {
        super.dealBusiness(data, id);
    }
}
