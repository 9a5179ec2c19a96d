/*
 * Adapts the binding library's IHttpCallBack to the app's device and room calls. bind and
 * checkBindStatus share mICallback and store their listener in a table under a fixed request id.
 * That id is also the request tag, so the callback can route the result back. updateAfterBind and
 * getRoomList capture their own listener instead. Results reach the library as bindSuccess with
 * code 0, or bindFailure with the server's code and message.
 */
package com.calsalio.linnei.ui.activity.bind;

import android.text.TextUtils;

import com.calsalio.clife.business.biz.device.DeviceBindBiz;
import com.calsalio.clife.business.biz.user.RoomBiz;
import com.calsalio.clife.model.user.FamilyModel;
import com.calsalio.clife.model.user.HouseModel;
import com.calsalio.clife.model.user.RoomModel;
import com.calsalio.common.callback.ICallback;
import com.rendara.binding.IHttpCallBack;
import com.rendara.binding.IHttpReqListener;

import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HttpCallBackImpl implements IHttpCallBack {
    private static final int REQUEST_BIND_ID = 1;
    private static final int REQUEST_CHECK_ID = 2;

    /**
     * Holds one listener per request id; a second bind before the first answers replaces the
     * listener, so both results reach the newer one.
     */
    private Hashtable<Integer, IHttpReqListener> iHttpReqListenerTable = new Hashtable<Integer, IHttpReqListener>();
    private DeviceBindBiz mDeviceBindBiz = new DeviceBindBiz();
    private ICallback<String> mICallback = new ICallback<String>() {
        @Override
        public void onSuccess(String data, int tag) {
            // A tag with no stored listener, such as -1, is dropped without any callback.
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
        // brandId falls back to "1" when null, empty or "0"; e.g. "0" becomes "1" and "5" stays
        // "5".
        mDeviceBindBiz.bind(mICallback, mac,
                !TextUtils.isEmpty(brandId) && !brandId.equals("0") ? brandId : "1"
                , deviceType, subType, "1",
                deviceId, REQUEST_BIND_ID);
    }

    @Override
    public void updateAfterBind(String deviceId, String deviceName, String roomId, final IHttpReqListener iHttpReqListener) throws Exception {
        //绑定后设置设备名称和房间
        mDeviceBindBiz.update(new ICallback<String>() {
            @Override
            public void onSuccess(String data, int tag) {
                // The listener comes from the closure, not the table, so each update call reports
                // to its own listener.
                iHttpReqListener.bindSuccess(0, data);
            }

            @Override
            public void onFailure(int erroCode, String errorMessage, int tag) {
                iHttpReqListener.bindFailure(erroCode, errorMessage);
            }
        }, deviceId, deviceName, roomId, -1);
    }

    @Override
    public void checkBindStatus(String deviceId, IHttpReqListener iHttpReqListener) throws Exception {
        //扫描绑定,检测绑定状态
        iHttpReqListenerTable.put(REQUEST_CHECK_ID, iHttpReqListener);
        mDeviceBindBiz.getBindState(mICallback, deviceId, REQUEST_CHECK_ID);
    }

    @Override
    public void getRoomList(final com.rendara.binding.ICallback<Map<String, String>> iCallback) throws Exception {
        //用户的房间: roomId -> roomName
        new RoomBiz().list(new ICallback<List<FamilyModel>>() {
            @Override
            public void onSuccess(List<FamilyModel> families, int tag) {
                // LinkedHashMap keeps rooms in family, house, room order; a repeated room id keeps
                // its first position but takes the later name.
                Map<String, String> rooms = new LinkedHashMap<String, String>();
                for (FamilyModel family : families) {
                    for (HouseModel house : family.getHouses()) {
                        for (RoomModel room : house.getRooms()) {
                            rooms.put(room.getRoomId(), room.getRoomName());
                        }
                    }
                }
                iCallback.onSuccess(rooms, tag);
            }

            @Override
            public void onFailure(int erroCode, String errorMessage, int tag) {
                iCallback.onFailure(erroCode, errorMessage, tag);
            }
        }, null, null, -1);
    }

    @Override
    public void getDeviceTypeList(IHttpReqListener iHttpReqListener) throws Exception {

    }

    @Override
    public void getDeviceSubTypeList(String deviceTypeId, IHttpReqListener iHttpReqListener) throws Exception {

    }
}
