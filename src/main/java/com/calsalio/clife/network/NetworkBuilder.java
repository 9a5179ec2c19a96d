/*
 * Fluent builder that writes each setting straight into the fields of the wrapped BaseNetwork and
 * returns itself for chaining; commit then calls that network's own commit.
 */
package com.calsalio.clife.network;

import com.android.volley.Response;

import java.lang.reflect.Type;
import java.util.TreeMap;

/**
 * 请求构造器：设置好参数后 commit() 发出请求
 */
public class NetworkBuilder<T> {

    private BaseNetwork<T> mNetwork;

    public NetworkBuilder(BaseNetwork<T> network) {
        mNetwork = network;
    }

    /**
     * Accepts any listener type, but MultipartNetwork and StringNetwork cast it to a listener of
     * their result type without a check, so it must match T.
     */
    public NetworkBuilder<T> setListener(Response.Listener<?> listener) {
        mNetwork.mListener = listener;
        return this;
    }

    public NetworkBuilder<T> setErrorListener(Response.ErrorListener errorListener) {
        mNetwork.mErrorListener = errorListener;
        return this;
    }

    public NetworkBuilder<T> setParams(TreeMap<String, String> params) {
        // Stores the caller's map itself, not a copy.
        mNetwork.mParams = params;
        return this;
    }

    /** gson解析type */
    public NetworkBuilder<T> setType(Type type) {
        mNetwork.mType = type;
        return this;
    }

    /** 接口路径（相对服务器根地址）或完整的 http 地址 */
    public NetworkBuilder<T> setUrl(String url) {
        mNetwork.mUrl = url;
        return this;
    }

    /** Request.Method.GET / POST，默认 POST */
    public NetworkBuilder<T> setMethod(int method) {
        mNetwork.mMethod = method;
        return this;
    }

    /** 请求标志，回调时带回 */
    public NetworkBuilder<T> setId(int id) {
        mNetwork.mId = id;
        return this;
    }

    /**
     * Like the other flag setters, this only sets the flag to true; the builder offers no way to
     * clear it again.
     */
    public NetworkBuilder<T> setHttps() {
        mNetwork.mHttps = true;
        return this;
    }

    /** 参数加签名 sign */
    public NetworkBuilder<T> setSign() {
        mNetwork.mSign = true;
        return this;
    }

    /** 不带 accessToken */
    public NetworkBuilder<T> setNoAccessToken() {
        mNetwork.mNoAccessToken = true;
        return this;
    }

    /** 不带 timestamp */
    public NetworkBuilder<T> setNoTimestamp() {
        mNetwork.mNoTimestamp = true;
        return this;
    }

    public void commit() {
        mNetwork.commit();
    }
}
