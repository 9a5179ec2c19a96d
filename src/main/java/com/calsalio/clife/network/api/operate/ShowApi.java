/*
 * Fetches show entries over GET: a list filtered by a type value and a single entry by id. Both
 * decode into ShowModel through RetModel via a Gson TypeToken and are committed through
 * NetworkBuilder around BaseNetwork.
 */
package com.calsalio.clife.network.api.operate;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.calsalio.clife.model.operate.ShowModel;
import com.calsalio.clife.network.BaseNetwork;
import com.calsalio.clife.network.NetworkBuilder;
import com.calsalio.dlplug.sdk.model.RetModel;

import java.lang.reflect.Type;
import java.util.List;
import java.util.TreeMap;

public class ShowApi {

    public static void getList(Response.Listener<?> listener, Response.ErrorListener errorListener, String applyType, int id) {

        Type type = new TypeToken<RetModel<List<ShowModel>>>() {
        }.getType();

        TreeMap<String, String> params = new TreeMap<String, String>();
        // The applyType argument is sent under the key type, not applyType as in OperateApi.
        params.put("type",applyType);

        // GoodsApi.getList uses the same path but sends no parameters, calls setNoTimestamp and
        // decodes GoodsModel; this call sends type and decodes ShowModel.
        new NetworkBuilder<>(new BaseNetwork<String>())
                .setListener(listener)
                .setErrorListener(errorListener)
                .setParams(params)
                .setType(type)
                .setUrl("v1/app/cms/show/getList")
                .setMethod(Request.Method.GET)
                .setId(id)
                .commit();
    }
    public static void get(Response.Listener<?> listener, Response.ErrorListener errorListener, String applyId, int id) {

        Type type = new TypeToken<RetModel<ShowModel>>() {
        }.getType();

        TreeMap<String, String> params = new TreeMap<String, String>();
        // applyId goes under key id, and a single ShowModel comes back instead of a list.
        params.put("id",applyId);
        new NetworkBuilder<>(new BaseNetwork<String>())
                .setListener(listener)
                .setErrorListener(errorListener)
                .setParams(params)
                .setType(type)
                .setUrl("v1/app/cms/show/get")
                .setMethod(Request.Method.GET)
                .setId(id)
                .commit();
    }
}
