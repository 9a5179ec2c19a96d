/*
 * Static helpers for weather-related requests: current weather for a named city, the city list,
 * and a location lookup. Each builds a RetModel TypeToken for its payload, fills a TreeMap of
 * parameters and submits it through NetworkBuilder with the caller's listeners and id. None of
 * them calls setSign or setHttps.
 */
package com.calsalio.clife.network.api.weather;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.calsalio.clife.model.user.CityModel;
import com.calsalio.clife.model.user.LocationModel;
import com.calsalio.clife.model.weather.WeatherModel;
import com.calsalio.clife.network.BaseNetwork;
import com.calsalio.clife.network.NetworkBuilder;
import com.calsalio.dlplug.sdk.model.RetModel;

import java.lang.reflect.Type;
import java.util.TreeMap;

/**
 * 天气相关的API处理
 */
public class WeatherApi {

    /**
     * 获取天气详细信息
     *
     * @param successListener
     * @param errorListener
     * @param city
     * @param id
     */
    public static void weather(Response.Listener<?> successListener,
                                      Response.ErrorListener errorListener, String city,
                                      int id) {
        // 构造正确返回的数据类型
        Type valueType = new TypeToken<RetModel<WeatherModel>>() {
        }.getType();
        // The city string is passed through unchanged. A null city is stored as a null value,
        // since TreeMap accepts null values.
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("city", city);

        // Only this request sets GET and setNoTimestamp; the other two leave method and timestamp
        // handling to the builder defaults.
        new NetworkBuilder(new BaseNetwork())
                .setListener(successListener)
                .setErrorListener(errorListener)
                .setParams(params)
                .setType(valueType)
                .setUrl("v1/web/env/weather/clife/now")
                .setNoTimestamp()
                .setId(id)
                .setMethod(Request.Method.GET)
                .commit();
    }

    /**
     * 获取城市列表
     */
    public static void getCityList(Response.Listener<?> successListener,
                                   Response.ErrorListener errorListener, int id) {
        // 构造正确返回的数据类型
        Type valueType = new TypeToken<RetModel<CityModel>>() {

        }.getType();
        // 查询参数
        TreeMap<String, String> params = new TreeMap<>();
        // An empty map is still handed to setParams, so no caller data is sent, and the reply is
        // parsed as CityModel.
        new NetworkBuilder(new BaseNetwork())
                .setListener(successListener)
                .setErrorListener(errorListener)
                .setParams(params)
                .setType(valueType)
                .setUrl("v1/web/env/weather/city/getCityList")
                .setId(id)
                .commit();
    }
    /**
     * 获取定位地址
     *
     */
    public static void getLocation(Response.Listener<?> successListener,
                                   Response.ErrorListener errorListener, int id) {
        // 构造正确返回的数据类型
        Type valueType = new TypeToken<RetModel<LocationModel>>() {

        }.getType();
        // 查询参数
        TreeMap<String, String> params = new TreeMap<>();
        // The fixed value "ip" is sent as city instead of a caller-supplied name, unlike weather,
        // and the reply is parsed as LocationModel.
        params.put("city", "ip");
        new NetworkBuilder(new BaseNetwork())
                .setListener(successListener)
                .setErrorListener(errorListener)
                .setParams(params)
                .setType(valueType)
                .setUrl("v1/web/env/location/get")
                .setId(id)
                .commit();
    }
}
