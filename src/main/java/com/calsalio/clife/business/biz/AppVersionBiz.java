/*
 * Fetches the latest version record for the app or for a device plugin. Each method wraps the
 * caller's callback in a BaseDeal and passes that deal's success and error listeners, with the
 * requestId, to AppVersionApi.getAppLastVersionInfo. The plugin variant builds its own appSign and
 * app type from the DeviceModel instead of taking them from the caller.
 */
package com.calsalio.clife.business.biz;

import com.calsalio.clife.business.deal.BaseDeal;
import com.calsalio.clife.model.AppVersionModel;
import com.calsalio.clife.network.api.AppVersionApi;
import com.calsalio.common.callback.ICallback;
import com.calsalio.dlplug.sdk.model.DeviceModel;

public class AppVersionBiz extends BaseBiz {
    /**
     * App type codes sent as the appType argument; getPluginVersionInfo picks between the plug and
     * h5 codes.
     */
    public static String APP_TYPE = "1";            //apk
    public static String APP_TYPE_PLUG = "3";        //plug
    public static String APP_TYPE_H5 = "5";         //h5的灰度升配

    /**
     * 获取App版本最新信息
     *
     * @param listener 接口回调
     * @param appSign
     * @param appType  应用类型
     */
    public void getAppLastVersionInfo(ICallback<AppVersionModel> listener, String appSign, String appType, int requestId) {
        BaseDeal<AppVersionModel> deal = new BaseDeal<AppVersionModel>(listener);
        AppVersionApi.getAppLastVersionInfo(deal.getmListener(), deal.getmErrorListener(),appSign,appType, requestId);
    }

    // 获取插件版本
    public void getPluginVersionInfo(ICallback<AppVersionModel> listener, DeviceModel device,
                                     int requestId) {
        // The plugin sign joins brand, type and subtype ids with hyphens, e.g. brand 12, type 3,
        // subtype 7 gives "12-3-7".
        String uuid = device.getDeviceBrandId() + "-"
                + device.getDeviceTypeId() + "-"
                + device.getDeviceSubtypeId();
        BaseDeal<AppVersionModel> deal = new BaseDeal<AppVersionModel>(listener);
        // Control type "3" selects APP_TYPE_H5 ("5"); a null or any other control type selects
        // APP_TYPE_PLUG ("3"). The null test runs first so equals is never called on null.
        AppVersionApi.getAppLastVersionInfo(deal.getmListener(), deal.getmErrorListener(), uuid, device.getControlType() != null&&device.getControlType().equals("3")?APP_TYPE_H5:APP_TYPE_PLUG, requestId);
    }
}
