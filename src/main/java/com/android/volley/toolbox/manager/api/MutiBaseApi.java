/*
 * Uploads multipart parameters through a MultipartGsonRequest whose reply is parsed with the
 * stored Gson type. The submit overloads use the constructor's params, URL and type, default the
 * id to -1, and end in realSubmit, which adds the request to the shared RequestManager queue
 * without setting a tag or retry policy.
 */
package com.android.volley.toolbox.manager.api;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.manager.MultipartGsonRequest;
import com.android.volley.toolbox.manager.MultipartRequestParams;
import com.android.volley.toolbox.manager.RequestManager;

import java.lang.reflect.Type;

public class MutiBaseApi implements Apible {

    protected MultipartRequestParams mParam;
    protected String mUri;
    protected Type mType; // gson解析type

    /**
     * Fallback error callback that logs the error message.
     */
    protected Response.ErrorListener mErrorListener = new Response.ErrorListener() {

        @Override
        public void onErrorResponse(VolleyError volleyError,int id) {
            Log.e("Volley error", "" + volleyError.getMessage());
        }

    };

    /**
     * Apible基类，为各接口实现提供简单配置
     *
     * @param mParam
     *            参数
     * @param mUri
     *            url
     * @param mType
     *            gson解析type
     */
    public MutiBaseApi(MultipartRequestParams mParam, String mUri, Type mType) {
        super();
        this.mParam = mParam;
        this.mUri = mUri;
        this.mType = mType;
    }

    public void submit(Response.Listener mListener) {
        submit(mListener, mErrorListener,-1);
    }

    public void submit(Response.Listener mListener,
                       Response.ErrorListener mErrorListener) {
        submit(mListener, mErrorListener,-1);
    }

    public void submit(int method,Response.Listener mListener,int id) {
        submit(mListener, mErrorListener,id);
    }

    /**
     * Every other submit overload ends here, so this is the single place the stored fields are
     * read.
     */
    public void submit(Response.Listener mListener,
                       Response.ErrorListener mErrorListener,int id) {

        realSubmit(mParam, mUri, mType, mListener, mErrorListener,id);

    }

    public void realSubmit(MultipartRequestParams mParam, String mUri,
                           Type mType , Response.Listener mListener, Response.ErrorListener mErrorListener,int id) {

        // A null error listener is swapped for the logging fallback above.
        MultipartGsonRequest multipartGsonRequest = new MultipartGsonRequest<>(mParam,
                mUri, mListener, (mErrorListener != null ? mErrorListener : this.mErrorListener), mType, id);
        RequestManager.getRequestQueue().add(multipartGsonRequest);

    }


}
