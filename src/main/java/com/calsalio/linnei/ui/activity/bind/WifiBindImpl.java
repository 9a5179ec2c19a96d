/*
 * Supplies the binding library with this app's callbacks. The constructor builds one
 * SmartCallBackImpl holding the BindNeedModel. getSmartCallBack returns that same instance on
 * every call, while getHttpCallBack creates a new HttpCallBackImpl each time.
 */
package com.calsalio.linnei.ui.activity.bind;

import com.rendara.binding.IHttpCallBack;
import com.rendara.binding.ISmartCallBack;
import com.rendara.binding.IWifiBindManager;
import com.rendara.binding.model.BindNeedModel;

public class WifiBindImpl  implements IWifiBindManager<String, Object> {
    private SmartCallBackImpl mSmartCallBack;

    public WifiBindImpl(BindNeedModel param) throws Exception{
        mSmartCallBack = new SmartCallBackImpl();
        mSmartCallBack.setBindNeedModel(param);
    }

    @Override
    public ISmartCallBack<String, Object> getSmartCallBack() throws Exception {
        return mSmartCallBack;
    }

    @Override
    public IHttpCallBack getHttpCallBack() throws Exception {
        return new HttpCallBackImpl();
    }
}
