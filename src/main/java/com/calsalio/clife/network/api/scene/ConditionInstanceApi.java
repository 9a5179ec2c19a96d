/*
 * Fetches condition instances, either those the system defines or a user's own, over HTTPS GET.
 * Each method builds a TreeMap where the two ids are optional and the instance type is always put.
 * It declares a single ConditionModel inside RetModel as the expected reply and configures a
 * NetworkBuilder over a new BaseNetwork, ending with commit().
 */
package com.calsalio.clife.network.api.scene;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.calsalio.clife.model.scene.ConditionModel;
import com.calsalio.clife.network.BaseNetwork;
import com.calsalio.clife.network.NetworkBuilder;
import com.calsalio.dlplug.sdk.model.RetModel;

import java.lang.reflect.Type;
import java.util.TreeMap;

public class ConditionInstanceApi {

    /**
     * 系统定义条件实例列表查询
     *  v1/app/expert/userScene/conditionInstance/list
     */
    public static void list(Response.Listener<?> listener, Response.ErrorListener errorListener, String sceneId,
                            String actionsId, String conditionInstanceType, int Id) {
        // The reply is one ConditionModel, not a list as in the action queries.
        Type type = new TypeToken<RetModel<ConditionModel>>() {}.getType();
        TreeMap<String, String> params = new TreeMap<>();
        if (sceneId != null)
            params.put("sceneId", sceneId);
        if (actionsId != null)
            params.put("actionsId", actionsId);

        // Put without a null check, so a null conditionInstanceType is kept as a null map value.
        // Example: list(l, e, "s1", null, "x", 3) gives the sorted map {conditionInstanceType=x,
        // sceneId=s1}, with actionsId absent.
        params.put("conditionInstanceType", conditionInstanceType);
        BaseNetwork<String> network = new BaseNetwork<>();
        NetworkBuilder<String> builder = new NetworkBuilder<>(network);
        builder.setListener(listener).setErrorListener(errorListener)
                .setParams(params).setType(type)
                .setUrl("v1/app/expert/userScene/conditionInstance/list")
                .setMethod(Request.Method.GET)
                .setId(Id)
                .setHttps()
                .commit();
    }

    /**
     * 用户条件实例列表查询
     *  v1/app/expert/userScene/conditionInstance/userConditionInstance/list
     */
    public static void userList(Response.Listener<?> listener, Response.ErrorListener errorListener, String userSceneId,
                            String userActionsId, String conditionInstanceType, int Id) {
        // Same shape as list, but with user-side keys userSceneId and userActionsId and a separate
        // path.
        Type type = new TypeToken<RetModel<ConditionModel>>() {}.getType();
        TreeMap<String, String> params = new TreeMap<>();
        if (userSceneId != null)
            params.put("userSceneId", userSceneId);
        if (userActionsId != null)
            params.put("userActionsId", userActionsId);

        // As in list, this key is always present even when the two ids are dropped.
        params.put("conditionInstanceType", conditionInstanceType);
        BaseNetwork<String> network = new BaseNetwork<>();
        NetworkBuilder<String> builder = new NetworkBuilder<>(network);
        builder.setListener(listener).setErrorListener(errorListener)
                .setParams(params).setType(type)
                .setUrl("v1/app/expert/userScene/conditionInstance/userConditionInstance/list")
                .setMethod(Request.Method.GET)
                .setId(Id)
                .setHttps()
                .commit();
    }
}
