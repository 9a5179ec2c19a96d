/*
 * Uploads an operator log as a multipart request, with one overload taking a local File and
 * another taking an InputStream plus a file name. Both put the data under the same part name
 * logData, wrap the params in a MultipartNetwork, decode the reply as RetModel<String> and commit
 * through NetworkBuilder with setNoTimestamp. The two overloads differ only in how the file part
 * is supplied.
 */
package com.calsalio.clife.network.api.log;

import com.android.volley.Response;
import com.android.volley.toolbox.manager.MultipartRequestParams;
import com.google.gson.reflect.TypeToken;
import com.calsalio.clife.network.MultipartNetwork;
import com.calsalio.clife.network.NetworkBuilder;
import com.calsalio.dlplug.sdk.model.RetModel;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Type;

/**
 * 日志相关api
 */
public class LogApi {

    /**
     * 日志上传
     * @param listener
     * @param errorListener
     * @param logFile 本地日志文件
     * @param id
     */
    public static void uploadLog(Response.Listener<?> listener,
                                 Response.ErrorListener errorListener,
                                 File logFile, int id){

        Type strType = new TypeToken<RetModel<String>>() {
        }.getType();

        //创建请求参数
        MultipartRequestParams params = new MultipartRequestParams();
        // The File overload passes no separate name to put, unlike the stream overload.
        params.put("logData",logFile);

        // Params go into the MultipartNetwork constructor instead of through setParams, which the
        // string-map requests use.
        new NetworkBuilder<>(new MultipartNetwork<String>(params))
                .setListener(listener)
                .setErrorListener(errorListener)
                .setType(strType)
                .setUrl("statistical/appOperatorLog/uploadOperatorLog")
                .setId(id)
                .setNoTimestamp()
                .commit();
    }


    /**
     * 日志上传
     * @param listener
     * @param errorListener
     * @param fileName 名称
     * @param id
     */
    public static void uploadLog(Response.Listener<?> listener,
                                 Response.ErrorListener errorListener,
                                 InputStream inputStream,String fileName,int id){

        Type strType = new TypeToken<RetModel<String>>() {
        }.getType();

        //创建请求参数
        MultipartRequestParams params = new MultipartRequestParams();
        // An InputStream carries no name of its own, so fileName is passed alongside it for the
        // part.
        params.put("logData",inputStream,fileName);

        new NetworkBuilder<>(new MultipartNetwork<String>(params))
                .setListener(listener)
                .setErrorListener(errorListener)
                .setType(strType)
                .setUrl("statistical/appOperatorLog/uploadOperatorLog")
                .setNoTimestamp()
                .setId(id)
                .commit();
    }
}
