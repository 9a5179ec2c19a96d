/*
 * Wraps one HTTP request whose reply is parsed with a Gson type. The constructor stores
 * parameters, URL and parse type, and setTag optionally labels the request. A chain of submit
 * overloads fills in defaults (POST, no headers, caching on, id -1) before realSubmit builds a
 * GsonRequest and adds it to the shared queue from RequestManager. The stored tag is what the
 * static cancel helpers match against, so setTag has to be called before submit for the request to
 * be cancellable by tag.
 */
package com.android.volley.toolbox.manager.api;

import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.manager.GsonRequest;
import com.android.volley.toolbox.manager.RequestManager;

import java.lang.reflect.Type;
import java.util.Map;

public class BaseApi implements Apible {

    private static final String TAG = "BaseApi";
    protected Map< String, String> mParam;
    protected String mUri;
    protected Type mType; // gson解析type
    protected Object mTag;

    /**
     * Default error callback: logs the error message, or a fixed text when the error object is
     * null; used when callers pass no listener or pass null.
     */
    protected Response.ErrorListener mErrorListener = new Response.ErrorListener() {

        @Override
        public void onErrorResponse(VolleyError volleyError,int id) {
            if (volleyError != null) {
                Log.e("Volley error", "" + volleyError.getMessage());
            }else{
                Log.e("Volley error", "something error server");
            }
        }

    };

    /**
     * Apible基类，为各接口实现提供简单配置
     * @param param 参数
     * @param uri url
     * @param type gson解析type
     */
    public BaseApi(Map<String, String> param, String uri, Type type) {
        this.mParam = param;
        this.mUri = uri;
        this.mType = type;
    }

    /**
     * Returns this so it can be chained before submit; the tag is read only when realSubmit runs,
     * so changing it afterwards does not relabel requests already queued.
     */
    public BaseApi setTag(Object tag){
        mTag = tag;
        return this;
    }

    public void submit(Response.Listener mListener) {
        // -1 is the id used whenever the caller gives none.
        submit(mListener, mErrorListener,-1);
    }

    public void submit(Response.Listener mListener,
                       Response.ErrorListener mErrorListener) {
        submit(mListener, mErrorListener,-1);
    }

    public void submit(Response.Listener mListener,int id) {
        submit(mListener, mErrorListener,id);
    }

    public void submit(Response.Listener mListener,
                       Response.ErrorListener mErrorListener,int id) {

        // Uses the values stored by the constructor rather than taking new ones.
        submit(mParam, mUri, mType, mListener, mErrorListener,id);

    }

    public void submit(Map< String, String> mParam, String mUri,
                       Type mType , Response.Listener mListener,
                       Response.ErrorListener mErrorListener,int id) {
        // Parameter names shadow the fields, so this overload sends whatever map, URL and type are
        // passed in, with no headers.
        submit(null,mParam, mUri, mType, mListener, mErrorListener,id);
    }

    /**
     * 发送请求到服务器
     * @param mHeader       请求头信息
     * @param mParam        传入参数
     * @param mUri          请求的url
     * @param mType         解析类型
     * @param mListener     成功回调
     * @param mErrorListener    失败回调
     */
    public void submit(Map<String, String> mHeader, Map< String, String> mParam, String mUri,
                       Type mType , Response.Listener mListener, Response.ErrorListener mErrorListener,int id) {

        realSubmit(Request.Method.POST, mHeader, mParam, mUri, mType, mListener, mErrorListener, true,id);

    }

    /**
     * 根据是否使用缓存发送请求到服务器
     * @param mHeader       请求头信息
     * @param mParam        传入参数
     * @param mUri          请求的url
     * @param mType         解析类型
     * @param mListener     成功回调
     * @param mErrorListener    失败回调
     * @param isCache       是否使用缓存
     */
    public void submit(Map<String, String> mHeader, Map< String, String> mParam, String mUri,
                       Type mType , Response.Listener mListener, Response.ErrorListener mErrorListener,
                       Boolean isCache,int id) {

        realSubmit(Request.Method.POST, mHeader, mParam, mUri, mType, mListener, mErrorListener, isCache,id);

    }

    /**
     * Lets the caller choose the HTTP method while keeping the constructor's params, URL and type.
     */
    public void submit(int method, Map<String, String> mHeader,
                       Response.Listener mListener, Response.ErrorListener mErrorListener,int id) {

        realSubmit(method, mHeader, mParam, mUri, mType, mListener, mErrorListener,true,id);

    }

    public void submit(int method, Map<String, String> mHeader,
                       Response.Listener mListener, Response.ErrorListener mErrorListener,
                       boolean isCache,int id) {

        realSubmit(method, mHeader, mParam, mUri, mType, mListener, mErrorListener, isCache,id);

    }

    /**
     * 发送请求到服务器
     * @param method        请求方法
     * @param mHeader       请求头信息
     * @param mParam        传入参数
     * @param mUri          请求的url
     * @param mType         解析类型
     * @param mListener     成功回调
     * @param mErrorListener    失败回调
     */
    public void submit(int method, Map<String, String> mHeader, Map< String, String> mParam,
                       String mUri, Type mType , Response.Listener mListener,
                       Response.ErrorListener mErrorListener,int id) {

        realSubmit(method, mHeader, mParam, mUri, mType, mListener, mErrorListener, true,id);

    }

    public void realSubmit(int method, Map<String, String> mHeader, Map< String, String> mParam,
                           String mUri, Type mType , Response.Listener mListener,
                           Response.ErrorListener mErrorListener,Boolean isCache,int id){

        // A null error listener is replaced by the default logging one, so a request built here
        // always has an error callback.
        GsonRequest gsonRequest = new GsonRequest<>(method, mHeader, mParam,
                mUri, mListener,( mErrorListener != null ? mErrorListener : this.mErrorListener),isCache,mType,id);

        // 15000 ms timeout, 0 retries and a 0.0 backoff multiplier: each request gets a single
        // attempt that fails after 15 seconds without a response.
        RetryPolicy mPolicy = new DefaultRetryPolicy(15000 , 0, 0.0f);

        gsonRequest.setRetryPolicy(mPolicy);


        // Tagging before queueing lets cancleRequest(tag) find it later; with no setTag call the
        // tag is null.
        gsonRequest.setTag(mTag);
        RequestManager.getRequestQueue().add(gsonRequest);

    }


    /**
     * 取消请求
     * @param tag 请求的tag
     */
    public static void cancleRequest(Object tag){
        // Cancels the requests on the shared queue whose tag matches.
        RequestManager.getRequestQueue().cancelAll(tag);
    }

    /**
     * 取消全部请求
     */
    public static void cancelAllReq(){
        // The filter accepts every request, so all requests on the shared queue are cancelled,
        // including ones not built by this class.
        RequestManager.getRequestQueue().cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                return true;
            }
        });
    }
}
