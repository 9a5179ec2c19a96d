/*
 * Static wrappers here cover per-user endpoints: own, friends' and collected topics, deleting a
 * topic, sending feedback, and paging, deleting and marking messages. Each method captures its
 * response type with a Gson TypeToken, fills a fresh TreeMap, and commits a NetworkBuilder over a
 * new BaseNetwork with listener, error listener, params, type, URL and the caller's id. Every call
 * except feedback also sets GET; feedback sets no method. getMyTopics and getCollectionTopics send
 * an empty map, so no parameter in this code names the user. getListByPage is the one call that
 * leaves a key out when its value is null.
 */
package com.calsalio.clife.network.api.section;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.calsalio.clife.model.section.MessageListModel;
import com.calsalio.clife.model.section.TopicsModel;
import com.calsalio.clife.network.BaseNetwork;
import com.calsalio.clife.network.NetworkBuilder;
import com.calsalio.dlplug.sdk.model.RetModel;

import java.lang.reflect.Type;
import java.util.List;
import java.util.TreeMap;

/**
 * 用户 版块访问
 */
public class UserSectionApi {
    /**
     * 获取自己的帖子列表
     * @param listener
     * @param errorListener
     * @param id
     */
    public static void getMyTopics(Response.Listener<?> listener,
                                   Response.ErrorListener errorListener,
                                   int id) {

        // The response is a List of TopicsModel, the same shape that getFirendsTopics and
        // getCollectionTopics use.
        Type type = new TypeToken<RetModel<List<TopicsModel>>>() {
        }.getType();
        // The map stays empty but is still handed to setParams.
        TreeMap<String, String> params = new TreeMap();
        new NetworkBuilder(new BaseNetwork()).setListener(listener)
                .setErrorListener(errorListener).setParams(params)
                .setType(type).setUrl("v1/app/cms/topics/getMyTopics").setId(id)
                .setMethod(Request.Method.GET).commit();
    }

    /**
     * 获取好友的帖子 问答 活动
     * @param listener
     * @param errorListener
     * @param friendId
     * @param id
     */
    public static void getFirendsTopics(Response.Listener<?> listener,
                                        Response.ErrorListener errorListener,
                                        String friendId, int id) {

        Type type = new TypeToken<RetModel<List<TopicsModel>>>() {
        }.getType();
        TreeMap<String, String> params = new TreeMap();
        // The friend is named only by friendId, and the value is sent unchanged.
        params.put("friendId", friendId);
        new NetworkBuilder(new BaseNetwork()).setListener(listener)
                .setErrorListener(errorListener).setParams(params)
                .setType(type).setUrl("v1/app/cms/topics/getFirendsTopics")
                .setId(id).setMethod(Request.Method.GET).commit();
    }

    /**
     * 删除帖子/问答/活动
     * @param listener
     * @param errorListener
     * @param topicId
     * @param id
     */
    public static void deleteMyTopics(Response.Listener<?> listener,
                                      Response.ErrorListener errorListener,
                                      String topicId, int id) {

        // The delete call is typed to parse a List<TopicsModel>, just like the listing calls, so
        // its listener receives that shape.
        Type type = new TypeToken<RetModel<List<TopicsModel>>>() {
        }.getType();
        TreeMap<String, String> params = new TreeMap();
        // The topic id goes under the key id, which is unrelated to the int id argument; that
        // argument only reaches setId.
        params.put("id", topicId);
        new NetworkBuilder(new BaseNetwork()).setListener(listener)
                .setErrorListener(errorListener).setParams(params)
                .setType(type).setUrl("v1/app/cms/topics/delete")
                .setId(id).setMethod(Request.Method.GET).commit();
    }

    /**
     * 获取我收藏的帖子/问答/活动 列表
     * @param listener
     * @param errorListener
     * @param id
     */
    public static void getCollectionTopics(Response.Listener<?> listener,
                                           Response.ErrorListener errorListener,
                                           int id) {

        Type type = new TypeToken<RetModel<List<TopicsModel>>>() {
        }.getType();
        // As in getMyTopics, an empty map is passed.
        TreeMap<String, String> params = new TreeMap();
        new NetworkBuilder(new BaseNetwork()).setListener(listener)
                .setErrorListener(errorListener).setParams(params)
                .setType(type).setUrl("v1/app/cms/topics/getCollectionTopics")
                .setId(id).setMethod(Request.Method.GET).commit();
    }

    /**
     * 意见反馈
     * @param listener
     * @param errorListener
     * @param contact
     * @param content
     * @param id
     */
    public static void feedback(Response.Listener<?> listener,
                                Response.ErrorListener errorListener,
                                String contact, String content, int id) {

        Type type = new TypeToken<RetModel<String>>() {
        }.getType();
        TreeMap<String, String> params = new TreeMap();
        params.put("contact", contact);
        params.put("content", content);
        // source is fixed to "1" on every call and the caller cannot change it. The keys sort as
        // contact, content, source.
        params.put("source", "1");
        // No setMethod call is made here, unlike every other method in this class.
        new NetworkBuilder(new BaseNetwork()).setListener(listener)
                .setErrorListener(errorListener).setParams(params)
                .setType(type).setUrl("v1/app/cms/feedback/add").setId(id)
                .commit();
    }

    /**
     * 获取消息列表
     * @param listener
     * @param errorListener
     * @param pageRows
     * @param messageId
     * @param id
     */
    public static void getListByPage(Response.Listener<?> listener,
                                     Response.ErrorListener errorListener,
                                     String pageRows, String messageId, int id) {

        Type type = new TypeToken<RetModel<MessageListModel>>() {
        }.getType();
        TreeMap<String, String> params = new TreeMap();
        // pageRows is always sent. messageId is put only when it is non-null, so a null argument
        // drops the key instead of sending a value. With pageRows "20" and messageId null the map
        // is {pageRows=20}; with messageId "88" it becomes {messageId=88, pageRows=20}, because m
        // sorts before p.
        params.put("pageRows", pageRows);
        if (messageId != null) {
            params.put("messageId", messageId);
        }
        new NetworkBuilder(new BaseNetwork()).setListener(listener)
                .setErrorListener(errorListener).setParams(params)
                .setType(type).setUrl("v1/app/cms/message/getListByPage")
                .setId(id).setMethod(Request.Method.GET).commit();
    }

    /**
     * 删除消息
     * @param listener
     * @param errorListener
     * @param messageId
     * @param id
     */
    public static void del(Response.Listener<?> listener,
                           Response.ErrorListener errorListener,
                           String messageId, int id) {

        // Deleting a message expects only a String payload back.
        Type type = new TypeToken<RetModel<String>>() {
        }.getType();
        TreeMap<String, String> params = new TreeMap();
        // del and update send the same single messageId key with the same response type and differ
        // only in URL path.
        params.put("messageId", messageId);
        new NetworkBuilder(new BaseNetwork()).setListener(listener)
                .setErrorListener(errorListener).setParams(params)
                .setType(type).setUrl("v1/app/cms/message/delete").setId(id)
                .setMethod(Request.Method.GET).commit();
    }

    /**
     * 消息已读
     * @param listener
     * @param errorListener
     * @param messageId
     * @param id
     */
    public static void update(Response.Listener<?> listener,
                              Response.ErrorListener errorListener,
                              String messageId, int id) {

        Type type = new TypeToken<RetModel<String>>() {
        }.getType();
        TreeMap<String, String> params = new TreeMap();
        // A single message is marked through its messageId, following the same pattern as del
        // above.
        params.put("messageId", messageId);
        new NetworkBuilder(new BaseNetwork()).setListener(listener)
                .setErrorListener(errorListener).setParams(params)
                .setType(type).setUrl("v1/app/cms/message/update").setId(id)
                .setMethod(Request.Method.GET).commit();
    }
}
