/*
 * Stores each received bind configuration in a per-user DAO, with its server IP as the key, and
 * then passes it to the callback.
 */
package com.calsalio.clife.business.deal;

import com.calsalio.clife.AppContext;
import com.calsalio.clife.business.factory.UserFactory;
import com.calsalio.clife.model.device.BindConfigModel;
import com.calsalio.common.callback.ICallback;
import com.calsalio.dao.common.BaseDAO;
import com.calsalio.dao.inter.IBaseDAO;

public class DeviceGetBindConfigDeal extends BaseDeal<BindConfigModel> {

    private IBaseDAO<BindConfigModel, String> bindConfigDao;


    public DeviceGetBindConfigDeal(ICallback<BindConfigModel> callback) {
        super(callback);
        // The DAO is scoped by the current user's id, so a user model must already be in
        // UserFactory when this deal is constructed.
        bindConfigDao = new BaseDAO<BindConfigModel, String>(AppContext.getInstance().getApplication(), BindConfigModel.class, UserFactory.getInstance().getUserModel().getUserId());
    }

    @Override
    protected void dealBusiness(BindConfigModel mBindConfigModel, int id) {
        bindConfigDao.insertOrUpdate(mBindConfigModel, mBindConfigModel.getServerIp());
        mCallback.onSuccess(mBindConfigModel, id);
    }
}
