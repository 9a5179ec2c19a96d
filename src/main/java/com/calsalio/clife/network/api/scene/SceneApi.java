/*
 * Wraps the scene endpoints: listing system and user scenes, adapting a system scene into a user
 * scene, and deleting, starting or stopping a user scene. Each method builds a fresh TreeMap, a
 * Gson type for the expected RetModel payload, and a NetworkBuilder over a new BaseNetwork, ending
 * with commit(), so calls share no state. Each list method uses GET; paged and unpaged variants
 * share one path and differ in the "paged" flag and response type. The adaptation, delete, start
 * and stop methods set no method but call setSign. houseId, roomId and runStatus are sent only
 * when non-null.
 */
package com.calsalio.clife.network.api.scene;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.calsalio.clife.model.scene.SystemSceneModel;
import com.calsalio.clife.model.scene.SystemScenePagerModel;
import com.calsalio.clife.model.scene.UserSceneIdModel;
import com.calsalio.clife.model.scene.UserSceneModel;
import com.calsalio.clife.model.scene.UserScenePagerModel;
import com.calsalio.clife.network.BaseNetwork;
import com.calsalio.clife.network.NetworkBuilder;
import com.calsalio.dlplug.sdk.model.RetModel;

import java.lang.reflect.Type;
import java.util.List;
import java.util.TreeMap;

public class SceneApi {

    /**
     * 系统场景列表,不分页
     */
    public static void sceneList(Response.Listener<?> listener, Response.ErrorListener errorListener, String houseId, String roomId, int Id) {
        // The unpaged reply is a plain list of SystemSceneModel.
        Type type = new TypeToken<RetModel<List<SystemSceneModel>>>() {}.getType();
        TreeMap<String, String> params = new TreeMap<>();
        if (houseId != null)
            params.put("houseId", houseId);
        if (roomId != null)
            params.put("roomId", roomId);
        // The server is told "false" here, while sceneListPaged sends "true" to the same path and
        // expects SystemScenePagerModel, so the flag and the TypeToken must change together.
        params.put("paged", "false");

        BaseNetwork<String> network = new BaseNetwork<>();
        NetworkBuilder<String> builder = new NetworkBuilder<>(network);
        builder.setListener(listener).setErrorListener(errorListener)
                .setParams(params).setType(type)
                .setUrl("v1/app/expert/userScene/sceneList")
                .setId(Id)
                .setMethod(Request.Method.GET)
                .setHttps()
                .commit();
    }

    /**
     * 系统场景列表,分页
     */
    public static void sceneListPaged(Response.Listener<?> listener, Response.ErrorListener errorListener,
                                      String pageIndex, String pageRows, String houseId, String roomId, int Id) {
        // Note the parameter order here: pageIndex and pageRows come before houseId and roomId,
        // the reverse of userSceneListPaged. All four are Strings, so a swapped call still
        // compiles.
        Type type = new TypeToken<RetModel<SystemScenePagerModel>>() {}.getType();
        TreeMap<String, String> params = new TreeMap<>();
        if (houseId != null)
            params.put("houseId", houseId);
        if (roomId != null)
            params.put("roomId", roomId);

        params.put("paged", "true");
        // pageIndex and pageRows are put unchecked, so nulls become null values. Example:
        // sceneListPaged(l, e, "1", "20", null, "r9", 5) yields the sorted map {pageIndex=1,
        // pageRows=20, paged=true, roomId=r9}, with houseId left out.
        params.put("pageIndex", pageIndex);
        params.put("pageRows", pageRows);

        BaseNetwork<String> network = new BaseNetwork<>();
        NetworkBuilder<String> builder = new NetworkBuilder<>(network);
        builder.setListener(listener).setErrorListener(errorListener)
                .setParams(params).setType(type)
                .setUrl("v1/app/expert/userScene/sceneList")
                .setId(Id)
                .setMethod(Request.Method.GET)
                .setHttps()
                .commit();
    }


    /**
     * 用户场景列表，不分页
     */
    public static void userSceneList(Response.Listener<?> listener, Response.ErrorListener errorListener, String houseId,
                                     String roomId, String runStatus, int Id) {
        // User scenes come back as UserSceneModel; the path differs from the system list.
        Type type = new TypeToken<RetModel<List<UserSceneModel>>>() {}.getType();
        TreeMap<String, String> params = new TreeMap<>();
        if (houseId != null)
            params.put("houseId", houseId);
        if (roomId != null)
            params.put("roomId", roomId);
        params.put("paged", "false");
        // runStatus is the one filter the user-scene lists add, and it is sent only when non-null.
        if (runStatus != null)
            params.put("runStatus", runStatus);
        BaseNetwork<String> network = new BaseNetwork<>();
        NetworkBuilder<String> builder = new NetworkBuilder<>(network);
        builder.setListener(listener).setErrorListener(errorListener)
                .setParams(params).setType(type)
                .setUrl("v1/app/expert/userScene/userSceneList")
                .setMethod(Request.Method.GET)
                .setId(Id)
                .setHttps().commit();
    }

    /**
     * 用户场景列表，分页
     */
    public static void userSceneListPaged(Response.Listener<?> listener, Response.ErrorListener errorListener, String houseId, String roomId,
                                         String pageIndex, String pageRows, String runStatus, int Id) {
        // Here houseId and roomId precede pageIndex and pageRows, unlike sceneListPaged; the reply
        // type is UserScenePagerModel.
        Type type = new TypeToken<RetModel<UserScenePagerModel>>() {}.getType();
        TreeMap<String, String> params = new TreeMap<>();
        if (houseId != null)
            params.put("houseId", houseId);
        if (roomId != null)
            params.put("roomId", roomId);

        // Same flag convention as sceneListPaged: "true" must go with the pager reply type.
        params.put("paged", "true");
        params.put("pageIndex", pageIndex);
        params.put("pageRows", pageRows);
        if (runStatus != null)
            params.put("runStatus", runStatus);
        BaseNetwork<String> network = new BaseNetwork<>();
        NetworkBuilder<String> builder = new NetworkBuilder<>(network);
        builder.setListener(listener).setErrorListener(errorListener)
                .setParams(params).setType(type)

                .setUrl("v1/app/expert/userScene/userSceneList")
                .setMethod(Request.Method.GET)
                .setId(Id)
                .setHttps().commit();
    }



    /**
     * 场景重新适配,更新场景
     * v1/app/expert/userScene/sceneReAdaptation
     */
    public static void sceneReAdaptation(Response.Listener<?> listener, Response.ErrorListener errorListener,
                                         String houseId, String roomId, String sceneId, int Id) {
        // Expects UserSceneIdModel, while sceneAdaptation sends the same three parameters but
        // expects a full UserSceneModel.
        Type type = new TypeToken<RetModel<UserSceneIdModel>>() {}.getType();

        TreeMap<String, String> params = new TreeMap<>();
        if (houseId != null)
            params.put("houseId", houseId);
        if (roomId != null)
            params.put("roomId", roomId);

        // sceneId is always put, unlike the optional houseId and roomId.
        params.put("sceneId", sceneId);
        BaseNetwork<String> network = new BaseNetwork<>();
        NetworkBuilder<String> builder = new NetworkBuilder<>(network);
        // Unlike the list queries, this request calls setSign and sets no method.
        builder.setListener(listener).setErrorListener(errorListener)
                .setParams(params).setType(type)
                .setUrl("v1/app/expert/userScene/sceneReAdaptation")
                .setId(Id)
                .setSign()
                .setHttps().commit();
    }


    /**
     * 场景适配,到用户场景
     * v1/app/expert/userScene/sceneAdaptation
     */
    public static void sceneAdaptation(Response.Listener<?> listener, Response.ErrorListener errorListener,
                                       String houseId, String roomId, String sceneId, int Id) {
        // Same parameters and handling as sceneReAdaptation; only the path and the reply type
        // differ.
        Type type = new TypeToken<RetModel<UserSceneModel>>() {}.getType();
        TreeMap<String, String> params = new TreeMap<>();
        if (houseId != null)
            params.put("houseId", houseId);
        if (roomId != null)
            params.put("roomId", roomId);

        params.put("sceneId", sceneId);
        BaseNetwork<String> network = new BaseNetwork<>();
        NetworkBuilder<String> builder = new NetworkBuilder<>(network);
        builder.setListener(listener).setErrorListener(errorListener)
                .setParams(params).setType(type)
                .setUrl("v1/app/expert/userScene/sceneAdaptation")
                .setId(Id)
                .setSign()
                .setHttps().commit();
    }

    /**
     * 场景删除
     * v1/app/expert/userScene/delete
     */
    public static void delete(Response.Listener<?> listener, Response.ErrorListener errorListener, String userSceneId, int Id) {
        // delete, start and stop each send userSceneId alone, expect RetModel<String> and call
        // setSign; they differ only in their path.
        Type type = new TypeToken<RetModel<String>>() {}.getType();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("userSceneId", userSceneId);
        BaseNetwork<String> network = new BaseNetwork<>();
        NetworkBuilder<String> builder = new NetworkBuilder<>(network);
        builder.setListener(listener).setErrorListener(errorListener)
                .setParams(params).setType(type)
                .setUrl("v1/app/expert/userScene/delete")
                .setId(Id)
                .setSign()
                .setHttps().commit();
    }


    /**
     * 场景启动
     * v1/app/expert/userScene/start
     */
    public static void start(Response.Listener<?> listener, Response.ErrorListener errorListener, String userSceneId, int Id) {
        Type type = new TypeToken<RetModel<String>>() {}.getType();
        TreeMap<String, String> params = new TreeMap<>();
        // An unchecked put, so a null userSceneId stays in the map as a null value.
        params.put("userSceneId", userSceneId);
        BaseNetwork<String> network = new BaseNetwork<>();
        NetworkBuilder<String> builder = new NetworkBuilder<>(network);
        builder.setListener(listener).setErrorListener(errorListener)
                .setParams(params).setType(type)
                .setUrl("v1/app/expert/userScene/start")
                .setId(Id)
                .setHttps()
                .setSign()
                .commit();
    }


    /**
     * 场景停止
     * v1/app/expert/userScene/stop
     */
    public static void stop(Response.Listener<?> listener, Response.ErrorListener errorListener, String userSceneId, int Id) {
        Type type = new TypeToken<RetModel<String>>() {}.getType();
        TreeMap<String, String> params = new TreeMap<>();
        // Same parameter handling as start; only the path differs.
        params.put("userSceneId", userSceneId);
        BaseNetwork<String> network = new BaseNetwork<>();
        NetworkBuilder<String> builder = new NetworkBuilder<>(network);
        builder.setListener(listener).setErrorListener(errorListener)
                .setParams(params).setType(type)
                .setUrl("v1/app/expert/userScene/stop")
                .setId(Id)
                .setSign()
                .setHttps()
                .commit();
    }


}
