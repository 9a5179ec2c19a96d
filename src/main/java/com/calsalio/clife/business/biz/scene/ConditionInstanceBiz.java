/*
 * Fetches scene condition instances through ConditionInstanceApi, either for a system scene and
 * action or for a user scene and action, with the callback wrapped in a BaseDeal. The start, stop
 * and trigger constants are String codes, not ints.
 */
package com.calsalio.clife.business.biz.scene;

import com.calsalio.clife.business.deal.BaseDeal;
import com.calsalio.clife.model.scene.ConditionModel;
import com.calsalio.clife.network.api.scene.ConditionInstanceApi;
import com.calsalio.common.callback.ICallback;

public class ConditionInstanceBiz {

    /**
     * 用户意境条件实例启动
     */
    public static final String CONDITION_START = "1";

    /**
     * 用户意境条件实例结束
     */
    public static final String CONDITION_STOP = "2";

    /**
     * 用户意境条件实例触发
     */
    public static final String CONDITION_TRIGGER = "3";

    /**
     * conditionInstanceType is passed through unchanged; nothing here checks it against the three
     * constants.
     */
    public void list(ICallback<ConditionModel> callback, String sceneId, String actionsId, String conditionInstanceType, int id) {
        BaseDeal<?> deal = new BaseDeal<>(callback);
        ConditionInstanceApi.list(deal.getmListener(), deal.getmErrorListener(), sceneId, actionsId, conditionInstanceType, id);
    }

    /**
     * This works the same as list but is keyed by user scene and user action ids and goes through
     * ConditionInstanceApi.userList.
     */
    public void userList(ICallback<ConditionModel> callback, String userSceneId, String userActionsId, String conditionInstanceType, int id) {
        BaseDeal<?> deal = new BaseDeal<>(callback);
        ConditionInstanceApi.userList(deal.getmListener(), deal.getmErrorListener(), userSceneId, userActionsId, conditionInstanceType, id);
    }
}
