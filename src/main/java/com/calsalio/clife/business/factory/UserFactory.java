/*
 * Tracks the current user: AppContext holds the in-memory UserModel and a DAO stores every user
 * set, each stamped with a login time. When no user is in memory, getUserModel falls back to the
 * most recently logged-in stored user.
 */
package com.calsalio.clife.business.factory;

import com.calsalio.clife.AppContext;
import com.calsalio.clife.model.user.UserModel;
import com.calsalio.common.utils.SecurityUtils;
import com.calsalio.dao.common.BaseDAO;

import java.util.List;

public class UserFactory {
	private static  AppContext appContext = AppContext.getInstance();

	private static BaseDAO<UserModel, String> dao;
	
	private static UserFactory instance = null;
	
	private UserFactory(){
		dao = new BaseDAO<UserModel, String>(appContext.getApplication(),UserModel.class);
	}
	
	public static UserFactory getInstance(){
		if (instance == null) {
			synchronized (UserFactory.class) {
				if (instance == null) {
					instance = new UserFactory();
				}
			}
		}
		
		return instance;
	}
	
	public UserModel getUserModel(){
	    // A user with an empty id counts as absent; the query orders by LOGIN_TIME descending so
	    // the latest login wins.
	    if(appContext.getUserModel() == null || appContext.getUserModel().getUserId().equals("")){
			List<UserModel> userModelList = dao.queryAll("LOGIN_TIME DESC");
	        if(userModelList != null && userModelList.size() > 0){
	        	appContext.setUserModel(userModelList.get(0));
	        }
	    }
	    
		return appContext.getUserModel();
	}
	
	public void setUserModel(UserModel user){
		// A null user clears memory only; stored rows stay, so the next getUserModel reloads the
		// latest one.
		appContext.setUserModel(user);
		if(user != null) {
			user.setLoginTime(String.valueOf(System.currentTimeMillis()));
			dao.insertOrUpdate(user, user.getUserId());
		}
	}

	public String getKey(){
		getUserModel();
		return (appContext.getUserModel()!=null)?SecurityUtils.string2MD5(appContext.getUserModel().getUserId()):null;
	}

	public void clearUser(){
		appContext.setUserModel(null);
		dao.deleteAll();
	}

}
