/*
 * Sends two treasure requests through the shared NetworkBuilder chain. Each static method captures
 * the expected RetModel<String> response type, fills a sorted parameter map and commits a GET to a
 * fixed relative path. The caller's listeners and request id are passed straight through, and no
 * state is kept between calls.
 */
package com.calsalio.clife.network.api.treasure;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.calsalio.clife.network.BaseNetwork;
import com.calsalio.clife.network.NetworkBuilder;
import com.calsalio.dlplug.sdk.model.RetModel;

import java.lang.reflect.Type;
import java.util.TreeMap;

public class TreasureApi {
    public static void getMyTreasure(Response.Listener<?> listener, Response.ErrorListener errorListener, int id) {
        Type t = new TypeToken<RetModel<String>>() {
        }.getType();
        // Left empty: this request carries no parameters of its own.
        TreeMap<String, String> params = new TreeMap<String, String>();
        new NetworkBuilder(new BaseNetwork()).setListener(listener).setErrorListener(errorListener).setParams
                (params).setType(t).setUrl("v1/app/cms/treasure/getMyTreasure").setMethod(Request.Method.GET).setId(id).commit();
    }


    /**
     * 兑换
     * @param listener
     * @param errorListener
     * @param goodsId   goodsId
     * @param id
     */
    public static void exchangeGoods(Response.Listener<?> listener, Response.ErrorListener errorListener,String goodsId, int id) {
        Type t = new TypeToken<RetModel<String>>() {
        }.getType();
        TreeMap<String, String> params = new TreeMap<String, String>();
        // goodsId is sent as given; TreeMap accepts a null value, so a null goodsId is still put
        // and passed on to the builder.
        params.put("goodsId", goodsId);
        new NetworkBuilder(new BaseNetwork()).setListener(listener).setErrorListener(errorListener).setParams
                (params).setType(t).setUrl("v1/app/cms/treasure/exchangeGoods").setMethod(Request.Method.GET).setId(id).commit();
    }

}
