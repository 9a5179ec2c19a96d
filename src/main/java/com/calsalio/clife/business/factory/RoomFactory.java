/*
 * Gives per-user access to stored RoomModel rows through a shared instance bound to the current
 * user id and rebuilt when that id changes. A current user is required, as both the field
 * initializer and getInstance dereference it.
 */
package com.calsalio.clife.business.factory;

import com.calsalio.clife.AppContext;
import com.calsalio.clife.model.user.RoomModel;
import com.calsalio.dao.common.BaseDAO;

import java.util.List;

public class RoomFactory {
	private static  AppContext appContext = AppContext.getInstance();

	private static BaseDAO<RoomModel, String> dao;

	private static RoomFactory instance = null;

	private String mUserId = UserFactory.getInstance().getUserModel().getUserId();

	private RoomFactory() {
		dao = new BaseDAO<RoomModel, String>(appContext.getApplication(), RoomModel.class,
				UserFactory.getInstance().getUserModel().getUserId());

	}

    public static RoomFactory getInstance() {
		if (instance != null && !instance.mUserId.equals(UserFactory.getInstance().getUserModel().getUserId())) instance = null; // 换了用户：用新用户的库
		if (instance == null) {
			synchronized (RoomFactory.class) {
				if (instance == null) {
					instance = new RoomFactory();
				}
			}
		}
		return instance;
	}
	
	/**
	 * Looks up by the ROOM_ID column and returns the first match, or null.
	 */
	public RoomModel getRoomModel(String roomId) {
		
		List<RoomModel> roomList = dao.queryByField("ROOM_ID",roomId, null);
		
		if (roomList != null && roomList.size() > 0) {
			return roomList.get(0);
		}

		return null;
	}

	public void deleteAll(){
		dao.deleteAll();
	}

	public RoomModel getRoomModel() {
		List<RoomModel> roomList = dao.queryAll(null);
		if (roomList != null && roomList.size() > 0) {
			return roomList.get(0);

		}
		return null;
	}

    /**
     * Returns null rather than an empty list when no rooms are stored.
     */
    public List<RoomModel> getRoomModelList() {
        List<RoomModel> roomList = dao.queryAll(null);

        if (roomList != null && roomList.size() > 0) {
            return roomList;

        }
        return null;
    }

	/**
	 * 
	 * @param roomModel
	 */
	public void setRoomModel(RoomModel roomModel) {
		// Plain insert rather than insertOrUpdate; to replace stored rooms, clear them first with
		// deleteAll.
		if (roomModel != null) {
			dao.insert(roomModel);
		}
	}

}
