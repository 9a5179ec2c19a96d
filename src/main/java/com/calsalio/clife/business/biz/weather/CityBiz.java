/*
 * Looks up city data from the env endpoints without an access token. Each request is built
 * directly with NetworkBuilder. A TypeToken captures the full generic RetModel type so the
 * response parser can produce typed data. A BaseDeal supplies the success and error listeners that
 * deliver the result to the callback. The no-argument location overload delegates with the literal
 * city value "ip".
 */
package com.calsalio.clife.business.biz.weather;

import com.google.gson.reflect.TypeToken;
import com.calsalio.clife.business.deal.BaseDeal;
import com.calsalio.clife.model.weather.CityLocationModel;
import com.calsalio.clife.network.BaseNetwork;
import com.calsalio.clife.network.NetworkBuilder;
import com.calsalio.common.callback.ICallback;
import com.calsalio.dlplug.sdk.model.RetModel;

import java.lang.reflect.Type;
import java.util.TreeMap;

public class CityBiz {
	
	/**
	 * 根据city参数定位到当前城市&区县
	 */
	public void location(ICallback<CityLocationModel> callback,String city) {
		// The anonymous TypeToken subclass keeps the generic argument that erasure would otherwise
		// drop; without it the data field would not be parsed as CityLocationModel.
		Type mType = new TypeToken<RetModel<CityLocationModel>>(){}.getType();
		BaseDeal<CityLocationModel> deal=new BaseDeal<CityLocationModel>(callback);
		// Holds the query parameters; only the city key is set.
		TreeMap<String,String> params=new TreeMap<>();
		params.put("city",city);
		NetworkBuilder<RetModel<CityLocationModel>> mBuilder = new NetworkBuilder<>(new BaseNetwork<RetModel<CityLocationModel>>());
		mBuilder.setParams(params)
		.setListener(deal.getmListener())
		.setErrorListener(deal.getmErrorListener())
		.setType(mType)
		.setUrl("v1/web/env/location/get")
		.setId(-1)
		.setMethod(0)
		.setNoAccessToken()
		.commit();
	}
	/**
	 * 通过ip定位到当前城市&区县
	 */
	public void location(ICallback<CityLocationModel> callback) {
		// "ip" is sent as the city value, asking the server to resolve the location from the
		// request address.
		location(callback,"ip");
	}
	
	/**
	 * 获取城市列表
	 */
	public void getCityList(ICallback<String> callback) {
		Type mType = new TypeToken<RetModel<String>>(){}.getType();
		BaseDeal<String> deal=new BaseDeal<>(callback);
		NetworkBuilder<RetModel<String>> mBuilder = new NetworkBuilder<>(new BaseNetwork<RetModel<String>>());
		mBuilder.setListener(deal.getmListener())
		.setErrorListener(deal.getmErrorListener())
		.setType(mType)
		.setUrl("v1/web/env/weather/city/getCityList")
		.setId(-1)
		.setMethod(0)
		.setNoAccessToken()
		.commit();
	}

    /**
     * Sends the same request as the overload above, but carries the caller's id through, adds
     * setNoTimestamp, and delivers the data to the callback typed as Object.
     */
    public void getCityList(ICallback<Object> callback, int id) {
        Type mType = new TypeToken<RetModel<Object>>(){}.getType();
        BaseDeal<String> deal=new BaseDeal(callback);
        NetworkBuilder<RetModel<String>> mBuilder = new NetworkBuilder<>(new BaseNetwork<RetModel<String>>());
        mBuilder.setListener(deal.getmListener())
                .setErrorListener(deal.getmErrorListener())
                .setType(mType)
                .setUrl("v1/web/env/weather/city/getCityList")
                .setId(id)
                .setMethod(0)
                .setNoAccessToken()
                .setNoTimestamp()
                .commit();
    }
}
