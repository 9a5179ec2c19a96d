/*
 * Holds two static city models shared across the app, each starting as a fresh empty model and
 * replaceable through its setter. location asks CityBiz for the current location, stores the
 * result as the location model, and then forwards it to the caller. Both the success and the
 * failure path report id -1 to the caller instead of the id the request returned.
 */
package com.calsalio.clife.manager;

import com.calsalio.clife.business.biz.weather.CityBiz;
import com.calsalio.clife.model.weather.CityLocationModel;
import com.calsalio.common.callback.ICallback;

public class CityLocationManager {

    /**
     * This model is separate from the located one; location() never updates it, so it changes only
     * through setCityModel.
     */
    private static CityLocationModel mCityModel =new CityLocationModel();
    private static CityLocationModel mCityLocationModel =new CityLocationModel();

    public static CityLocationModel getCityModel() {
        return mCityModel;
    }

    public static CityLocationModel getCityLocationModel() {
        return mCityLocationModel;
    }

    public static void setCityModel(CityLocationModel cityModel) {
        mCityModel = cityModel;
    }

    public static void setCityLocationModel(CityLocationModel cityModel) {
        mCityLocationModel = cityModel;
    }

    public static  void location(final ICallback<CityLocationModel> iCallback){
        CityBiz cityBiz =new CityBiz();
        cityBiz.location(new ICallback<CityLocationModel>() {
            @Override
            public void onSuccess(CityLocationModel cityLocationModel, int id) {
                mCityLocationModel =cityLocationModel;
                if(iCallback!=null){
                    iCallback.onSuccess(cityLocationModel,-1);
                }
            }
            @Override
            public void onFailure(int code, String msg, int id) {
                if(iCallback!=null){
                    iCallback.onFailure(code,msg,-1);
                }
            }
        });
    }
}
