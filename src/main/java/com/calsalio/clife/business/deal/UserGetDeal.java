/*
 * Makes a fetched user profile the current user via UserFactory, which caches it, stamps its login
 * time and persists it, then hands it to the callback.
 */
package com.calsalio.clife.business.deal;

import com.calsalio.clife.business.factory.UserFactory;
import com.calsalio.clife.model.user.UserModel;
import com.calsalio.common.callback.ICallback;

public class UserGetDeal extends BaseDeal<UserModel> {

	public UserGetDeal(ICallback<UserModel> callback) {
		super(callback);
	}

	@Override
	protected void dealBusiness(UserModel data, int id) {
		UserFactory.getInstance().setUserModel(data);
		mCallback.onSuccess(data,id);
	}

}
