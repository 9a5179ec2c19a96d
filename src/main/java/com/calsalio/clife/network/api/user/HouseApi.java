package com.calsalio.clife.network.api.user;

import com.android.volley.Response;

/**
 * Description:HouseApi <br>
 */
public class HouseApi {
    //创建房子
    public static void create(Response.Listener<?> listener, Response.ErrorListener errorListener, String houseName, int id) {

    }

    //更新房子
    public static void update(Response.Listener<?> listener, Response.ErrorListener errorListener, String houseId, String houseName, int id) {

    }
}
