/*
 * Handles an auth reply by delivering the AuthModel to the callback first and only then storing it
 * in TokenFactory.
 */
package com.calsalio.clife.business.deal;

import com.calsalio.clife.business.factory.TokenFactory;
import com.calsalio.clife.model.user.AuthModel;
import com.calsalio.common.callback.ICallback;

public class AuthDeal extends BaseDeal<AuthModel> {

	public AuthDeal(ICallback<AuthModel> callback) {
		super(callback);
	}
	
	@Override
	protected void dealBusiness(AuthModel t, int id) {
		mCallback.onSuccess(t, id);
		TokenFactory.getInstance().setAuthModel(t);
	}
	
}
