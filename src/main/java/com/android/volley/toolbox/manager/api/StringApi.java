/*
 * Sends form parameters as a StringRequest and returns the raw response text to the listener.
 * Convenience overloads fill in POST, no headers, caching on and id -1. realSubmit then creates
 * the request, tags it with mTag and adds it to the shared RequestManager queue, so setTag has to
 * run before submit for the tag to apply. Error listeners are forwarded unchanged, including null.
 */
package com.android.volley.toolbox.manager.api;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.manager.RequestManager;

import java.util.Map;

public class StringApi implements Apible {

    protected Map<String, String> mParam;
    protected String mUri;
    protected Object mTag;

    public StringApi(Map<String, String> mParam, String mUri) {
        super();
        this.mParam = mParam;
        this.mUri = mUri;
    }

    /**
     * Returns this for chaining, e.g. new StringApi(params, uri).setTag(tag).submit(listener,
     * errorListener).
     */
    public StringApi setTag(Object tag){
        mTag = tag;
        return this;
    }

    public void submit(Response.Listener<String> mListener,
                       Response.ErrorListener mErrorListener) {
        submit(mListener, mErrorListener,-1);
    }

    public void submit(Response.Listener<String> mListener,
                       Response.ErrorListener mErrorListener,int id) {

        submit(mParam, mUri, mListener, mErrorListener,id);

    }

    public void submit(Map<String, String> mParam, String mUri,
                       Response.Listener<String> mListener,
                       Response.ErrorListener mErrorListener,int id) {
        // Parameter names shadow the fields, so the passed map and URL are sent, not the stored
        // ones.
        submit(null,mParam, mUri, mListener, mErrorListener,id);


    }


    public void submit(Map<String, String> mHeaderMap,
                       Response.Listener<String> mListener,
                       Response.ErrorListener mErrorListener,int id) {
        realSubmit(Request.Method.POST, mHeaderMap, mParam, mUri, mListener,mErrorListener, true,id);

    }
    /**
     * Only overload that lets the caller pick the HTTP method; the others are fixed to POST.
     */
    public void submit(int method,Map<String, String> mHeaderMap,
                       Response.Listener<String> mListener,
                       Response.ErrorListener mErrorListener,int id) {
        realSubmit(method, mHeaderMap, mParam, mUri, mListener,mErrorListener, true,id);

    }

    public void submit(Map<String, String> mHeaderMap,Map<String, String> mParam, String mUri,
                       Response.Listener<String> mListener,
                       Response.ErrorListener mErrorListener,int id) {
        realSubmit(Request.Method.POST, mHeaderMap, mParam, mUri, mListener,mErrorListener, true,id);

    }

    public void submit(Map<String, String> mHeaderMap,Map<String, String> mParam, String mUri,
                       Response.Listener<String> mListener,
                       Response.ErrorListener mErrorListener, Boolean isCache,int id) {

        realSubmit(Request.Method.POST, mHeaderMap, mParam, mUri, mListener,mErrorListener, isCache,id);

    }

    public void realSubmit(int method,Map<String, String> mHeaderMap,Map<String, String> mParam, String mUri,
                           Response.Listener<String> mListener,
                           Response.ErrorListener mErrorListener, Boolean isCache,int id) {

        // No retry policy is set, unlike BaseApi, so whatever StringRequest sets applies.
        StringRequest stringRequest= new StringRequest(method,mHeaderMap, mParam, mUri, mListener,
                mErrorListener, isCache,id);

        // mTag stays null unless setTag was called first.
        stringRequest.setTag(mTag);

        RequestManager.getRequestQueue().add(stringRequest);
    }

}
