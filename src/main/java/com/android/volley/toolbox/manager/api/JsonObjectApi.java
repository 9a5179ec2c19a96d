/*
 * Sends a JSONObject body as a JsonObjectRequest and hands the JSON reply to the caller's
 * listener. Submit overloads default to POST, no headers, caching on and id -1, then realSubmit
 * builds the request, tags it with mTag and adds it to the shared RequestManager queue. The error
 * listener is passed through as given, with no fallback.
 */
package com.android.volley.toolbox.manager.api;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.manager.RequestManager;

import java.util.Map;

import org.json.JSONObject;

public class JsonObjectApi implements Apible{

    protected JSONObject mParam;
    protected String mUri;
    protected Object mTag;

    /**
     * jsonObj becomes the request body for every overload that does not take its own JSONObject.
     */
    public JsonObjectApi(JSONObject jsonObj, String uri) {
        this.mParam = jsonObj;
        this.mUri = uri;
    }

    public void submit(Response.Listener<JSONObject> listener,
                       Response.ErrorListener errorListener) {
        submit(listener, errorListener,-1);
    }

    public void submit(Response.Listener<JSONObject> listener,
                       Response.ErrorListener errorListener,int id) {

        submit(mParam, mUri, listener, errorListener,id);

    }

    public void submit(JSONObject jsonObject, String mUri, Response.Listener<JSONObject> listener,
                       Response.ErrorListener errorListener,int id) {
        submit(null,jsonObject, mUri, listener, errorListener,id);
    }


    /**
     * Headers are sent along with the stored body and URL.
     */
    public void submit(Map<String, String> mHeader,Response.Listener<JSONObject> listener,
                       Response.ErrorListener errorListener,int id) {

        realSubmit(Request.Method.POST, mHeader, mParam, mUri, listener,errorListener,true,id);

    }

    public void submit(Map<String, String> mHeader,JSONObject jsonObject, String mUri,
                       Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
                       int id) {

        realSubmit(Request.Method.POST, mHeader, jsonObject, mUri, listener,errorListener,true,id);

    }
    /**
     * 发送请求到服务器
     */
    public void submit(Map<String, String> mHeader,JSONObject jsonObject, String mUri,
                       Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
                       Boolean isCache,int id) {

        realSubmit(Request.Method.POST, mHeader, jsonObject, mUri, listener,errorListener,isCache,id);

    }

    public void realSubmit(int method,Map<String, String> mHeader,JSONObject jsonObject, String mUri,
                           Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
                           Boolean isCache,int id) {

        // No retry policy is set here, so whatever JsonObjectRequest sets applies.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(method, mHeader, jsonObject, mUri,
                listener, errorListener, isCache,id);
        // Nothing in this class assigns mTag, so unless a subclass sets it the request is queued
        // with a null tag.
        jsonObjectRequest.setTag(mTag);
        RequestManager.getRequestQueue().add(jsonObjectRequest);

    }


}
