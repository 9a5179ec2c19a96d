/*
 * Fetches a goods list with one GET request and decodes the reply as RetModel<List<GoodsModel>>
 * for the caller's listener.
 */
package com.calsalio.clife.network.api.goods;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.calsalio.clife.model.goods.GoodsModel;
import com.calsalio.clife.network.BaseNetwork;
import com.calsalio.clife.network.NetworkBuilder;
import com.calsalio.dlplug.sdk.model.RetModel;

import java.lang.reflect.Type;
import java.util.List;
import java.util.TreeMap;

public class GoodsApi {

    public static void getList(Response.Listener<?> listener, Response.ErrorListener errorListener,int id) {

        Type type = new TypeToken<RetModel<List<GoodsModel>>>() {
        }.getType();

        // This method adds no parameters of its own; ShowApi.getList hits the same URL path but
        // adds a type parameter, omits setNoTimestamp and decodes ShowModel items.
        TreeMap<String, String> params = new TreeMap<String, String>();
        new NetworkBuilder<>(new BaseNetwork<String>())
                .setListener(listener)
                .setErrorListener(errorListener)
                .setParams(params)
                .setType(type)
                .setUrl("v1/app/cms/show/getList")
                .setMethod(Request.Method.GET)
                .setNoTimestamp()
                .setId(id)
                .commit();
    }
}
