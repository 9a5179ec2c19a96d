/*
 * Queries two lists of scene actions over HTTPS GET: those the system defines for a scene, and
 * those attached to a user's scene. Each method builds a TreeMap of query parameters, gives a Gson
 * type for a RetModel wrapping a list of the matching model, and configures a NetworkBuilder over
 * a new BaseNetwork, ending with commit(). Results and failures come back only through the
 * listeners the caller passes in.
 */
package com.calsalio.clife.network.api.scene;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.calsalio.clife.model.scene.actions.SystemActionListModel;
import com.calsalio.clife.model.scene.actions.UserActionListModel;
import com.calsalio.clife.network.BaseNetwork;
import com.calsalio.clife.network.NetworkBuilder;
import com.calsalio.dlplug.sdk.model.RetModel;

import java.lang.reflect.Type;
import java.util.List;
import java.util.TreeMap;

public class ActionsApi {

    /**
     * 系统定义动作列表查询
     *  v1/app/expert/userScene/actions/list
     */
    public static void list(Response.Listener<?> listener, Response.ErrorListener errorListener, String sceneId, int Id) {
        // The TypeToken must name the list element type, here SystemActionListModel, so the reply
        // can be parsed into typed objects despite erasure.
        Type type = new TypeToken<RetModel<List<SystemActionListModel>>>() {}.getType();
        TreeMap<String, String> params = new TreeMap<>();
        // A null sceneId leaves the map empty, so no sceneId key is set at all rather than a null
        // entry.
        if (sceneId != null)
            params.put("sceneId", sceneId);
        BaseNetwork<String> network = new BaseNetwork<>();
        NetworkBuilder<String> builder = new NetworkBuilder<>(network);
        builder.setListener(listener).setErrorListener(errorListener)
                .setParams(params).setType(type)
                .setUrl("v1/app/expert/userScene/actions/list")
                .setMethod(Request.Method.GET)
                .setId(Id)
                .setHttps()
                .commit();
    }

    /**
     * 用户场景动作列表查询
     *  v1/app/expert/userScene/actions/userActions/list
     */
    public static void userList(Response.Listener<?> listener, Response.ErrorListener errorListener, String userSceneId, int Id) {
        // Differs from list only in the key name userSceneId, the path, and the element type
        // UserActionListModel.
        Type type = new TypeToken<RetModel<List<UserActionListModel>>>() {}.getType();
        TreeMap<String, String> params = new TreeMap<>();

        // Optional like sceneId in list; with a null id the request carries no parameters.
        if (userSceneId != null)
            params.put("userSceneId", userSceneId);

        BaseNetwork<String> network = new BaseNetwork<>();

        NetworkBuilder<String> builder = new NetworkBuilder<>(network);
        builder.setListener(listener).setErrorListener(errorListener)
                .setParams(params).setType(type)
                .setUrl("v1/app/expert/userScene/actions/userActions/list")
                .setMethod(Request.Method.GET)
                .setId(Id)
                .setHttps()
                .commit();
    }
}
