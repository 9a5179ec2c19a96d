/*
 * Static helpers here each build one request to a reply or praise endpoint and pass it to a
 * NetworkBuilder that wraps a fresh BaseNetwork. Every method follows the same order: capture the
 * full generic response type with a Gson TypeToken, fill a TreeMap of string parameters, then set
 * listener, error listener, params, type, URL path, the caller's id and GET on the builder before
 * commit(). No state is shared between calls, because each one creates its own map, network object
 * and builder. The three list calls expect a RetModel wrapping a List<ReplyModel>, while the
 * praise and release calls expect a RetModel wrapping a String.
 */
package com.calsalio.clife.network.api.section;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.calsalio.clife.model.section.ReplyModel;
import com.calsalio.clife.network.BaseNetwork;
import com.calsalio.clife.network.NetworkBuilder;
import com.calsalio.dlplug.sdk.model.RetModel;

import java.lang.reflect.Type;
import java.util.List;
import java.util.TreeMap;

/**
 * 帖子回复
 */
public class ReplyApi {

    /**
     * 获取热门回复接口
     * @param listener
     * @param errorListener
     * @param topicId
     * @param id
     */
    public static void getHotReply(Response.Listener<?> listener,
                                   Response.ErrorListener errorListener, String topicId,
                                   int id) {

        // The anonymous TypeToken subclass keeps List<ReplyModel> visible at runtime. A plain
        // class literal would lose the element type to erasure, and Gson could then not build
        // ReplyModel items.
        Type type = new TypeToken<RetModel<List<ReplyModel>>>() {
        }.getType();
        // A TreeMap keeps its keys in sorted string order, so the parameters come out in the same
        // order whatever order they were put in.
        TreeMap<String, String> params = new TreeMap();
        params.put("topicId", topicId);
        // The int id is not a request parameter: it only reaches setId and is kept apart from the
        // map.
        new NetworkBuilder(new BaseNetwork()).setListener(listener)
                .setErrorListener(errorListener).setParams(params)
                .setType(type).setUrl("v1/app/cms/reply/getHotReply").setId(id)
                .setMethod(Request.Method.GET).commit();
    }

    /**
     * 获取帖子的回复接口
     * @param listener
     * @param errorListener
     * @param referenceId
     * @param id
     */
    public static void getReplyList(Response.Listener<?> listener,
                                    Response.ErrorListener errorListener,
                                    String referenceId, int id) {

        Type type = new TypeToken<RetModel<List<ReplyModel>>>() {
        }.getType();
        TreeMap<String, String> params = new TreeMap();
        // This call keys its value as referenceId, whereas getHotReply uses topicId, so the caller
        // must supply the value that the endpoint expects under this name.
        params.put("referenceId", referenceId);
        new NetworkBuilder(new BaseNetwork()).setListener(listener)
                .setErrorListener(errorListener).setParams(params)
                .setType(type).setUrl("v1/app/cms/reply/getReplyList").setId(id)
                .setMethod(Request.Method.GET).commit();
    }

    /**
     * 获取楼中楼回复
     * @param listener
     * @param errorListener
     * @param referenceId 帖子id
     * @param upper       帖子回复id
     * @param id
     */
    public static void getSubReply(Response.Listener<?> listener,
                                   Response.ErrorListener errorListener,
                                   String referenceId, String upper, int id) {

        Type type = new TypeToken<RetModel<List<ReplyModel>>>() {
        }.getType();
        // Two keys go in here. With referenceId "12" and upper "3" the map holds {referenceId=12,
        // upper=3}, because r sorts before u.
        TreeMap<String, String> params = new TreeMap();
        params.put("referenceId", referenceId);
        params.put("upper", upper);
        new NetworkBuilder(new BaseNetwork()).setListener(listener)
                .setErrorListener(errorListener).setParams(params)
                .setType(type).setUrl("v1/app/cms/reply/getSubReply").setId(id)
                .setMethod(Request.Method.GET).commit();
    }

    /**
     * 点赞接口
     * @param listener
     * @param errorListener
     * @param referenceId 帖子/帖子回复id
     * @param topicType   点赞状态 1是赞 2是取消赞
     * @param id
     */
    public static void dealPraise(Response.Listener<?> listener,
                                  Response.ErrorListener errorListener,
                                  String referenceId, String topicType, int id) {

        // Only a String payload is expected back, so no model class is involved in parsing.
        Type type = new TypeToken<RetModel<String>>() {
        }.getType();
        TreeMap<String, String> params = new TreeMap();
        params.put("referenceId", referenceId);
        // The caller's topicType is sent under the key type. The documented values 1 and 2 are not
        // checked here, so any string passes through unchanged.
        params.put("type", topicType);
        new NetworkBuilder(new BaseNetwork()).setListener(listener)
                .setErrorListener(errorListener).setParams(params)
                .setType(type).setUrl("v1/app/cms/praise/dealPraise").setId(id)
                .setMethod(Request.Method.GET).commit();
    }

    /**
     * 回复帖子接口
     * @param listener
     * @param errorListener
     * @param topicType
     * @param referenceId
     * @param upper
     * @param content     回复内容
     * @param id
     */
    public static void releaseReply(Response.Listener<?> listener,
                                    Response.ErrorListener errorListener,
                                    String topicType, String referenceId,
                                    String upper, String content, int id) {

        Type type = new TypeToken<RetModel<String>>() {
        }.getType();
        // Four keys are put, and the TreeMap orders them content, referenceId, type, upper,
        // whatever the put order below.
        TreeMap<String, String> params = new TreeMap();
        params.put("type", topicType);
        params.put("referenceId", referenceId);
        params.put("upper", upper);
        params.put("content", content);
        new NetworkBuilder(new BaseNetwork()).setListener(listener)
                .setErrorListener(errorListener).setParams(params)
                .setType(type).setUrl("v1/app/cms/reply/releaseReply").setId(id)
                .setMethod(Request.Method.GET).commit();
    }

}
