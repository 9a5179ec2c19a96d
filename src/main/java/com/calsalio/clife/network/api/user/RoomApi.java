/*
 * Lists, adds, deletes and renames rooms through NetworkBuilder. list forces GET and HTTPS and
 * parses a RetModel<List<FamilyModel>>. The three write calls expect RetModel<String>, sign the
 * request and leave the HTTP method to the builder's default. list and add include familyId or
 * houseId only when it is non-null, so a null argument leaves that key out of the request
 * entirely.
 */
package com.calsalio.clife.network.api.user;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.calsalio.clife.model.user.FamilyModel;
import com.calsalio.clife.network.BaseNetwork;
import com.calsalio.clife.network.NetworkBuilder;
import com.calsalio.dlplug.sdk.model.RetModel;

import java.lang.reflect.Type;
import java.util.List;
import java.util.TreeMap;

/**
 * Description:RoomApi <br>
 */
public class RoomApi {
    //房间列表
    public static void list(Response.Listener<?> listener, Response.ErrorListener errorListener, String familyId, String houseId, int id) {
        // Rooms are parsed as FamilyModel items, not as a room-specific model.
        final Type type = new TypeToken<RetModel<List<FamilyModel>>>() {
        }.getType();
        // 设置请求参数:
        final TreeMap<String, String> params = new TreeMap<String, String>();
        // A null filter is left out rather than sent as a null value; for example, a call with
        // familyId null and houseId "h1" sends only houseId=h1.
        if (familyId != null) {
            params.put("familyId", familyId);
        }

        // houseId is checked on its own, so either key, both keys or neither may be present; with
        // both null the map is empty.
        if (houseId != null) {
            params.put("houseId", houseId);
        }
        new NetworkBuilder(new BaseNetwork()).setListener(listener)
                .setErrorListener(errorListener).setParams(params)
                .setType(type)
                .setUrl("v1/user/room/list")
                .setId(id).setMethod(Request.Method.GET).setHttps().commit();
    }

    //添加房间
    public static void add(Response.Listener<?> listener, Response.ErrorListener errorListener, String houseId, String roomName, int id) {
        final Type type = new TypeToken<RetModel<String>>() {
        }.getType();
        // 设置请求参数:
        final TreeMap<String, String> params = new TreeMap<String, String>();
        // roomName is put even when null, while houseId below is optional.
        params.put("roomName", roomName);

        if (houseId != null) {
            params.put("houseId", houseId);
        }
        new NetworkBuilder(new BaseNetwork()).setListener(listener)
                .setErrorListener(errorListener).setParams(params)
                .setType(type)
                .setUrl("v1/user/room/add")
                .setId(id).setSign().commit();
    }

    //删除房间
    public static void delete(Response.Listener<?> listener, Response.ErrorListener errorListener, String roomId, int id) {
        final Type type = new TypeToken<RetModel<String>>() {
        }.getType();
        // 设置请求参数:
        final TreeMap<String, String> params = new TreeMap<String, String>();
        // A room is deleted by roomId alone, with no house or family given.
        params.put("roomId", roomId);
        new NetworkBuilder(new BaseNetwork()).setListener(listener)
                .setErrorListener(errorListener).setParams(params)
                .setType(type)
                .setUrl("v1/user/room/delete")
                .setId(id).setSign().commit();
    }

    //更新房间
    public static void update(Response.Listener<?> listener, Response.ErrorListener errorListener, String roomId, String roomName, int id) {
        final Type type = new TypeToken<RetModel<String>>() {
        }.getType();
        // 设置请求参数:
        final TreeMap<String, String> params = new TreeMap<String, String>();
        // update identifies the room by roomId and puts the new name beside it; unlike list and
        // add, it makes no null checks.
        params.put("roomId", roomId);
        params.put("roomName", roomName);
        new NetworkBuilder(new BaseNetwork()).setListener(listener)
                .setErrorListener(errorListener).setParams(params)
                .setType(type)
                .setUrl("v1/user/room/update")
                .setId(id).setSign().commit();
    }
}
