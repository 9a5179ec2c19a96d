/*
 * After the account-setting call succeeds, fetches the user's details again and stores them in
 * UserFactory. Only then does it report the original reply string to the callback. If that
 * follow-up fetch fails, the callback gets the fetch's failure code and message instead.
 */
package com.calsalio.clife.business.deal;

import com.calsalio.clife.business.biz.user.UserBiz;
import com.calsalio.clife.business.factory.UserFactory;
import com.calsalio.clife.model.user.UserModel;
import com.calsalio.common.callback.ICallback;

public class BindSetAccountDeal extends BaseDeal<String> {

    public BindSetAccountDeal(ICallback<String> callback) {
        super(callback);
    }

    @Override
    protected void dealBusiness(final String data, final int id) {
        UserBiz userBiz = new UserBiz();
        userBiz.get(new ICallback<UserModel>() {
            @Override
            public void onSuccess(UserModel userModel,int id) {
                UserFactory.getInstance().setUserModel(userModel);//设置账号后，更新基本信息
                // data is the reply from the setting call, not from the user fetch; the fetch was
                // started with the same id.
                mCallback.onSuccess(data,id);
            }

            @Override
            public void onFailure(int code, String msg, int id) {
                mCallback.onFailure(code,msg,id);
            }
        }, id);
    }
}
