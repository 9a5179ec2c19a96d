package com.calsalio.linnei.ui.activity.bind;

import android.text.TextUtils;

import com.calsalio.clife.business.biz.device.DeviceBindBiz;
import com.calsalio.common.callback.ICallback;
import com.rendara.binding.IHttpCallBack;
import com.rendara.binding.IHttpReqListener;

import java.util.Hashtable;
import java.util.Map;

public class HttpCallBackImpl implements IHttpCallBack {
    private static final int REQUEST_BIND_ID = 1;
    private static final int REQUEST_CHECK_ID = 2;

    private Hashtable<Integer, IHttpReqListener> iHttpReqListenerTable = new Hashtable<Integer, IHttpReqListener>();
    private DeviceBindBiz mDeviceBindBiz = new DeviceBindBiz();
    private ICallback<String> mICallback = new ICallback<String>() {
        @Override
        public void onSuccess(String data, int tag) {
            if (iHttpReqListenerTable.get(tag) != null) {
                iHttpReqListenerTable.get(tag).bindSuccess(0, data);
            }
        }

        @Override
        public void onFailure(int erroCode, String errorMessage, int tag) {
            if (iHttpReqListenerTable.get(tag) != null) {
                iHttpReqListenerTable.get(tag).bindFailure(erroCode, errorMessage);
            }
        }
    };

    @Override
    public void bind(String mac, String brandId, String deviceType, String subType, String deviceId, IHttpReqListener iHttpReqListener) throws Exception {
        iHttpReqListenerTable.put(REQUEST_BIND_ID, iHttpReqListener);
        mDeviceBindBiz.bind(mICallback, mac,
                !TextUtils.isEmpty(brandId) && !brandId.equals("0") ? brandId : "1"
                , deviceType, subType, "1",
                deviceId, REQUEST_BIND_ID);
    }

    @Override
    public void updateAfterBind(String deviceId, String deviceName, String roomId, IHttpReqListener iHttpReqListener) throws Exception {

    }

    @Override
    public void checkBindStatus(String deviceId, IHttpReqListener iHttpReqListener) throws Exception {
        //扫描绑定,检测绑定状态
        iHttpReqListenerTable.put(REQUEST_CHECK_ID, iHttpReqListener);
        mDeviceBindBiz.getBindState(mICallback, deviceId, REQUEST_CHECK_ID);
    }

    @Override
    public void getRoomList(com.rendara.binding.ICallback<Map<String, String>> iCallback) throws Exception {

    }

    @Override
    public void getDeviceTypeList(IHttpReqListener iHttpReqListener) throws Exception {

    }

    @Override
    public void getDeviceSubTypeList(String deviceTypeId, IHttpReqListener iHttpReqListener) throws Exception {

    }
}
