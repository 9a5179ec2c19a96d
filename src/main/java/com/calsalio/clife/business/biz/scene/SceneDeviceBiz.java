package com.calsalio.clife.business.biz.scene;

import com.calsalio.clife.business.deal.BaseDeal;
import com.calsalio.clife.model.scene.SystemSceneDeviceModel;
import com.calsalio.clife.model.scene.UserSceneDeviceModel;
import com.calsalio.clife.network.api.scene.SceneDeviceApi;
import com.calsalio.common.callback.ICallback;

import java.util.List;

public class SceneDeviceBiz {
    /**
     * 获取系统意境设备类型列表
     * @param id 标识
     * @param callback      请求回调
     * @param  sceneId    系统意境id
     */
    public void sceneDeviceTypes(ICallback<List<SystemSceneDeviceModel>> callback,String  sceneId, int id) {
        // The sceneId here is a system scene id. The result lists device types, not devices.
        BaseDeal<?> deal = new BaseDeal<>(callback);
        SceneDeviceApi.sceneDeviceTypes(deal.getmListener(), deal.getmErrorListener(), sceneId, id);
    }

    /**
     * 获取用户自定义意境设备列表
     * @param callback      请求回调
     * @param   sceneId       意境id
     * @param id 标识
     */
    public void userSceneDevices(ICallback<List<UserSceneDeviceModel>> callback,String  sceneId, int id) {
        // The sceneId here is a user scene id, and the result lists actual devices.
        BaseDeal<?> deal = new BaseDeal<>(callback);
        SceneDeviceApi.userSceneDevices(deal.getmListener(), deal.getmErrorListener(), sceneId, id);
    }

    /**
     * 意境设备移除
     * @param callback     请求回调
     * @param sceneId         意境id
     * @param deviceId 设备id
     * @param id 标识
     */
    public void deleteDevice(ICallback<String> callback, String sceneId,String deviceId, int id) {
        // Both the scene and the device id are needed to remove one device from a scene.
        BaseDeal<?> deal = new BaseDeal<>(callback);
        SceneDeviceApi.deleteDevice(deal.getmListener(), deal.getmErrorListener(), sceneId, deviceId, id);
    }
}
