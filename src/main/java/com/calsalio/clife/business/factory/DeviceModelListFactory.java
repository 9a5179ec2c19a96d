package com.calsalio.clife.business.factory;

import com.calsalio.clife.AppContext;
import com.calsalio.dao.common.BaseDAO;
import com.calsalio.dao.inter.IBaseDAO;
import com.calsalio.dlplug.sdk.model.DeviceModel;

import java.util.List;

public class DeviceModelListFactory {
    private IBaseDAO<DeviceModel, String> dao;

	private static DeviceModelListFactory instance = null;

	private DeviceModelListFactory() {
        if (UserFactory.getInstance().getUserModel() != null) {
            dao = new BaseDAO<DeviceModel, String>(AppContext.getInstance().getApplication(), DeviceModel.class,
                    UserFactory.getInstance().getUserModel().getUserId());
        }

    }

    public static DeviceModelListFactory getInstance() {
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
            }

        }
    }
}
