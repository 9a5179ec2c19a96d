/*
 * Loads scene action lists, either for a system scene by sceneId or for a user's own scene by
 * userSceneId. Each method wraps the callback in a BaseDeal and passes its listeners and the id to
 * the matching ActionsApi call.
 */
package com.calsalio.clife.business.biz.scene;

import com.calsalio.clife.business.deal.BaseDeal;
import com.calsalio.clife.model.scene.actions.SystemActionListModel;
import com.calsalio.clife.model.scene.actions.UserActionListModel;
import com.calsalio.clife.network.api.scene.ActionsApi;
import com.calsalio.common.callback.ICallback;

import java.util.List;

public class ActionsBiz {
    /**
     * 获取系统意境动作列表
     *
     * @param callback 请求回调
     * @param sceneId 系统意境id
     */
    public void list(ICallback<List<SystemActionListModel>> callback, String sceneId, int id) {
        BaseDeal<?> deal = new BaseDeal<>(callback);
        // System and user lists use separate Api methods and model types, so a user scene id must
        // not be passed here.
        ActionsApi.list(deal.getmListener(), deal.getmErrorListener(), sceneId, id);
    }

    /**
     * 获取用户意境动作列表
     *
     * @param callback 请求回调
     * @param userSceneId 用户意境id
     */
    public void userList(ICallback<List<UserActionListModel>> callback, String userSceneId, int id) {
        BaseDeal<?> deal = new BaseDeal<>(callback);
        // The user variant takes the user scene id and delivers UserActionListModel items.
        ActionsApi.userList(deal.getmListener(), deal.getmErrorListener(), userSceneId, id);
    }
}
