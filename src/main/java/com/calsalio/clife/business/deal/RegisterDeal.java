/*
 * Handles a registration response by storing the returned AuthModel through TokenFactory, which
 * stamps its cache time and persists it, then passing the same model to the callback.
 */
package com.calsalio.clife.business.deal;

import com.calsalio.clife.business.factory.TokenFactory;
import com.calsalio.clife.model.user.AuthModel;
import com.calsalio.common.callback.ICallback;

public class RegisterDeal extends BaseDeal<AuthModel>{

    public RegisterDeal(ICallback<AuthModel> callback) {
        super(callback);
    }

    @Override
    protected void dealBusiness(AuthModel data, int id) {
        TokenFactory.getInstance().setAuthModel(data);
        mCallback.onSuccess(data,id);
    }
}
