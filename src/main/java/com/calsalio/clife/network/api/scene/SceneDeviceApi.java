/*
 * Lists the devices of a system scene or of a user scene, and removes a device from a user scene.
 * Each method puts its ids into a TreeMap without null checks, so a null argument becomes a null
 * map value. It declares the expected RetModel payload through a Gson TypeToken and configures a
 * NetworkBuilder over a fresh BaseNetwork, ending with commit(). The two list queries use GET;
 * deleteDevice sets no method but calls setSign.
 */
package com.calsalio.clife.network.api.scene;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.calsalio.clife.model.scene.SystemSceneDeviceModel;
import com.calsalio.clife.model.scene.UserSceneDeviceModel;
import com.calsalio.clife.network.BaseNetwork;
import com.calsalio.clife.network.NetworkBuilder;
import com.calsalio.dlplug.sdk.model.RetModel;

import java.lang.reflect.Type;
import java.util.List;
import java.util.TreeMap;

public class SceneDeviceApi {

    /**
     * 场景设备列表，返回系统定义设备
     *  v1/app/expert/userScene/sceneDevices
     */
    public static void sceneDeviceTypes(Response.Listener<?> listener, Response.ErrorListener errorListener, String sceneId, int Id) {
        // Keyed by the system sceneId; the reply is a list of SystemSceneDeviceModel, distinct
        // from the user-side model below.
        Type type = new TypeToken<RetModel<List<SystemSceneDeviceModel>>>() {}.getType();
        TreeMap<String, String> params = new TreeMap<>();
        // Put unconditionally, so a null sceneId is sent to the builder as a null value rather
        // than omitted.
        params.put("sceneId", sceneId);
        BaseNetwork<String> network = new BaseNetwork<>();
        NetworkBuilder<String> builder = new NetworkBuilder<>(network);
        builder.setListener(listener).setErrorListener(errorListener)
                .setParams(params).setType(type)

                .setUrl("v1/app/expert/userScene/sceneDevices")
                .setMethod(Request.Method.GET)
                .setId(Id)
                .setHttps()
                .commit();
    }

    /**
     * 用户场景设备列表，返回用户设备
     *  v1/app/expert/userScene/userSceneDevices
     */
    public static void userSceneDevices(Response.Listener<?> listener, Response.ErrorListener errorListener, String userSceneId, int Id) {
        // The same query on the user side: keyed by userSceneId, returning UserSceneDeviceModel
        // entries.
        Type type = new TypeToken<RetModel<List<UserSceneDeviceModel>>>() {}.getType();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("userSceneId", userSceneId);
        BaseNetwork<String> network = new BaseNetwork<>();
        NetworkBuilder<String> builder = new NetworkBuilder<>(network);
        builder.setListener(listener).setErrorListener(errorListener)
                .setParams(params).setType(type)

                .setUrl("v1/app/expert/userScene/userSceneDevices")
                .setMethod(Request.Method.GET)
                .setId(Id)
                .setHttps()
                .commit();
    }
    /**
     * 删除设备
     * v1/app/expert/userScene/sceneDevice/delete
     */
    public static void deleteDevice(Response.Listener<?> listener, Response.ErrorListener errorListener, String userSceneId, String deviceId, int Id) {
        // Only a RetModel<String> is expected back, as for the scene lifecycle calls.
        Type type = new TypeToken<RetModel<String>>() {}.getType();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("userSceneId", userSceneId);
        // Both ids are required by this method's handling; the sorted map comes out as
        // {deviceId=…, userSceneId=…}, and a null for either stays as a null value.
        params.put("deviceId", deviceId);
        BaseNetwork<String> network = new BaseNetwork<>();
        NetworkBuilder<String> builder = new NetworkBuilder<>(network);
        // Like the other changing calls, this one calls setSign and leaves the method unset,
        // unlike the GET list queries above.
        builder.setListener(listener).setErrorListener(errorListener)
                .setParams(params).setType(type)
                .setUrl("v1/app/expert/userScene/sceneDevice/delete")
                .setId(Id)
                .setSign()
                .setHttps().commit();
    }

}
