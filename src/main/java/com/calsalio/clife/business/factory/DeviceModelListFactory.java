/*
 * Gives per-user access to stored DeviceModel rows: getInstance returns one shared instance whose
 * DAO is bound to the current user id, and rebuilds it when that id has changed. Queries and
 * writes go straight to that DAO.
 */
package com.calsalio.clife.business.factory;

import com.calsalio.clife.AppContext;
import com.calsalio.clife.model.user.UserModel;
import com.calsalio.dao.common.BaseDAO;
import com.calsalio.dao.inter.IBaseDAO;
import com.calsalio.dlplug.sdk.model.DeviceModel;

import java.util.List;
import java.util.Objects;

public class DeviceModelListFactory {
    private IBaseDAO<DeviceModel, String> dao;

	private static DeviceModelListFactory instance = null;

    private String mUserId;

	/**
	 * With no current user, both mUserId and dao stay null; callers need a logged-in user before
	 * querying or saving, since only deleteAll checks dao for null.
	 */
	private DeviceModelListFactory() {
        if (UserFactory.getInstance().getUserModel() != null) {
            mUserId = UserFactory.getInstance().getUserModel().getUserId();
            dao = new BaseDAO<DeviceModel, String>(AppContext.getInstance().getApplication(), DeviceModel.class,
                    UserFactory.getInstance().getUserModel().getUserId());
        }

    }

    public static DeviceModelListFactory getInstance() {
        UserModel user = UserFactory.getInstance().getUserModel();
        // Objects.equals treats two nulls as equal, so the instance is dropped whenever the user
        // id differs in either direction, e.g. an instance built before login (null id) once a
        // user id exists.
        if (instance != null && !Objects.equals(instance.mUserId, user == null ? null : user.getUserId())) instance = null; // 换了用户或先前未登录：用当前用户的库
		if (instance == null) {
			synchronized (UserFactory.class) {
				if (instance == null) {
					instance = new DeviceModelListFactory();
				}
			}
		}
		return instance;
	}

    public List<DeviceModel> getDeviceModelList() {
        return dao.queryAll(null);
    }

    public List<DeviceModel> getDeviceModelListByRoomId(String roomId) {
        return  dao.queryByField("ROOM_ID", roomId, null);
    }

    public void setDeivceModel(DeviceModel deviceModel) {
        if (deviceModel != null) {
            // Keyed by device id, so saving an existing device replaces its row.
            dao.insertOrUpdate(deviceModel, deviceModel.getDeviceId());
        }
    }

    public void deleteAll() {
        if (dao != null) {
            dao.deleteAll();
        }
    }

    @Deprecated
    public void setDeviceModelList(List<DeviceModel> deviceModelList) {
        if (deviceModelList != null && deviceModelList.size() > 0) {
            try {
                dao.insert(deviceModelList);
            } catch (Exception e) {
                e.printStackTrace();
                // Any insert failure is rethrown unchecked, with the original exception as its
                // cause.
                throw new IllegalStateException(e);
            }

        }
    }
}
