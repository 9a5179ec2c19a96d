/*
 * Replaces the current user's stored rooms with those from a family list response, then reports
 * the list unchanged to the callback.
 */
package com.calsalio.clife.business.deal;

import com.calsalio.clife.AppContext;
import com.calsalio.clife.business.factory.UserFactory;
import com.calsalio.clife.model.user.FamilyModel;
import com.calsalio.clife.model.user.RoomModel;
import com.calsalio.common.callback.ICallback;
import com.calsalio.dao.common.BaseDAO;
import com.calsalio.dao.inter.IBaseDAO;

import java.util.List;

/**
 * 
 * Description: 房间数据处理
 */
public class RoomDeal extends BaseDeal<List<FamilyModel>>{

    private IBaseDAO<RoomModel,String> roomDao;

    public RoomDeal(ICallback<?> callback) {
        super(callback);
        roomDao = new BaseDAO<RoomModel,String>(AppContext.getInstance().getApplication(), RoomModel.class,
                UserFactory.getInstance().getUserModel().getUserId());
    }

    @Override
    protected void dealBusiness(List<FamilyModel> data,int id) {
        // Clearing first means a null or empty response leaves no rooms stored, while success is
        // still reported.
        roomDao.deleteAll();
        if (data != null && !data.isEmpty() && data.get(0).getHouses() != null && !data.get(0).getHouses().isEmpty()) { // 没有家庭或房屋：没有房间
            // Only the first family's first house is read; with two families, rooms of the second
            // are not stored here.
            for(RoomModel room : data.get(0).getHouses().get(0).getRooms()){
                roomDao.insert(room);
            }
        }
        mCallback.onSuccess(data,id);
    }

}
