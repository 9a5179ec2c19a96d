/*
 * Wraps the friend endpoints as static calls that each build one request and commit it at once.
 * The write actions (add, agree, invite, delete, updateName) expect a RetModel<String>, call
 * setSign() and leave the HTTP method to the builder's default, and only invite also adds
 * setHttps(). The read actions (list, eventList, getFriendById) force GET, skip setSign() and
 * expect typed payloads: a list of FriendModel, a SearchListModel page, or one FriendModel. The
 * parsed result reaches the caller through the listener passed in.
 */
package com.calsalio.clife.network.api.user;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.calsalio.clife.model.user.FriendModel;
import com.calsalio.clife.model.user.SearchListModel;
import com.calsalio.clife.network.BaseNetwork;
import com.calsalio.clife.network.NetworkBuilder;
import com.calsalio.dlplug.sdk.model.RetModel;

import java.lang.reflect.Type;
import java.util.List;
import java.util.TreeMap;

/**
 * Description:FriendApi <br>
 */
public class FriendApi {
    //添加好友
    public static void add(Response.Listener<?> listener, Response.ErrorListener errorListener, String friendId, int id) {
        // The type token fixes how the response is parsed: here the wrapper's payload is a plain
        // String.
        final Type type = new TypeToken<RetModel<String>>() {
        }.getType();
        // 设置请求参数:
        final TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("friendId", friendId);
        new NetworkBuilder(new BaseNetwork()).setListener(listener)
                .setErrorListener(errorListener).setParams(params)
                .setType(type)
                .setUrl("v1/friend/add")
                .setId(id).setSign().commit();
    }

    //同意加入好友
    public static void agree(Response.Listener<?> listener, Response.ErrorListener errorListener, String friendId, int id) {
        // agree sends the same single friendId parameter and the same signed chain as add; only
        // the URL differs.
        final Type type = new TypeToken<RetModel<String>>() {
        }.getType();
        // 设置请求参数:
        final TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("friendId", friendId);
        new NetworkBuilder(new BaseNetwork()).setListener(listener)
                .setErrorListener(errorListener).setParams(params)
                .setType(type)
                .setUrl("v1/friend/agree")
                .setId(id).setSign().commit();
    }

    //邀请好友
    public static void invite(Response.Listener<?> listener, Response.ErrorListener errorListener, String account, int id) {
        final Type type = new TypeToken<RetModel<String>>() {
        }.getType();
        // 设置请求参数:
        final TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("account", account);
        // invite takes an account rather than a friendId, and it is the one friend call that also
        // chains setHttps().
        new NetworkBuilder(new BaseNetwork()).setListener(listener)
                .setErrorListener(errorListener).setParams(params)
                .setType(type)
                .setUrl("v1/friend/invite")
                .setId(id).setHttps().setSign().commit();
    }

    //删除好友
    public static void delete(Response.Listener<?> listener, Response.ErrorListener errorListener, String friendId, int id) {
        final Type type = new TypeToken<RetModel<String>>() {
        }.getType();
        // 设置请求参数:
        final TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("friendId", friendId);
        new NetworkBuilder(new BaseNetwork()).setListener(listener)
                .setErrorListener(errorListener).setParams(params)
                .setType(type)
                .setUrl("v1/friend/delete")
                .setId(id).setSign().commit();
    }

    //更新好友名称
    public static void updateName(Response.Listener<?> listener, Response.ErrorListener errorListener, String friendId, String friendName, int id) {
        final Type type = new TypeToken<RetModel<String>>() {
        }.getType();
        // 设置请求参数:
        final TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("friendId", friendId);
        // Both keys go into the same sorted map, so friendId comes before friendName when params
        // are iterated.
        params.put("friendName", friendName);
        new NetworkBuilder(new BaseNetwork()).setListener(listener)
                .setErrorListener(errorListener).setParams(params)
                .setType(type)
                .setUrl("v1/friend/updateName")
                .setId(id).setSign().commit();
    }

    //好友列表
    public static void list(Response.Listener<?> listener, Response.ErrorListener errorListener, String listType, int id) {
        // The nested TypeToken captures List<FriendModel> inside RetModel, so the parsed payload
        // is a List<FriendModel>.
        final Type type = new TypeToken<RetModel<List<FriendModel>>>() {
        }.getType();
        // 设置请求参数:
        final TreeMap<String, String> params = new TreeMap<String, String>();
        // listType is sent as given, with no check in this method.
        params.put("listType", listType);
        // The read calls set GET explicitly and omit setSign(), unlike the write calls above.
        new NetworkBuilder(new BaseNetwork()).setListener(listener)
                .setErrorListener(errorListener).setParams(params)
                .setType(type)
                .setUrl("v1/friend/list")
                .setMethod(Request.Method.GET)
                .setId(id).commit();
    }

    //好友事件
    public static void eventList(Response.Listener<?> listener, Response.ErrorListener errorListener, int pageIndex, int pageRows, int id) {
        // The page of events comes wrapped in a SearchListModel rather than as a bare list.
        final Type type = new TypeToken<RetModel<SearchListModel>>() {
        }.getType();
        // 设置请求参数:
        final TreeMap<String, String> params = new TreeMap<String, String>();
        // The map only holds strings, so the page numbers are converted with String.valueOf; for
        // example pageIndex 1 and pageRows 20 become "1" and "20".
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageRows", String.valueOf(pageRows));

        new NetworkBuilder(new BaseNetwork()).setListener(listener)
                .setErrorListener(errorListener).setParams(params)
                .setType(type)
                .setUrl("v1/friend/event/list")
                .setMethod(Request.Method.GET)
                .setId(id).commit();
    }

    //根据id获取
    public static void getFriendById(Response.Listener<?> listener, Response.ErrorListener errorListener, String friendId, int id) {
        // A single FriendModel is expected, so the response type differs from list's
        // List<FriendModel>, even though this call takes a friendId.
        final Type type = new TypeToken<RetModel<FriendModel>>() {
        }.getType();
        // 设置请求参数:
        final TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("friendId", friendId);

        new NetworkBuilder(new BaseNetwork()).setListener(listener)
                .setErrorListener(errorListener).setParams(params)
                .setType(type)
                .setUrl("v1/friend/get")
                .setMethod(Request.Method.GET)
                .setId(id).commit();
    }
}
