/*
 * Fetches article content through five GET requests on fixed paths: banner and run lists filtered
 * by applyType and channel, a single run by id, a news list filtered the same way, and a single
 * news item by id. Each method builds a TreeMap of parameters, captures the RetModel payload type
 * with a Gson TypeToken and commits a NetworkBuilder around a new BaseNetwork. Results go to the
 * caller's listeners, and id is passed to setId. Banner and run lists take the same parameters and
 * both decode into List<RunModel>; no state is shared between calls.
 */
package com.calsalio.clife.network.api.operate;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.calsalio.clife.model.operate.NewsModel;
import com.calsalio.clife.model.operate.RunModel;
import com.calsalio.clife.network.BaseNetwork;
import com.calsalio.clife.network.NetworkBuilder;
import com.calsalio.dlplug.sdk.model.RetModel;

import java.lang.reflect.Type;
import java.util.List;
import java.util.TreeMap;

public class OperateApi {

    public static void getBannerList(Response.Listener<?> listener, Response.ErrorListener errorListener,String applyType,String channel,int id) {

        // Banner entries reuse RunModel, so getBannerList and getRunList differ only in URL path.
        Type type = new TypeToken<RetModel<List<RunModel>>>() {
        }.getType();

        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("applyType",applyType);
        params.put("channel",channel);
        // A null applyType or channel is kept as a null map value, since TreeMap rejects only null
        // keys.
        new NetworkBuilder<>(new BaseNetwork<String>())
                .setListener(listener)
                .setErrorListener(errorListener)
                .setParams(params)
                .setType(type)
                .setUrl("v1/app/cms/article/getBannerList")
                .setMethod(Request.Method.GET)
                .setId(id)
                .commit();
    }
    public static void getRunList(Response.Listener<?> listener, Response.ErrorListener errorListener,String applyType,String channel,int id) {

        Type type = new TypeToken<RetModel<List<RunModel>>>() {
        }.getType();

        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("applyType",applyType);
        params.put("channel",channel);
        new NetworkBuilder<>(new BaseNetwork<String>())
                .setListener(listener)
                .setErrorListener(errorListener)
                .setParams(params)
                .setType(type)
                .setUrl("v1/app/cms/article/getRunList")
                .setMethod(Request.Method.GET)
                .setId(id)
                .commit();
    }
    public static void getRunContent(Response.Listener<?> listener, Response.ErrorListener errorListener,String runId,int id) {

        Type type = new TypeToken<RetModel<RunModel>>() {
        }.getType();

        TreeMap<String, String> params = new TreeMap<String, String>();
        // The run id is sent under the key id, and the reply is a single RunModel rather than a
        // list.
        params.put("id",runId);
        new NetworkBuilder<>(new BaseNetwork<String>())
                .setListener(listener)
                .setErrorListener(errorListener)
                .setParams(params)
                .setType(type)
                .setUrl("v1/app/cms/article/getRunContent")
                .setMethod(Request.Method.GET)
                .setId(id)
                .commit();
    }

    public static void getNewsList(Response.Listener<?> listener, Response.ErrorListener errorListener,String applyType,String channel,int id) {

        Type type = new TypeToken<RetModel<List<NewsModel>>>() {
        }.getType();

        // channel is put before applyType here, the reverse of the other list methods, but TreeMap
        // ordering makes the iteration applyType, channel in both.
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("channel",channel);
        params.put("applyType",applyType);

        new NetworkBuilder<>(new BaseNetwork<String>())
                .setListener(listener)
                .setErrorListener(errorListener)
                .setParams(params)
                .setType(type)
                .setUrl("v1/app/cms/article/getNewsList")
                .setMethod(Request.Method.GET)
                .setId(id)
                .commit();
    }
    public static void getNews(Response.Listener<?> listener, Response.ErrorListener errorListener,String runId,int id) {

        Type type = new TypeToken<RetModel<NewsModel>>() {
        }.getType();

        TreeMap<String, String> params = new TreeMap<String, String>();
        // The runId parameter is sent under key id, as in getRunContent, but the reply is decoded
        // as a single NewsModel.
        params.put("id",runId);
        new NetworkBuilder<>(new BaseNetwork<String>())
                .setListener(listener)
                .setErrorListener(errorListener)
                .setParams(params)
                .setType(type)
                .setUrl("v1/app/cms/article/getNews")
                .setMethod(Request.Method.GET)
                .setId(id)
                .commit();
    }



}
