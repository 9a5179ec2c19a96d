/*
 * Static wrappers here cover the section endpoints: listing followed and hot sections, reading a
 * section's detail or info, and following or unfollowing one. Each call builds a Gson TypeToken
 * for its response, fills a fresh TreeMap of string parameters, and configures a new
 * NetworkBuilder around a new BaseNetwork with listener, error listener, params, type, URL, caller
 * id and GET before commit(). Nothing is shared between calls. Response shapes differ: a list of
 * SectionModel, a single HotSectionModel, a single SectionModel, a GetSectionModel, or a bare
 * String for the follow toggles. The listener passed in must therefore match the method called.
 */
package com.calsalio.clife.network.api.section;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.calsalio.clife.model.section.GetSectionModel;
import com.calsalio.clife.model.section.HotSectionModel;
import com.calsalio.clife.model.section.SectionModel;
import com.calsalio.clife.network.BaseNetwork;
import com.calsalio.clife.network.NetworkBuilder;
import com.calsalio.dlplug.sdk.model.RetModel;

import java.lang.reflect.Type;
import java.util.List;
import java.util.TreeMap;

/**
 * 版块Api
 */
public class SectionApi {

    /**
     * 获取关注的版块
     * @param listener
     * @param errorListener
     * @param sectionType 0 帖子 1问答 2活动 3 问答和活动
     * @param id
     */
    public static void getMySection(Response.Listener<?> listener,
                                    Response.ErrorListener errorListener,
                                    String sectionType, int id) {

        // List<SectionModel> is captured through the TypeToken subclass so that the element type
        // survives erasure when Gson parses the response.
        Type type = new TypeToken<RetModel<List<SectionModel>>>() {
        }.getType();
        TreeMap<String, String> params = new TreeMap();
        // sectionType is sent unchanged under the key type. The documented 0 to 3 codes are not
        // validated, so any string reaches the request.
        params.put("type", sectionType);
        new NetworkBuilder(new BaseNetwork()).setListener(listener)
                .setErrorListener(errorListener).setParams(params)
                .setType(type).setUrl("v1/app/cms/sectionuser/getMySection").setId(id)
                .setMethod(Request.Method.GET).commit();
    }

    /**
     * 获取热门版块
     * @param listener
     * @param errorListener
     * @param section_type 0 帖子 1问答 2活动 3 问答和活动
     * @param pageIndex
     * @param id
     */
    public static void getHotSection(Response.Listener<?> listener,
                                     Response.ErrorListener errorListener,
                                     String section_type, String pageIndex,
                                     int id) {

        // Unlike getMySection, this response parses into one HotSectionModel rather than a List.
        Type type = new TypeToken<RetModel<HotSectionModel>>() {
        }.getType();
        TreeMap<String, String> params = new TreeMap();
        // pageIndex is a String, so the caller formats the number. With section_type "0" and
        // pageIndex "1" the sorted map is {pageIndex=1, type=0}.
        params.put("type", section_type);
        params.put("pageIndex", pageIndex);
        new NetworkBuilder(new BaseNetwork()).setListener(listener)
                .setErrorListener(errorListener).setParams(params)
                .setType(type).setUrl("v1/app/cms/section/getHotSection").setId(id)
                .setMethod(Request.Method.GET).commit();
    }

    /**
     * 获取版块详情
     * @param listener
     * @param errorListener
     * @param sectionId
     * @param id
     */
    public static void getSectionDetail(Response.Listener<?> listener,
                                        Response.ErrorListener errorListener,
                                        String sectionId, int id) {

        // getSectionDetail and getSection send the same sectionId key but call different URLs and
        // parse into different models: SectionModel here and GetSectionModel further down.
        Type type = new TypeToken<RetModel<SectionModel>>() {
        }.getType();
        TreeMap<String, String> params = new TreeMap();
        params.put("sectionId", sectionId);
        new NetworkBuilder(new BaseNetwork()).setListener(listener)
                .setErrorListener(errorListener).setParams(params)
                .setType(type).setUrl("v1/app/cms/section/getSectionDetail")
                .setId(id).setMethod(Request.Method.GET).commit();
    }

    /**
     * 关注
     * @param listener
     * @param errorListener
     * @param sectionId
     * @param id
     */
    public static void follow(Response.Listener<?> listener,
                              Response.ErrorListener errorListener,
                              String sectionId, int id) {

        // follow and unfollow share the same parameter and String response. They differ only in
        // URL path, so the caller chooses the direction by the method it invokes.
        Type type = new TypeToken<RetModel<String>>() {
        }.getType();
        TreeMap<String, String> params = new TreeMap();
        params.put("sectionId", sectionId);
        new NetworkBuilder(new BaseNetwork()).setListener(listener)
                .setErrorListener(errorListener).setParams(params)
                .setType(type).setUrl("v1/app/cms/sectionuser/follow").setId(id)
                .setMethod(Request.Method.GET).commit();
    }

    /**
     * 取消关注
     * @param listener
     * @param errorListener
     * @param sectionId
     * @param id
     */
    public static void unfollow(Response.Listener<?> listener,
                                Response.ErrorListener errorListener,
                                String sectionId, int id) {

        Type type = new TypeToken<RetModel<String>>() {
        }.getType();
        TreeMap<String, String> params = new TreeMap();
        params.put("sectionId", sectionId);
        // The same single-key map as in follow is sent; only the path below changes.
        new NetworkBuilder(new BaseNetwork()).setListener(listener)
                .setErrorListener(errorListener).setParams(params)
                .setType(type).setUrl("v1/app/cms/sectionuser/unfollow").setId(id)
                .setMethod(Request.Method.GET).commit();
    }

    /**
     * 获取版块信息
     * @param listener
     * @param errorListener
     * @param sectionId
     * @param id
     */
    public static void getSection(Response.Listener<?> listener,
                                  Response.ErrorListener errorListener,
                                  String sectionId, int id) {

        // This response parses into GetSectionModel, not SectionModel, even though the request
        // matches getSectionDetail apart from the URL.
        Type type = new TypeToken<RetModel<GetSectionModel>>() {
        }.getType();
        TreeMap<String, String> params = new TreeMap();
        params.put("sectionId", sectionId);
        new NetworkBuilder(new BaseNetwork()).setListener(listener)
                .setErrorListener(errorListener).setParams(params)
                .setType(type).setUrl("v1/app/cms/section/getSection").setId(id)
                .setMethod(Request.Method.GET).commit();
    }

}
