/*
 * Queries the plugin platform for a device type. getInfo fetches plugin package information, and
 * upgrade asks whether a newer version exists for a given app main version. Both pass the device
 * type and subtype ids and the id straight to DevicePlugManagerApi, with the callback wrapped in a
 * deal whose listeners the Api reports through.
 */
package com.calsalio.clife.business.biz.plug;

import com.calsalio.clife.business.biz.BaseBiz;
import com.calsalio.clife.business.deal.BaseDeal;
import com.calsalio.clife.business.deal.PlugApkDownDeal;
import com.calsalio.clife.model.plug.PlugInfoModel;
import com.calsalio.clife.model.plug.PlugUpgradeModel;
import com.calsalio.clife.network.api.device.DevicePlugManagerApi;
import com.calsalio.common.callback.ICallback;

public class PlugManagerBiz extends BaseBiz {

    /**
     *获取插件apk包信息列表
     * @param callback      请求回调
     * @param deviceTypeId 	设备类型id
     * @param deviceSubtypeId 	设备子类型id
     */
    public void getInfo(ICallback<PlugInfoModel> callback, String deviceTypeId, String deviceSubtypeId, int id) {
        // Unlike upgrade, this wraps the callback in PlugApkDownDeal, so the response goes through
        // that subclass's handling instead of plain BaseDeal.
        BaseDeal<?> deal = new PlugApkDownDeal(callback);
        DevicePlugManagerApi.getInfo(deal.getmListener(), deal.getmErrorListener(), deviceTypeId, deviceSubtypeId, id);
    }
    /**
     *检查插件平台是否有新版本
     * @param callback      请求回调
     * @param deviceTypeId 	设备类型id
     * @param deviceSubtypeId 	设备子类型id
     * @param appMainVersion 	APP主版本
     */
    public void upgrade(ICallback<PlugUpgradeModel> callback, String deviceTypeId, String deviceSubtypeId, String appMainVersion, int id) {
        // A plain BaseDeal suffices here, and the result arrives as a PlugUpgradeModel.
        BaseDeal<?> deal = new BaseDeal<>(callback);
        DevicePlugManagerApi.upgrade(deal.getmListener(), deal.getmErrorListener(), deviceTypeId, deviceSubtypeId, appMainVersion, id);
    }

}
