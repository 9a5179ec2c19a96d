/*
 * Bluetooth variant of the device bridge that adds uploading raw device data and unbinding, both
 * for the device in mDeviceModel. Each method wraps a DLPluginInterface in an ICallback and hands
 * it to a DeviceDeal, so parsed results go straight back as onSuccessResponse or onErrorResponse.
 * It then submits one request through NetworkBuilder, tagged with a fixed id constant.
 */
package com.calsalio.clife.network.plug;

import com.android.volley.toolbox.manager.MultipartRequestParams;
import com.google.gson.reflect.TypeToken;
import com.calsalio.clife.business.deal.BaseDeal;
import com.calsalio.clife.network.BaseNetwork;
import com.calsalio.clife.network.MultipartNetwork;
import com.calsalio.clife.network.NetworkBuilder;
import com.calsalio.common.callback.ICallback;
import com.calsalio.dlplug.sdk.inter.BluetoothDeviceInterface;
import com.calsalio.dlplug.sdk.model.DeviceModel;
import com.calsalio.dlplug.sdk.model.RetModel;
import com.calsalio.dynamicload.DLPluginInterface;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.TreeMap;

public class BluetoothDeviceImpl extends BaseDeviceImpl implements BluetoothDeviceInterface<String, String> {
    public BluetoothDeviceImpl(DeviceModel deviceModel) {
        super(deviceModel);
    }



    @Override
    public void uploadDeviceData(final DLPluginInterface<String, String> dlPluginInterface,
                                                     InputStream stream) {
        // 构造正确返回的数据类型
        Type valueType = new TypeToken<RetModel<String>>() {

        }.getType();

        // DeviceDeal passes the parsed String straight to this callback, which forwards success or
        // failure to the plugin with the same id.
        BaseDeal dealBusiness = new DeviceDeal<>(new ICallback<String>() {
            @Override
            public void onSuccess(String t, int id) {
                dlPluginInterface.onSuccessResponse(t, id);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg, int id) {
                dlPluginInterface.onErrorResponse(errorCode, errorMsg, id);
            }
        });
        // Multipart body: the device id as a plain field and the stream under data with an empty
        // name argument. The stream is not closed here.
        final MultipartRequestParams params = new MultipartRequestParams();
        params.put("deviceId", mDeviceModel.getDeviceId());
        params.put("data", stream, "");
        //构造请求数据
        new NetworkBuilder<>(new MultipartNetwork(params))
                .setListener(dealBusiness.getmListener())
                .setErrorListener(dealBusiness.getmErrorListener())
                .setType(valueType)
                .setUrl("v1/device/data/upload")
                .setId(UPLOAD_DEVICE_DATA)
                .commit();
    }

    @Override
    public void unbind(final DLPluginInterface<String, String> dlPluginInterface) {
        Type valueType = new TypeToken<RetModel<String>>() {
        }.getType();

        BaseDeal dealBusiness = new DeviceDeal<>(new ICallback<String>() {
            @Override
            public void onSuccess(String t, int id) {
                dlPluginInterface.onSuccessResponse(t, id);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg, int id) {
                dlPluginInterface.onErrorResponse(errorCode, errorMsg, id);
            }
        });
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("deviceId", mDeviceModel.getDeviceId());

        // Form request carrying only the device id and signed via setSign; uploadDeviceData makes
        // no setSign call.
        new NetworkBuilder<>(new BaseNetwork())
                .setListener(dealBusiness.getmListener())
                .setErrorListener(dealBusiness.getmErrorListener())
                .setParams(params)
                .setId(UNBIND)
                .setType(valueType)
                .setUrl("v1/device/unbind")
                .setSign()
                .commit();
    }


}
