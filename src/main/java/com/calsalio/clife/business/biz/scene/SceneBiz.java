package com.calsalio.clife.business.biz.scene;

import com.calsalio.clife.business.deal.BaseDeal;
import com.calsalio.clife.model.scene.SystemSceneModel;
import com.calsalio.clife.model.scene.SystemScenePagerModel;
import com.calsalio.clife.model.scene.UserSceneIdModel;
import com.calsalio.clife.model.scene.UserSceneModel;
import com.calsalio.clife.model.scene.UserScenePagerModel;
import com.calsalio.clife.network.api.scene.SceneApi;
import com.calsalio.common.callback.ICallback;

import java.util.List;

/**
 * 意境biz处理
 *
 */
public class SceneBiz {

    /**
     * 意境运行状态 null:所有
     */
    public static final String LIST_SCENE_ALL = null;

    /**
     * 意境运行状态 1:运行中
     */
    public static final String LIST_SCENE_RUNNING = "1";

    /**
     * 意境运行状态 0:未运行
     */
    public static final String LIST_SCENE_NOT_RUNNING = "0";

    /**
     * 获取系统所有意境列表
     * @param callback	请求回调
     * @param houseId 房屋id
     * @param roomId   房间id
     */
    public void sceneList(ICallback<List<SystemSceneModel>> callback, String houseId, String roomId, int id) {
        // Both ids are forwarded as given. The result is the whole list with no paging.
        BaseDeal<?> deal = new BaseDeal<>(callback);
        SceneApi.sceneList(deal.getmListener(), deal.getmErrorListener(), houseId, roomId, id);
    }

    /**
     * 获取系统所有意境列表(分页)
     * @param callback	请求回调
     * @param pageIndex 第几页
     * @param pageRows 每页条数
     * @param houseId 房屋id
     * @param roomId   房间id
     */
    public void sceneListPaged(ICallback<SystemScenePagerModel> callback, String pageIndex, String pageRows,String houseId, String roomId, int id) {
        // Paging values are strings, for example "1" and "20", and are sent unconverted.
        BaseDeal<?> deal = new BaseDeal<>(callback);
        // The argument order differs from userSceneListPaged, where houseId and roomId come before
        // the paging values.
        SceneApi.sceneListPaged(deal.getmListener(), deal.getmErrorListener(), pageIndex, pageRows,houseId,roomId, id);
    }

    /**
     * 获取用户自定义意境列表
     * @param callback	请求回调
     * @param houseId 房屋id
     * @param roomId   房间id
     * @param runStatus 意境运行状态，见 LIST_SCENE_* 常量
     * @param id 标识
     */
    public void userSceneList(ICallback<List<UserSceneModel>> callback,String houseId,String roomId, String runStatus,int id) {
        // A runStatus of LIST_SCENE_ALL is null and is forwarded as null to request every scene.
        // Use "1" for running scenes and "0" for stopped ones.
        BaseDeal<?> deal = new BaseDeal<>(callback);
        SceneApi.userSceneList(deal.getmListener(), deal.getmErrorListener(),  houseId,roomId,runStatus, id);
    }

    /**
     * 获取用户自定义意境列表(分页)
     * @param callback	请求回调
     * @param houseId 房屋id
     * @param roomId   房间id
     * @param pageIndex 第几页
     * @param pageRows 每页条数
     * @param runStatus 意境运行状态，见 LIST_SCENE_* 常量
     * @param id 标识
     */
    public void userSceneListPaged(ICallback<UserScenePagerModel> callback, String houseId, String roomId,String pageIndex, String pageRows, String runStatus, int id) {
        // The paged variant has the same runStatus rules, with houseId and roomId placed before
        // the page values.
        BaseDeal<?> deal = new BaseDeal<>(callback);
        SceneApi.userSceneListPaged(deal.getmListener(), deal.getmErrorListener(), houseId,roomId, pageIndex, pageRows,runStatus, id);
    }

    /**
     * 用户意境重启
     * @param callback      请求回调
     * @param sceneId         意境id
     * @param id 标识
     */
    public void sceneReAdaptation(ICallback<UserSceneIdModel> callback, String houseId,String roomId,String sceneId, int id) {
        // Restarting returns only the user scene id model, not the full scene.
        BaseDeal<?> deal = new BaseDeal<>(callback);
        SceneApi.sceneReAdaptation(deal.getmListener(), deal.getmErrorListener(), houseId,roomId,sceneId, id);
    }

    /**
     * 用户意境添加
     * @param callback      请求回调
     * @param sceneId         系统意境id
     * @param id 标识
     */
    public void sceneAdaptation(ICallback<UserSceneModel> callback, String houseId,String roomId,String sceneId, int id) {
        // Adding from a system scene id returns the full UserSceneModel.
        BaseDeal<?> deal = new BaseDeal<>(callback);
        SceneApi.sceneAdaptation(deal.getmListener(), deal.getmErrorListener(), houseId,roomId,sceneId, id);
    }

    /**
     * 删除用户意境
     * @param callback      请求回调
     * @param userSceneId         用户意境id
     * @param id 标识
     */
    public void delete(ICallback<String> callback, String userSceneId, int id) {
        // Delete, start and stop all take a user scene id, not a system one.
        BaseDeal<?> deal = new BaseDeal<>(callback);
        SceneApi.delete(deal.getmListener(), deal.getmErrorListener(), userSceneId, id);
    }

    /**
     * 用户意境启动
     * @param callback      请求回调
     * @param userSceneId         用户意境id
     * @param id 标识
     */
    public void start(ICallback<String> callback, String userSceneId, int id) {
        // The result arrives as a raw String.
        BaseDeal<?> deal = new BaseDeal<>(callback);
        SceneApi.start(deal.getmListener(), deal.getmErrorListener(), userSceneId, id);
    }

    /**
     * 用户意境停用
     * @param callback      请求回调
     * @param userSceneId         用户意境id
     * @param id 标识
     */
    public void stop(ICallback<String> callback, String userSceneId, int id) {
        // Mirrors start; the same user scene id is used to stop it.
        BaseDeal<?> deal = new BaseDeal<>(callback);
        SceneApi.stop(deal.getmListener(), deal.getmErrorListener(), userSceneId, id);
    }
}
