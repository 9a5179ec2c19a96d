/*
 * Issues the share-related HTTP requests. Each method wraps the caller's ICallback in a BaseDeal
 * and builds a Gson type token for RetModel of the expected payload. It then passes the listener,
 * error listener, type, relative path, method and id -1 to a NetworkBuilder over a new BaseNetwork
 * and commits. Results reach the callback only through BaseDeal's listeners. The methods that send
 * parameters share one static TreeMap, clearing and refilling it before each commit.
 */
package com.calsalio.linnei.share;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;
import com.calsalio.clife.business.deal.BaseDeal;
import com.calsalio.clife.model.user.UserModel;
import com.calsalio.clife.network.BaseNetwork;
import com.calsalio.clife.network.NetworkBuilder;
import com.calsalio.common.callback.ICallback;
import com.calsalio.dlplug.sdk.model.RetModel;

import java.lang.reflect.Type;
import java.util.List;
import java.util.TreeMap;

public class ShareApi {

      /**
       * Shared by every instance and every call. Each method that uses it clears it first, so keys
       * from an earlier request, such as account, are not sent with a later one. TreeMap keeps the
       * keys in sorted order.
       */
      private static TreeMap<String,String> params = new TreeMap<>();

    /**
     * 获取分享账号的用户信息
     * @param callback
     * @param account
     * @param deviceId
     */
    public void getUserByAccount(ICallback<UserModel> callback,String account,String deviceId) {
        // BaseDeal adapts the callback into the listener and error listener that are handed to the
        // builder below.
        final BaseDeal<?> dataListDeal = new BaseDeal<>(callback);
        // The anonymous TypeToken subclass keeps the generic argument, so the response is typed as
        // RetModel<UserModel> rather than a raw RetModel.
        Type type =  new TypeToken<RetModel<UserModel>>(){}.getType();
        params.clear();
        params.put("account",account);
        params.put("deviceId",deviceId);
        // Sent as a POST over HTTPS with the account and deviceId parameters.
        new NetworkBuilder<>(new BaseNetwork<>()).setListener(dataListDeal.getmListener())
                .setErrorListener(dataListDeal.getmErrorListener()).setType(type)
                .setUrl("v1/user/getUserByAccount").setParams(params).setMethod(
                        Request.Method.POST).setId(-1).setHttps().commit();
    }

    /**
     * 获取所有的分享消息
     * @param pageRows
     * @param callback
     */
    public void getShareMessage(ICallback<MessageModel> callback,String pageRows) {
        final BaseDeal<?> dataListDeal = new BaseDeal<>(callback);
        Type type =  new TypeToken<RetModel<MessageModel>>(){}.getType();
        params.clear();
        // pageRows is sent as a string; ShareManager passes "10".
        params.put("pageRows",pageRows);
        new NetworkBuilder<>(new BaseNetwork<>()).setListener(dataListDeal.getmListener())
                .setErrorListener(dataListDeal.getmErrorListener()).setType(type)
                .setUrl("v1/app/cms/message/getListByPage").setParams(params).setMethod(
                        Request.Method.GET).setId(-1).setHttps().commit();
    }

    /**
     * 删除指定messageId的消息
     * @param callback
     * @param messageId
     */
    public void deleteShareMsg(ICallback<String> callback,String messageId) {
        final BaseDeal<?> dataListDeal = new BaseDeal<>(callback);
        Type type =  new TypeToken<RetModel<String>>(){}.getType();
        params.clear();
        params.put("messageId",messageId);
        // Sent as a GET with messageId as the only parameter; the payload is expected to be a
        // plain String.
        new NetworkBuilder<>(new BaseNetwork<>()).setListener(dataListDeal.getmListener())
                .setErrorListener(dataListDeal.getmErrorListener()).setType(type)
                .setUrl("v1/app/cms/message/delete").setParams(params).setMethod(
                        Request.Method.GET).setId(-1).setHttps().commit();
    }

    /**
     * 获取分享多个设备的列表
     * @param callback
     */
    public void getSharedDevices(ICallback<List<SharedDevModel>> callback){
        final BaseDeal<?> dataListDeal = new BaseDeal<>(callback);
        Type type =  new TypeToken<RetModel<List<SharedDevModel>>>() {}.getType();
        // There is no setParams call here, so the shared map is neither cleared nor passed for
        // this request.
        new NetworkBuilder<>(new BaseNetwork<>()).setListener(dataListDeal.getmListener())
                .setErrorListener(dataListDeal.getmErrorListener()).setType(type)
                .setUrl("v1/device/auth/getAuthDevice").setMethod(Request.Method.GET)
                .setId(-1).setHttps().commit();
    }
}
