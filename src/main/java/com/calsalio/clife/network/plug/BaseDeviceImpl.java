/*
 * Host-side implementation of the plugin BaseInterface for the one device held in mDeviceModel.
 * Most methods create a fresh room, device or bind business object per call and pass the caller's
 * callback and id through to it. checkUpdate adds plugin-upgrade bookkeeping in a per-user
 * database table. common lets a plugin issue an arbitrary request through NetworkBuilder, with
 * results routed back through BaseDeal.
 */
package com.calsalio.clife.network.plug;

import android.content.Context;

import com.android.volley.Request;
import com.calsalio.clife.business.biz.device.DeviceBindBiz;
import com.calsalio.clife.business.biz.device.DeviceBiz;
import com.calsalio.clife.business.biz.plug.PlugManagerBiz;
import com.calsalio.clife.business.biz.user.RoomBiz;
import com.calsalio.clife.business.deal.BaseDeal;
import com.calsalio.clife.business.factory.PlugApkFactory;
import com.calsalio.clife.business.factory.UserFactory;
import com.calsalio.clife.model.plug.PlugApkModel;
import com.calsalio.clife.model.plug.PlugUpgradeModel;
import com.calsalio.clife.network.BaseNetwork;
import com.calsalio.clife.network.NetworkBuilder;
import com.calsalio.common.callback.ICallback;
import com.calsalio.common.utils.LogUtils;
import com.calsalio.dao.common.BaseDAO;
import com.calsalio.dao.inter.IBaseDAO;
import com.calsalio.dlplug.sdk.inter.BaseInterface;
import com.calsalio.dlplug.sdk.inter.UdpModelCallback;
import com.calsalio.dlplug.sdk.model.DeviceModel;
import com.calsalio.dlplug.sdk.model.DeviceUserModel;
import com.calsalio.dynamicload.DLPluginInterface;

import java.lang.reflect.Type;
import java.util.List;
import java.util.TreeMap;

/**
 * 插件，设备相关操作统一
 */
public class BaseDeviceImpl implements BaseInterface {
    protected DeviceModel mDeviceModel;
    protected UdpModelCallback mUdpModelCallback;

    public BaseDeviceImpl(DeviceModel deviceModel) {
        mDeviceModel = deviceModel;
    }

    @Override
    public void checkUpdate(final ICallback<?> callback, final Context context) {
        // Plugin metadata is looked up by this device's subtype id.
        final PlugApkModel plugApkModel = PlugApkFactory.getInstance().getPlugApkModelBySubType(mDeviceModel.getDeviceSubtypeId());
        if (plugApkModel != null) {
            // The DAO is scoped to the current user's id, so UserFactory must already hold a user
            // model or this line throws.
            final IBaseDAO<PlugApkModel, String> dao = new BaseDAO<PlugApkModel, String>(context, PlugApkModel.class, UserFactory.getInstance().getUserModel().getUserId());
            PlugManagerBiz biz = new PlugManagerBiz();
            ICallback<PlugUpgradeModel> callBack = new ICallback<PlugUpgradeModel>() {

                @Override
                public void onSuccess(PlugUpgradeModel t, int id) {
                    // Upgrade info is changed and stored only for a non-null result; the caller's
                    // callback is notified either way, after the database write.
                    if (t != null) {
                        // 是否强制更新
                        if (t.getIsForceUpdate().equals("1")) {
                            //调用强制更新接口
                            ((DLPluginInterface) context).onApkForceUpgrade(id);
                            // Forced upgrade needs context to implement DLPluginInterface for the
                            // cast above, and getIsForceUpdate must be non-null or the equals call
                            // throws. The flag is stored as 1 here and as 0 otherwise.
                            plugApkModel.setIsForceUpdate(1);

                        } else {
                            // 否则非强制更新
                            // 将强制更新表示设为0
                            plugApkModel.setIsForceUpdate(0);
                        }
                        // 在检查更新的时候，表示有新的版本，另外不可忽略版本因此要去除隐藏版本号
                        plugApkModel.setHasNew(1);
                        plugApkModel.setIsIgnore(0);
                        LogUtils.d("PlugApkModel~~~~~~  " + plugApkModel.toString());
                        // 存入数据库
                        dao.insertOrUpdate(plugApkModel, plugApkModel.getDeviceSubtypeId());
                    }
                    // The raw ICallback cast is needed to pass t to a callback typed with a
                    // wildcard; the compiler no longer checks that its type argument matches
                    // PlugUpgradeModel.
                    if (callback != null) ((ICallback) callback).onSuccess(t, id);
                }

                @Override
                public void onFailure(int erroCode, String msg, int id) {
                    if (callback != null) callback.onFailure(erroCode, msg, id);
                }
            };
            // The upgrade query is built from the stored type, subtype and main app version, and
            // -1 is passed as the request id.
            biz.upgrade(callBack, plugApkModel.getDeviceTypeId(), plugApkModel.getDeviceSubtypeId(), plugApkModel.getAppMainVersion(), -1);
        } else if (callback != null) {
            // 没有插件记录，无可检查的更新
            ((ICallback) callback).onSuccess(null, -1);
        }
    }


    @Override
    public void updateInfo(ICallback<String> callBack, String deviceName, String roomId, int id) {
        DeviceBindBiz deviceBindBiz = new DeviceBindBiz();
        // The device id always comes from mDeviceModel; only the name and room come from the
        // caller.
        deviceBindBiz.update(callBack, this.mDeviceModel.getDeviceId(), deviceName, roomId, id);
    }

    @Override
    public void getRoomList(ICallback<?> callback, String familyId, String houseId, int id) {
        RoomBiz roomBiz = new RoomBiz();
        // The raw cast hands the wildcard callback to RoomBiz.list without a type check.
        roomBiz.list((ICallback) callback, familyId, houseId, id);
    }

    @Override
    public void common(ICallback<?> callback, String url, Type type, TreeMap<String, String> params, Class<?> model, int method, boolean isHttps, int id) {
        // BaseDeal turns the ICallback into the listener pair used below.
        BaseDeal baseDeal = new BaseDeal<>(callback);
        NetworkBuilder netWorkBuilder = new NetworkBuilder<>(new BaseNetwork())
                .setListener(baseDeal.getmListener())
                .setErrorListener(baseDeal.getmErrorListener())
                .setUrl(url)
                .setType(type)
                .setParams(params)
                .setId(id);
        // GET is the constant inherited from BaseInterface. Only an exact match switches to
        // Request.Method.GET; any other value keeps the builder's default method.
        if (method == GET) {
            netWorkBuilder
                    .setMethod(Request.Method.GET);
        }
        // setHttps is applied only when asked for, and this path never calls setSign.
        if (isHttps) {
            netWorkBuilder.setHttps();
        }
        netWorkBuilder.commit();
    }

    @Override
    public void addRoom(ICallback<String> callback, String houseId, String roomName, int id) {
        RoomBiz roomBiz = new RoomBiz();
        roomBiz.add(callback, houseId, roomName, id);

    }

    @Override
    public void deleteRoom(ICallback<String> callBack, String roomId, int id) {
        RoomBiz roomBiz = new RoomBiz();
        roomBiz.delete(callBack, roomId, id);
    }

    @Override
    public void updateRoom(ICallback<String> callBack, String roomId, String roomName, int id) {
        RoomBiz roomBiz = new RoomBiz();
        roomBiz.update(callBack, roomId, roomName, id);
    }

    @Override
    public void getDeviceAuthUser(ICallback<List<DeviceUserModel>> callBack, String deviceId, int id) {
        // These device-user operations act on the deviceId argument, not on mDeviceModel.
        DeviceBiz deviceBiz = new DeviceBiz();
        deviceBiz.getDeviceAuthUser(callBack, deviceId, id);
    }

    @Override
    public void invite(ICallback<String> callBack, String deviceId, String account, int id) {
        DeviceBiz deviceBiz = new DeviceBiz();
        deviceBiz.invite(callBack, deviceId, account, id);
    }

    @Override
    public void del(ICallback<String> callBack, String deviceId, String userId, int id) {
        DeviceBiz deviceBiz = new DeviceBiz();
        deviceBiz.del(callBack, deviceId, userId, id);
    }


}
