/*
 * Gives per-user access to stored HouseModel rows through a shared instance whose DAO is bound to
 * the current user id and rebuilt when that id changes. Every method tolerates a null DAO, which
 * occurs when no application or user is present at construction.
 */
package com.calsalio.clife.business.factory;

import com.calsalio.clife.AppContext;
import com.calsalio.clife.model.user.HouseModel;
import com.calsalio.clife.model.user.UserModel;
import com.calsalio.dao.common.BaseDAO;

import java.util.List;
import java.util.Objects;

public class HouseFactory {
	private static  AppContext appContext = AppContext.getInstance();

	private BaseDAO<HouseModel, String> dao;

	private static HouseFactory instance = null;

	private String mUserId;

	private HouseFactory() {
        // The DAO is created only when both an application and a user exist; otherwise reads
        // return null and writes do nothing.
        if (appContext.getApplication() != null && AppContext.getInstance().getUserModel() != null) {
            mUserId = UserFactory.getInstance().getUserModel().getUserId();
            dao = new BaseDAO<HouseModel, String>(appContext.getApplication(), HouseModel.class,
                    UserFactory.getInstance().getUserModel().getUserId());
        }

	}

	public static HouseFactory getInstance() {
		UserModel user = UserFactory.getInstance().getUserModel();
		if (instance != null && !Objects.equals(instance.mUserId, user == null ? null : user.getUserId())) instance = null; // 换了用户或先前未登录：用当前用户的库
		if (instance == null) {
			synchronized (HouseFactory.class) {
				if (instance == null) {
					instance = new HouseFactory();
				}
			}
		}
		return instance;
	}

    /**
     * Returns the first row of an unordered query, or null when there is none.
     */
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
		
		// An empty table yields null, not an empty list, so callers must null-check.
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
