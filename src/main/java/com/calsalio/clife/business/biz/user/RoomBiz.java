/*
 * Lists, adds, deletes and renames rooms through RoomApi. list uses a RoomDeal subclass to deliver
 * a List<FamilyModel>. The other three use a plain BaseDeal with String results. Each call creates
 * its own deal, and reqId is forwarded unchanged.
 */
package com.calsalio.clife.business.biz.user;

import com.calsalio.clife.business.biz.BaseBiz;
import com.calsalio.clife.business.deal.BaseDeal;
import com.calsalio.clife.business.deal.RoomDeal;
import com.calsalio.clife.model.user.FamilyModel;
import com.calsalio.clife.network.api.user.RoomApi;
import com.calsalio.common.callback.ICallback;

import java.util.List;

public class RoomBiz extends BaseBiz {


    /**
     * Scoped by both familyGuid and houseId, forwarded in that order; RoomDeal stands in for
     * BaseDeal and shapes the family list result.
     */
    public void list(ICallback<List<FamilyModel>> callback, String familyGuid, String houseId, int reqId) {
        BaseDeal<List<FamilyModel>> deal = new RoomDeal(callback);
        RoomApi.list(deal.getmListener(), deal.getmErrorListener(), familyGuid, houseId, reqId);
    }


    /**
     * A new room is attached to houseid, so the house must exist first.
     */
    public void add(ICallback<String> callback, String houseid, String roomName, int reqId) {
        BaseDeal<String> deal = new BaseDeal<>(callback);
        RoomApi.add(deal.getmListener(), deal.getmErrorListener(), houseid, roomName, reqId);
    }


    /**
     * Deletes by room id alone; no house id is needed.
     */
    public void delete(ICallback<String> callback, String roomId, int reqId) {
        BaseDeal<String> deal = new BaseDeal<>(callback);
        RoomApi.delete(deal.getmListener(), deal.getmErrorListener(), roomId, reqId);
    }


    /**
     * Renames one room; the arguments mirror HouseBiz.update, with roomId in place of houseid.
     */
    public void update(ICallback<String> callback, String roomId, String roomName, int reqId) {
        BaseDeal<String> deal = new BaseDeal<>(callback);
        RoomApi.update(deal.getmListener(), deal.getmErrorListener(), roomId, roomName, reqId);
    }
}
