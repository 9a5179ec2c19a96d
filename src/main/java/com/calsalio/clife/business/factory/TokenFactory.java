/*
 * Holds the login tokens: AppContext keeps the in-memory AuthModel and a DAO persists it, with an
 * empty access token meaning no login. getAuthModel reloads from storage when the in-memory token
 * is empty, updateAuthModel checks expiry against the cache time stamped by setAuthModel, and
 * clearAuth empties both stores.
 */
package com.calsalio.clife.business.factory;

import com.calsalio.clife.AppContext;
import com.calsalio.clife.business.biz.user.LoginBiz;
import com.calsalio.clife.model.user.AuthModel;
import com.calsalio.common.callback.ICallback;
import com.calsalio.common.utils.LogUtils;
import com.calsalio.dao.common.BaseDAO;

import java.util.List;

public class TokenFactory {
	private static  AppContext appContext = AppContext.getInstance();

	private static BaseDAO<AuthModel, String> dao;
	
	private static TokenFactory instance = null;
	
	/**
	 * Starts each process with an empty token, so the first getAuthModel reads the stored one.
	 */
	private TokenFactory(){
		dao = new BaseDAO<AuthModel, String>(appContext.getApplication(),AuthModel.class);
		AuthModel authModel = new AuthModel();
		authModel.setAccessToken("");
		AppContext.getInstance().setAuthModel(authModel);
	}

	public static TokenFactory getInstance(){
		if (instance == null) {
			synchronized (TokenFactory.class) {
				if (instance == null) {
					instance = new TokenFactory();
				}
			}
		}
		
		return instance;
	}
	
	public AuthModel getAuthModel(){
	    if(appContext.getAuthModel() == null || appContext.getAuthModel().getAccessToken().equals("")){
			List<AuthModel> authModelList = dao.queryAll(null);
	        if(authModelList != null && authModelList.size() > 0){
	        	appContext.setAuthModel(authModelList.get(0));
	        }
	    }
	    
		return appContext.getAuthModel();
	}

	// token过期自动登录
	public synchronized boolean updateAuthModel(ICallback<AuthModel> callback) {
		// Loads the stored token first so the expiry checks below see persisted values.
		getAuthModel();
		// RefreshTokenExpires过期
		if (System.currentTimeMillis() -appContext.getAuthModel().getCatchTime() > Long
				.parseLong(appContext.getAuthModel().getRefreshTokenExpires()) * 900L) {
			// Reached when the time since caching exceeds the refresh expiry times 900 ms; e.g. an
			// expiry of 7200 gives a limit of 6,480,000 ms. The callback gets failure code
			// 100010102 and the user is logged out.
			callback.onFailure(100010102,
					"RefreshTokenExpires is Invalid! please relogin",-1);

			AppContext.getInstance().getmLogout().logout("您的账号长时间未登录，请重新登录");
			return false;
		}
		// AccessTokenExpires过期
		else if ((System.currentTimeMillis()-appContext.getAuthModel().getCatchTime()) > Long.parseLong(
				appContext.getAuthModel().getAccessTokenExpires()) * 900L) {
			LogUtils.e("~~~~ accessToken is expired!");
			// Access token past its limit but refresh token still valid: a refresh is started with
			// the caller's callback, and false tells the caller the current token is not usable
			// yet.
			new LoginBiz().refresh(callback,-1);
			return false;
		}else{
			return true;
		}

	}


	

	
	public void setAuthModel(AuthModel authModel){
		//删掉原来所有的 一般只剩一个
		//更新getCatchTime缓存时间 所以要重新set
		if(authModel!=null){
			//更新缓存时间
			authModel.setCatchTime(System.currentTimeMillis());
			AppContext.getInstance().setAuthModel(authModel);
			// Delete-then-insert leaves exactly one stored AuthModel, carrying the fresh cache
			// time.
			dao.deleteAll();
			dao.insert(authModel);
		}else{
			dao.deleteAll();
			AuthModel emptyAuthModel = new AuthModel();
			emptyAuthModel.setAccessToken("");
			AppContext.getInstance().setAuthModel(emptyAuthModel);
		}

	}

	public void clearAuth(){
		dao.deleteAll();
		AuthModel authModel = new AuthModel();
		authModel.setAccessToken("");
		AppContext.getInstance().setAuthModel(authModel);
	}


}
