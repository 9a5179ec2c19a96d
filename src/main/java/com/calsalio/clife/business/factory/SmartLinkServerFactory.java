/*
 * Keeps a single BindConfigModel per user: setBindConfigModel clears the user's table before
 * inserting, and getBindConfigModel returns the first row or null. The shared instance is rebuilt
 * for a new user id, which getInstance passes to the constructor.
 */
package com.calsalio.clife.business.factory;

import com.calsalio.clife.AppContext;
import com.calsalio.clife.model.device.BindConfigModel;
import com.calsalio.dao.common.BaseDAO;

public class SmartLinkServerFactory {
	private static BaseDAO<BindConfigModel, String> dao;

	private static SmartLinkServerFactory instance = null;
	
	private static AppContext appContext = AppContext.getInstance();
	
	private String mUserId;

	private SmartLinkServerFactory(String userId){
		mUserId = userId;
		dao = new BaseDAO<BindConfigModel, String>(appContext.getApplication(),BindConfigModel.class,userId);
	}
	

	public static SmartLinkServerFactory getInstance(){
		if (instance != null && !instance.mUserId.equals(UserFactory.getInstance().getUserModel().getUserId())) instance = null; // 换了用户：用新用户的库
		if (instance == null) {
			synchronized (UserFactory.class) {
				if (instance == null) {
					instance = new SmartLinkServerFactory(UserFactory.getInstance().getUserModel().getUserId());
				}
			}
		}
		return instance;
	}

	public BindConfigModel getBindConfigModel(){

		// Queries all rows twice, once for the size check and once for the value.
		if(dao.queryAll(null).size()>0){
			return dao.queryAll(null).get(0);
		}
		return null;
	}
	
	public void setBindConfigModel(BindConfigModel bindConfig){
		// A null config is ignored and leaves the stored one in place.
		if(bindConfig!=null){
			dao.deleteAll();
			dao.insert(bindConfig);
		}
	}

}
