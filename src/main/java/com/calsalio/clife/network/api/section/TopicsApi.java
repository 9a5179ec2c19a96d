/*
 * Static wrappers here cover topic endpoints: recommended and paged topic lists, posting a topic,
 * section tags, topic detail, picture lists and topic status. Most methods go through a
 * NetworkBuilder over a new BaseNetwork, with a TreeMap of string parameters and GET. The two
 * realease overloads work differently. They put fields and images into a MultipartRequestParams,
 * hand it to a MultipartNetwork constructor instead of calling setParams, and set no request
 * method. One overload takes File objects and the other takes streams plus file names; both send
 * the images under the key avatar.
 */
package com.calsalio.clife.network.api.section;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.manager.MultipartRequestParams;
import com.google.gson.reflect.TypeToken;
import com.calsalio.clife.model.section.HotTopicsModel;
import com.calsalio.clife.model.section.SectionTagModel;
import com.calsalio.clife.model.section.TopicStatusModel;
import com.calsalio.clife.model.section.TopicsImageModel;
import com.calsalio.clife.model.section.TopicsListMode;
import com.calsalio.clife.model.section.TopicsModel;
import com.calsalio.clife.network.BaseNetwork;
import com.calsalio.clife.network.MultipartNetwork;
import com.calsalio.clife.network.NetworkBuilder;
import com.calsalio.dlplug.sdk.model.RetModel;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;
import java.util.TreeMap;

/**
 * 帖子 问答 活动 api接口
 */
public class TopicsApi {

    /**
     * 获取推荐帖子
     * @param listener
     * @param errorListener
     * @param sectionId
     * @param id
     */
    public static void getRecommend(Response.Listener<?> listener,
                                    Response.ErrorListener errorListener,
                                    String sectionId, int id) {

        // The response is captured as a List of HotTopicsModel, so Gson builds each element as
        // that type.
        Type type = new TypeToken<RetModel<List<HotTopicsModel>>>() {
        }.getType();
        TreeMap<String, String> params = new TreeMap();
        params.put("sectionId", sectionId);
        new NetworkBuilder(new BaseNetwork()).setListener(listener)
                .setErrorListener(errorListener).setParams(params)
                .setType(type).setUrl("v1/app/cms/topics/getRecommend").setId(id)
                .setMethod(Request.Method.GET).commit();
    }

    /**
     * 获取帖子列表
     * @param listener
     * @param errorListener
     * @param sectionId
     * @param pageIndex
     * @param id
     */
    public static void getList(Response.Listener<?> listener,
                               Response.ErrorListener errorListener,
                               String sectionId, String pageIndex, int id) {

        // The paged list parses into one TopicsListMode object rather than a List.
        Type type = new TypeToken<RetModel<TopicsListMode>>() {
        }.getType();
        TreeMap<String, String> params = new TreeMap();
        params.put("sectionId", sectionId);
        // pageIndex travels as a String. With sectionId "7" and pageIndex "2" the map is
        // {pageIndex=2, sectionId=7}, since p sorts before s.
        params.put("pageIndex", pageIndex);
        new NetworkBuilder(new BaseNetwork()).setListener(listener)
                .setErrorListener(errorListener).setParams(params)
                .setType(type).setUrl("v1/app/cms/topics/getList").setId(id)
                .setMethod(Request.Method.GET).commit();
    }

    /**
     * 发布帖子接口
     * @param listener
     * @param errorListener
     * @param sectionId
     * @param title     标题
     * @param tagsId    标签
     * @param content   内容
     * @param files     图片 多张
     * @param id
     */
    public static void realease(Response.Listener<?> listener,
                                Response.ErrorListener errorListener,
                                String sectionId, String title,
                                String tagsId, String content, File[] files,
                                int id) {

        // Posting expects only a String payload back.
        Type type = new TypeToken<RetModel<String>>() {
        }.getType();
        // Text fields and files are carried together in one multipart object instead of a TreeMap.
        // That object reaches the request through the MultipartNetwork constructor, not through
        // setParams.
        MultipartRequestParams params = new MultipartRequestParams();
        // 文件参数值 ，如果需要上传文件，传入不为空的参数
        params.put("sectionId", sectionId);
        params.put("title", title);
        params.put("tagsId", tagsId);
        params.put("content", content);
        // A null files array is replaced by a one-slot array, so put always receives an array.
        // When files is null, f.length is 1 and f[0] is null.
        File[] f = (files == null) ? new File[1] : files;
        params.put("avatar", f);
        // The builder gets no setParams and no setMethod call here, unlike the GET calls in this
        // class.
        new NetworkBuilder(new MultipartNetwork(params))
                .setListener(listener).setErrorListener(errorListener)
                .setType(type).setUrl("v1/app/cms/topics/realease").setId(id).commit();
    }

    /**
     * 发布帖子接口
     * @param listener
     * @param errorListener
     * @param sectionId
     * @param title
     * @param tagsId
     * @param content
     * @param inputs
     * @param fileNames
     * @param id
     */
    public static void realease(Response.Listener<?> listener,
                                Response.ErrorListener errorListener,
                                String sectionId, String title,
                                String tagsId, String content,
                                InputStream[] inputs, String[] fileNames, int id) {

        // This overload shares the String response type and URL with the File version.
        Type type = new TypeToken<RetModel<String>>() {
        }.getType();
        MultipartRequestParams params = new MultipartRequestParams();
        // 文件参数值 ，如果需要上传文件，传入不为空的参数
        params.put("sectionId", sectionId);
        params.put("title", title);
        params.put("tagsId", tagsId);
        params.put("content", content);

        // As in the File overload, null inputs become a one-element array holding null. fileNames
        // is passed through unchanged whether or not inputs was null.
        InputStream[] in = (inputs == null) ? new InputStream[1] : inputs;
        // The streams and the names both go to put under the single key avatar.
        params.put("avatar", in, fileNames);
        // The request is sent the same way as in the File overload, with the multipart params
        // supplied only to MultipartNetwork.
        new NetworkBuilder(new MultipartNetwork(params))
                .setListener(listener).setErrorListener(errorListener)
                .setType(type).setUrl("v1/app/cms/topics/realease").setId(id).commit();
    }

    /**
     * 获取版块标签
     * @param listener
     * @param errorListener
     * @param sectionId
     * @param id
     */
    public static void getSectionTag(Response.Listener<?> listener,
                                     Response.ErrorListener errorListener,
                                     String sectionId, int id) {

        // The tags come back as a List of SectionTagModel, even though the path sits under
        // sectionTag rather than topics.
        Type type = new TypeToken<RetModel<List<SectionTagModel>>>() {
        }.getType();
        TreeMap<String, String> params = new TreeMap();
        params.put("sectionId", sectionId);
        new NetworkBuilder(new BaseNetwork()).setListener(listener)
                .setErrorListener(errorListener).setParams(params)
                .setType(type).setUrl("v1/app/cms/sectionTag/getSectionTag").setId(id)
                .setMethod(Request.Method.GET).commit();
    }

    /**
     * 获取详情
     * @param listener
     * @param errorListener
     * @param topicId
     * @param id
     */
    public static void getDetail(Response.Listener<?> listener,
                                 Response.ErrorListener errorListener,
                                 String topicId, int id) {

        // The detail call returns a single TopicsModel for the one topicId sent.
        Type type = new TypeToken<RetModel<TopicsModel>>() {
        }.getType();
        TreeMap<String, String> params = new TreeMap();
        params.put("topicId", topicId);
        new NetworkBuilder(new BaseNetwork()).setListener(listener)
                .setErrorListener(errorListener).setParams(params)
                .setType(type).setUrl("v1/app/cms/topics/getDetail").setId(id)
                .setMethod(Request.Method.GET).commit();
    }

    /**
     * 获取对应的帖子/问答/活动图片列表
     * @param listener
     * @param errorListener
     * @param referenceId 帖子or问答or活动的id
     * @param topicsType  0 帖子 1问答 2活动
     * @param id
     */
    public static void getPicList(Response.Listener<?> listener,
                                  Response.ErrorListener errorListener,
                                  String referenceId, String topicsType,
                                  int id) {

        // The response is a list of TopicsImageModel, and the same call serves whichever kind
        // topicsType names.
        Type type = new TypeToken<RetModel<List<TopicsImageModel>>>() {
        }.getType();
        TreeMap<String, String> params = new TreeMap();
        params.put("referenceId", referenceId);
        // topicsType is sent under the key type without validation. With referenceId "5" and
        // topicsType "1" the map is {referenceId=5, type=1}.
        params.put("type", topicsType);
        new NetworkBuilder(new BaseNetwork()).setListener(listener)
                .setErrorListener(errorListener).setParams(params)
                .setType(type).setUrl("v1/app/cms/picture/getList").setId(id)
                .setMethod(Request.Method.GET).commit();
    }

    /**
     * 获取帖子的状态
     * @param listener
     * @param errorListener
     * @param topicId
     * @param id
     */
    public static void getTopicStatus(Response.Listener<?> listener,
                                      Response.ErrorListener errorListener,
                                      String topicId, int id) {

        // The status call parses into TopicStatusModel, which is separate from the full
        // TopicsModel returned by getDetail.
        Type type = new TypeToken<RetModel<TopicStatusModel>>() {
        }.getType();
        TreeMap<String, String> params = new TreeMap();
        params.put("topicId", topicId);
        new NetworkBuilder(new BaseNetwork()).setListener(listener)
                .setErrorListener(errorListener).setParams(params)
                .setType(type).setUrl("v1/app/cms/topics/getTopicStatus").setId(id)
                .setMethod(Request.Method.GET).commit();
    }

}
