/*
 * On a successful profile update, stores the UserModel given at construction rather than the
 * response as the current user via UserFactory, then passes the response string to the callback.
 */
package com.calsalio.clife.business.deal;

import com.calsalio.clife.business.factory.UserFactory;
import com.calsalio.clife.model.user.UserModel;
import com.calsalio.common.callback.ICallback;

public class UserSetDeal extends BaseDeal<String>{

	private UserModel mUser;
	
	public UserSetDeal(ICallback<String> callback, UserModel user) {
		super(callback);
		this.mUser = user;
	}

	@Override
	protected void dealBusiness(String data, int id) {
		UserFactory.getInstance().setUserModel(mUser);
		mCallback.onSuccess(data,id);
	}

}
