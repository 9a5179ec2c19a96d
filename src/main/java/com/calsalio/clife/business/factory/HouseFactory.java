package com.calsalio.clife.business.factory;

import com.calsalio.clife.AppContext;
import com.calsalio.clife.model.user.HouseModel;
import com.calsalio.dao.common.BaseDAO;

import java.util.List;

public class HouseFactory {
	private static  AppContext appContext = AppContext.getInstance();

	private static BaseDAO<HouseModel, String> dao;

	private static HouseFactory instance = null;

	private HouseFactory() {
        if (appContext.getApplication() != null && AppContext.getInstance().getUserModel() != null) {
            dao = new BaseDAO<HouseModel, String>(appContext.getApplication(), HouseModel.class,
                    UserFactory.getInstance().getUserModel().getUserId());
        }

	}

	public static HouseFactory getInstance() {
		if (instance == null) {
			synchronized (HouseFactory.class) {
				if (instance == null) {
					instance = new HouseFactory();
				}
			}
		}
		return instance;
	}

    public HouseModel getHouseModel() {
        if (dao != null) {
            List<HouseModel> houseList = dao.queryAll(null);
            if (houseList != null && houseList.size() > 0) {
                return houseList.get(0);
            }
        }
        return null;
    }
	
	public List<HouseModel> getHouseModelList() {
		if (dao == null) {
			return null;
		}
		List<HouseModel> houseModelList = dao.queryAll(null);
		
		if (houseModelList != null && houseModelList.size() > 0) {
			return houseModelList;
		}
		return null;
	}
	
	public void setHouseModel(HouseModel houseModel) {
		if (dao != null && houseModel != null) {
			dao.insertOrUpdate(houseModel, houseModel.getHouseId());
		}
	}

}
