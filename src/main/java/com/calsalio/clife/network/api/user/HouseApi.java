/*
 * Creates and renames a house through two signed requests. Each method captures RetModel<String>
 * as the response type, puts its arguments in a TreeMap and commits via NetworkBuilder with
 * setSign(). Neither sets an HTTP method, so the builder's default applies.
 */
package com.calsalio.clife.network.api.user;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.calsalio.clife.network.BaseNetwork;
import com.calsalio.clife.network.NetworkBuilder;
import com.calsalio.dlplug.sdk.model.RetModel;

import java.lang.reflect.Type;
import java.util.TreeMap;

/**
 * Description:HouseApi <br>
 */
public class HouseApi {
    //创建房子
    public static void create(Response.Listener<?> listener, Response.ErrorListener errorListener, String houseName, int id) {
        final Type type = new TypeToken<RetModel<String>>() {
        }.getType();
        // 设置请求参数:
        final TreeMap<String, String> params = new TreeMap<String, String>();
        // create sends only the name, while update below also sends houseId to choose which house
        // to change.
        params.put("houseName", houseName);
        new NetworkBuilder(new BaseNetwork()).setListener(listener)
                .setErrorListener(errorListener).setParams(params)
                .setType(type)
                .setUrl("v1/user/house/create")
                .setId(id).setSign().commit();
    }

    //更新房子
    public static void update(Response.Listener<?> listener, Response.ErrorListener errorListener, String houseId, String houseName, int id) {
        final Type type = new TypeToken<RetModel<String>>() {
        }.getType();
        // 设置请求参数:
        final TreeMap<String, String> params = new TreeMap<String, String>();
        // houseId and houseName are both put even when null, since TreeMap accepts null values;
        // RoomApi, by contrast, skips a null houseId.
        params.put("houseId", houseId);
        params.put("houseName", houseName);
        new NetworkBuilder(new BaseNetwork()).setListener(listener)
                .setErrorListener(errorListener).setParams(params)
                .setType(type)
                .setUrl("v1/user/house/update")
                .setId(id).setSign().commit();
    }
}
