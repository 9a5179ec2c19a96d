/*
 * BaseDeal whose business step hands each parsed result and request id directly to the wrapped
 * callback, with no further processing.
 */
package com.calsalio.clife.network.plug;

import com.calsalio.clife.business.deal.BaseDeal;
import com.calsalio.common.callback.ICallback;

 public class DeviceDeal<T> extends BaseDeal<T> {
    public DeviceDeal(ICallback<T> callBack) {
        super(callBack);
    }
    @Override
    protected void dealBusiness(T t, int id) {
        mCallback.onSuccess(t, id);
    }
}
