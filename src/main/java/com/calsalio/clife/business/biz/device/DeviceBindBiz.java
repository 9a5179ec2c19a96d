/*
 * Device binding requests: bind configuration, bind state, binding and unbinding, listing bound
 * devices, renaming or moving a device, type and subtype lists, and Bluetooth version reporting.
 * Each method wraps the caller's callback in a deal and forwards the deal's success and error
 * listeners, the arguments and the requestId to the matching DeviceBindApi call. getBindConfig and
 * getBind use the deal subclasses DeviceGetBindConfigDeal and DeviceGetBindDeal; all other methods
 * use a plain BaseDeal.
 */
package com.calsalio.clife.business.biz.device;

import com.calsalio.clife.business.biz.BaseBiz;
import com.calsalio.clife.business.deal.BaseDeal;
import com.calsalio.clife.business.deal.DeviceGetBindConfigDeal;
import com.calsalio.clife.business.deal.DeviceGetBindDeal;
import com.calsalio.clife.model.device.BindConfigModel;
import com.calsalio.clife.model.device.DeviceInfo;
import com.calsalio.clife.model.device.DeviceType;
import com.calsalio.clife.network.api.device.DeviceBindApi;
import com.calsalio.common.callback.ICallback;
import com.calsalio.common.utils.TimeUtils;
import com.calsalio.dlplug.sdk.model.DeviceModel;

import java.util.List;

public class DeviceBindBiz extends BaseBiz {
    /**
     * WIFI绑定
     */
    public static final String BIND_TYPE_WIFI = "1";
    /**
     * 蓝牙绑定
     */
    public static final String BIND_TYPE_BLUETOOCH = "2";

    /**
     * getBindConfig(获取设备绑定配置)
     *
     * @param listener
     */
    public void getBindConfig(ICallback<BindConfigModel> listener, int requestId) {
        // DeviceGetBindConfigDeal is held through its BaseDeal type, and only its two listeners
        // reach the API.
        BaseDeal<BindConfigModel> deal = new DeviceGetBindConfigDeal(listener);
        DeviceBindApi.getBindConfig(deal.getmListener(), deal.getmErrorListener(), requestId);
    }

    /**
     * getBindState(获取绑定状态码)
     *
     * @param listener
     * @param uuid     设备id
     */
    public void getBindState(ICallback<String> listener, String uuid, int requestId) {
        BaseDeal<String> deal = new BaseDeal<String>(listener);
        // The bind state for the given device uuid comes back to the callback as a String.
        DeviceBindApi.getBindState(deal.getmListener(), deal.getmErrorListener(), uuid, requestId);
    }

    /**
     * bind(智能设备绑定)
     *
     * @param listener
     * @param macAddress      MAC地址
     * @param deviceBrandId   设备品牌ID
     * @param deviceTypeId    设备类型ID
     * @param deviceSubtypeId 设备子类型ID
     * @param bindType        绑定类型
     * @param deviceId        公版id
     */
    public void bind(ICallback<String> listener, String macAddress, String deviceBrandId, String deviceTypeId, String deviceSubtypeId, String bindType, String deviceId, int requestId) {
        BaseDeal<String> deal = new BaseDeal<String>(listener);
        // TimeUtils.getTimeDifference() is sent ahead of the device fields. bindType takes one of
        // the two codes above, and deviceId carries the shared device id from the parameter list.
        DeviceBindApi.bind(deal.getmListener(), deal.getmErrorListener(), TimeUtils.getTimeDifference(), macAddress, deviceBrandId, deviceTypeId, deviceSubtypeId, bindType, deviceId, requestId);
    }

    /**
     * unbind(智能设备解绑定)
     *
     * @param listener
     * @param id       设备id
     */
    public void unbind(ICallback<String> listener, String id, int requestId) {
        BaseDeal<String> deal = new BaseDeal<String>(listener);
        // Unbinds by the device id alone; the result comes back as a String.
        DeviceBindApi.unbind(deal.getmListener(), deal.getmErrorListener(), id, requestId);
    }

    /**
     * getBind(已绑定智能设备列表)
     *
     * @param listener
     * @param familyId 家庭id
     * @param houseId  房屋id
     * @param roomId   房间id
     */
    public void getBind(ICallback<List<DeviceModel>> listener, String familyId, String houseId, String roomId, int requestId) {
        // DeviceGetBindDeal handles the list of bound DeviceModel entries, which is requested for
        // the given family, house and room ids.
        BaseDeal<List<DeviceModel>> deal = new DeviceGetBindDeal(listener);
        DeviceBindApi.getBind(deal.getmListener(), deal.getmErrorListener(), familyId, houseId, roomId, requestId);
    }

    /**
     * update(更新设备)
     *
     * @param listener
     * @param id
     * @param name
     * @param roomId
     */
    public void update(ICallback<String> listener, String id, String name, String roomId, int requestId) {
        BaseDeal<String> deal = new BaseDeal<String>(listener);
        // One call sends both the new name and the target roomId for the device id.
        DeviceBindApi.update(deal.getmListener(), deal.getmErrorListener(), id, name, roomId, requestId);
    }

    /**
     * listType(大类列表)
     *
     * @param listener
     */
    public void listType(ICallback<List<DeviceType>> listener, int requestId) {
        BaseDeal<List<DeviceType>> deal = new BaseDeal<List<DeviceType>>(listener);
        // The top-level device type list needs no arguments beyond the requestId.
        DeviceBindApi.listType(deal.getmListener(), deal.getmErrorListener(), requestId);
    }

    /**
     * listSubType(获取设备子类)
     *
     * @param listener
     * @param typeId   大类ID
     */
    public void listSubType(ICallback<List<DeviceType>> listener, String typeId, int requestId) {
        BaseDeal<List<DeviceType>> deal = new BaseDeal<List<DeviceType>>(listener);
        // Subtypes are requested for a single top-level typeId taken from listType results.
        DeviceBindApi.listSubType(deal.getmListener(), deal.getmErrorListener(), typeId, requestId);
    }

    /**
     * setBluVersion(设置蓝牙版本)
     *
     * @param listener
     * @param deviceId
     * @param vp
     * @param vc
     * @param bid
     */
    public void setBluVersion(ICallback<String> listener, String deviceId, String vp,
                              String vc, String bid, int requestId) {

        BaseDeal<String> deal = new BaseDeal<String>(listener);
        // vp, vc and bid are forwarded unchanged together with deviceId.
        DeviceBindApi.setBluVersion(deal.getmListener(), deal.getmErrorListener(), deviceId, vp,
                vc, bid, requestId);
    }


    public void getListDevice(ICallback<List<DeviceInfo>> listener,int requestId){
        // Calls DeviceBindApi.listDeivce, spelled as it stands, and delivers a list of DeviceInfo.
        BaseDeal<List<DeviceInfo>>  deal=new BaseDeal<List<DeviceInfo>>(listener);
        DeviceBindApi.listDeivce(deal.getmListener(),deal.getmErrorListener(),requestId);
    }
}
