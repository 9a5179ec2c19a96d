/*
 * Registers and unregisters a device's push channel with the server through two static methods
 * that keep no state between calls. Each fills a TreeMap of string parameters and states the
 * expected reply shape, RetModel<String>, through a Gson TypeToken. It then hands the listeners,
 * path, caller's id and HTTPS flag to a NetworkBuilder wrapping a new BaseNetwork, ending with
 * commit().
 */
package com.calsalio.clife.network.api.push;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.calsalio.clife.model.weather.WeatherModel;
import com.calsalio.clife.network.BaseNetwork;
import com.calsalio.clife.network.NetworkBuilder;
import com.calsalio.dlplug.sdk.model.RetModel;

import java.lang.reflect.Type;
import java.util.TreeMap;

public class BaiduPushApi {


    public static void bind(Response.Listener<?> listener, Response.ErrorListener errorListener, String deviceId, String channelId, String deviceType, int Id) {
        // The anonymous TypeToken subclass keeps the full generic type RetModel<String>, which a
        // class literal would lose to erasure.
        Type type = new TypeToken<RetModel<String>>() {}.getType();

        TreeMap<String, String> params = new TreeMap<String, String>();
        // Every put here is unconditional, so a null argument is stored as a null value in the map
        // rather than being left out.
        params.put("deviceId", deviceId);
        params.put("channelId", channelId);
        params.put("deviceType", deviceType);

        BaseNetwork<String> network = new BaseNetwork<>();

        NetworkBuilder<String> builder = new NetworkBuilder<>(network);
        builder.setListener(listener).setErrorListener(errorListener)
                .setParams(params).setType(type)
        .setUrl("v1/push/bind")
                .setId(Id)
                .setHttps()
                .commit();
    }



    /**
     * Same as bind but without deviceType, sending only deviceId and channelId to v1/push/unbind.
     */
    public static void unbind(Response.Listener<?> listener, Response.ErrorListener errorListener, String deviceId, String channelId, int Id) {
        Type type = new TypeToken<RetModel<String>>() {}.getType();

        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("deviceId", deviceId);
        params.put("channelId", channelId);

        BaseNetwork<String> network = new BaseNetwork<>();

        NetworkBuilder<String> builder = new NetworkBuilder<>(network);
        builder.setListener(listener).setErrorListener(errorListener)
                .setParams(params).setType(type)
                .setUrl("v1/push/unbind")
                .setId(Id)
                .setHttps()
                .commit();
    }
}
