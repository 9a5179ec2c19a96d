/*
 * Request layer for friend actions: add, agree, invite, delete, rename, list, event list and
 * lookup by id. Each method creates a new BaseDeal around the callback and passes its success and
 * error listeners, with the arguments, to the matching static FriendApi call. Result types range
 * from raw Strings for actions to FriendModel lists and a SearchListModel page. list is the only
 * method that adds a fixed argument of its own.
 */
package com.calsalio.clife.business.biz.user;

import com.calsalio.clife.business.biz.BaseBiz;
import com.calsalio.clife.business.deal.BaseDeal;
import com.calsalio.clife.model.user.FriendModel;
import com.calsalio.clife.model.user.SearchListModel;
import com.calsalio.clife.network.api.user.FriendApi;
import com.calsalio.common.callback.ICallback;

import java.util.List;

public class FriendBiz extends BaseBiz {


    /**
     * Adds a friend by account string, not by friend id as the later calls do.
     */
    public void add(ICallback<String> callback, String account, int reqId) {
        BaseDeal<String> deal = new BaseDeal<>(callback);
        FriendApi.add(deal.getmListener(), deal.getmErrorListener(), account, reqId);
    }


    /**
     * Accepts a pending friend request identified by friendId.
     */
    public void agree(ICallback<String> callback, String friendId, int reqId) {
        BaseDeal<String> deal = new BaseDeal<>(callback);
        FriendApi.agree(deal.getmListener(), deal.getmErrorListener(), friendId, reqId);
    }


    /**
     * Invites by phone number; the value is forwarded unchanged.
     */
    public void invite(ICallback<String> callback, String phone, int reqId) {
        BaseDeal<String> deal = new BaseDeal<>(callback);
        FriendApi.invite(deal.getmListener(), deal.getmErrorListener(), phone, reqId);
    }


    public void delete(ICallback<String> callback, String friendId, int reqId) {
        BaseDeal<String> deal = new BaseDeal<>(callback);
        FriendApi.delete(deal.getmListener(), deal.getmErrorListener(), friendId, reqId);
    }


    /**
     * Sets a new nickname for the friend; both strings are forwarded in (friendId, nickName)
     * order.
     */
    public void updateName(ICallback<String> callback, String friendId, String nickName, int reqId) {
        BaseDeal<String> deal = new BaseDeal<>(callback);
        FriendApi.updateName(deal.getmListener(), deal.getmErrorListener(), friendId, nickName, reqId);
    }


    /**
     * Callers cannot choose the first FriendApi argument: it is always the fixed string "2".
     */
    public void list(ICallback<List<FriendModel>> callback, int reqId) {
        BaseDeal<List<FriendModel>> deal = new BaseDeal<>(callback);
        FriendApi.list(deal.getmListener(), deal.getmErrorListener(),"2", reqId);
    }


    /**
     * Unlike the String paging elsewhere, pageIndex and pageRows are ints here and are forwarded
     * as given.
     */
    public void eventList(ICallback<SearchListModel> callback, int pageIndex, int pageRows, int reqId) {
        BaseDeal<SearchListModel> deal = new BaseDeal<>(callback);
        FriendApi.eventList(deal.getmListener(), deal.getmErrorListener(), pageIndex, pageRows, reqId);
    }


    /**
     * Returns one FriendModel rather than a list.
     */
    public void getFriendById(ICallback<FriendModel> callback, String friendId, int reqId) {
        BaseDeal<FriendModel> deal = new BaseDeal<>(callback);
        FriendApi.getFriendById(deal.getmListener(), deal.getmErrorListener(), friendId, reqId);
    }
}
