/*
 * Handles weather, city-list and location lookups. A plain BaseDeal adapts the caller's callback
 * to the listener pair that WeatherApi takes. The id is passed along so replies can be matched to
 * the request that made them.
 */
package com.calsalio.clife.business.biz.weather;

import com.calsalio.clife.business.biz.BaseBiz;
import com.calsalio.clife.business.deal.BaseDeal;
import com.calsalio.clife.model.user.CityModel;
import com.calsalio.clife.model.user.LocationModel;
import com.calsalio.clife.model.weather.WeatherModel;
import com.calsalio.clife.network.api.weather.WeatherApi;
import com.calsalio.common.callback.ICallback;

/**
 * 天气业务
 * */
public class WeatherBiz extends BaseBiz {

    /**
     * 查询天气
     * */
    public void weather(ICallback<WeatherModel> callback,String city,int id){
        // The raw BaseDeal constructor accepts a callback of any type, so the data type here rests
        // only on the declared generic.
        BaseDeal<WeatherModel> baseDeal = new BaseDeal(callback);
        WeatherApi.weather(baseDeal.getmListener(),baseDeal.getmErrorListener(),city,id);
    }

    /**
     * 获取城市列表
     * */
    public void getCityList(ICallback<CityModel> callback,int id){
        BaseDeal<CityModel> baseDeal = new BaseDeal(callback);
        WeatherApi.getCityList(baseDeal.getmListener(),baseDeal.getmErrorListener(),id);
    }

    /**
     * 获取定位
     * */
    public void getLocation(ICallback<LocationModel> callback,int id){
        BaseDeal<LocationModel> baseDeal = new BaseDeal<>(callback);
        WeatherApi.getLocation(baseDeal.getmListener(), baseDeal.getmErrorListener(), id);
    }
}
