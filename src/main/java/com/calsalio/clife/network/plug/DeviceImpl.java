/*
 * Bridges one device's plugin screen to its cloud and LAN data. The plugin passes itself to init,
 * which stores its types and callbacks and registers a UDP packet observer and an online listener
 * with ServiceManager; disinit removes both. When the device is not LAN-online, update fetches
 * config and run data over HTTPS and upserts each into a local table keyed by device id, and that
 * table's change callback reaches the plugin through onDBUpdate. submit posts config, stores it
 * locally and holds a flag that pauses update until the reply comes back, while the getters read
 * the stored rows and startDataUpdate runs a DataUpdate loop over this object.
 */
package com.calsalio.clife.network.plug;

import android.content.Context;

import com.android.volley.Request;
import com.calsalio.UdpCore.ServiceManager;
import com.calsalio.UdpCore.keepalive.OnDeviceOnlineListener;
import com.calsalio.UdpCore.observer.IObserver;
import com.calsalio.clife.business.biz.BaseBiz;
import com.calsalio.clife.business.deal.BaseDeal;
import com.calsalio.clife.network.BaseNetwork;
import com.calsalio.clife.network.NetworkBuilder;
import com.calsalio.common.callback.ICallback;
import com.calsalio.common.utils.LogUtils;
import com.calsalio.common.utils.ModelUtils;
import com.calsalio.dao.common.BaseDAO;
import com.calsalio.dao.inter.IBaseDAO;
import com.calsalio.dao.inter.IUpdateView;
import com.calsalio.dlplug.sdk.inter.DeviceInterface;
import com.calsalio.dlplug.sdk.inter.UdpModelCallback;
import com.calsalio.dlplug.sdk.model.DeviceModel;
import com.calsalio.dynamicload.DLPluginInterface;
import com.calsalio.wifi.common.model.PacketModel;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;
import java.util.TreeMap;

public class DeviceImpl<T extends Serializable, R extends Serializable> extends
        BaseDeviceImpl implements DeviceInterface<T, R> {

    /**
     * Plugin side that receives DB changes, success replies and error replies; it is set only by
     * init, so update, submit and their callbacks need init to have run first.
     */
    private DLPluginInterface<T, R> mInterfaces;

    /**
     * Reply types handed to the network builder for the config and run requests.
     */
    private Type mConfType;
    private Type mRunType;
    /**
     * 配置型
     */
    private Class<T> mConfModel;
    /**
     * 运行型
     */
    private Class<R> mRunModel;
    /**
     * Context used for every BaseDAO this class opens.
     */
    private Context mContext;

    /**
     * 数据更新线程
     */
    private DataUpdate<T, R> dataUpdate;
    private Thread dataUpdateThread;
    /**
     * True from the start of submit until its reply arrives; update returns at once while it is
     * set, so a fetch cannot overwrite data that is being submitted.
     */
    private volatile Boolean mSyncFlag = false;

    /**
     * Written by the keepalive listener below; when true, getOnlineStatus reports UDP_ONLINE.
     */
    private boolean isOnLine = false;


    public DeviceImpl(DeviceModel deviceModel) {
        super(deviceModel);
        if (BaseBiz.isLogin()) {

        } else {

        }
    }

    /**
     * Java runs this initializer after super(deviceModel) returns, so the inherited mDeviceModel
     * it reads for the MAC address is the one the parent constructor left.
     */
    private OnDeviceOnlineListener onDeviceOnlineListener = new OnDeviceOnlineListener(mDeviceModel
            .getMacAddress()) {
        @Override
        public void onLine(boolean isOnline, String nMacAddr) {
            isOnLine = isOnline;
        }
    };


    /**
     * Holds only the last value that getOnlineStatus computed.
     */
    private int onLineStatus;

    /**
     * 设备在线状态
     *
     * @return 0 为局域网在线 1为平台在线 2为设备离线
     */
    @Override
    public int getOnlineStatus() {
        // The LAN flag is checked first, so a device online both locally and on the platform
        // reports UDP_ONLINE; otherwise the model's status string, which must parse as an integer,
        // gives WIFI_ONLINE for "1" and NOT_ONLINE for any other number such as "2".
        if (isOnLine) {
            onLineStatus = UDP_ONLINE;
        } else if (
                1 == Integer.parseInt(mDeviceModel.getOnlineStatus())) {
            onLineStatus = WIFI_ONLINE;
        } else {
            onLineStatus = NOT_ONLINE;
        }
        return onLineStatus;
    }


    @Override
    public void init(final DLPluginInterface<T, R> mInterfaces, Context context,
                     final Type confType, final Type runType, final Class<T> conf, Class<R> run, UdpModelCallback udpModelCallback) {
        mConfType = confType;
        mRunType = runType;
        mConfModel = conf;
        mRunModel = run;
        this.mInterfaces = mInterfaces;
        this.mContext = context;
        this.mUdpModelCallback = udpModelCallback;
        // From here the observer and keepalive listener receive events until disinit unregisters
        // them, so each init should be paired with a disinit.
        ServiceManager.getInstance().registerObserver(observer);
        ServiceManager.getInstance().registerOnlineListener(onDeviceOnlineListener);
    }

    @Override
    public void disinit() {
        ServiceManager.getInstance().unregisterObserver(observer);
        ServiceManager.getInstance().unregisterOnlineListener(onDeviceOnlineListener);
    }

    /**
     * 设备的配置型与运行型公用一个id进行请求，提交数据过程中不请求
     *
     * @param id 请求id
     *
     */
    @Override
    public void update(final int id) {
        if (mSyncFlag) {
            return;
        }

        // Runs only when the device is not LAN-online; for a LAN-online device this method does
        // nothing.
        if (getOnlineStatus() != UDP_ONLINE) {
            TreeMap<String, String> params = new TreeMap<String, String>();
            // The same params map and request id serve both GET requests below.
            params.put("deviceId", mDeviceModel.getDeviceId());

            BaseDeal<?> deal = new DeviceDeal<T>(
                    new ICallback<T>() {
                        @Override
                        public void onSuccess(T t, int id) {
                            // Any successful reply marks the device platform-online ("1"), even
                            // when the body is null.
                            mDeviceModel.setOnlineStatus("1");
                            if (t != null) {
                                IBaseDAO<T, String> dao = new BaseDAO<T, String>(
                                        mContext, mConfModel,
                                        mDeviceModel.getDeviceId(),
                                        new IUpdateView<T>() {

                                            @Override
                                            public void update(T model) {
                                                mInterfaces
                                                        .onDBUpdate(model, null);
                                            }
                                        });
                                // Upsert: if the device's table already has a row, the new data
                                // updates it, otherwise it is inserted; the DAO's IUpdateView then
                                // passes the model on as the config argument of onDBUpdate.
                                List<T> datas = dao.queryAll(null);
                                if (datas.size() > 0) {
                                    dao.update(t);
                                } else {
                                    dao.insert(t);
                                }
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg, int id) {
                            // Only this one failure code marks the device offline ("2"); every
                            // failure is still forwarded to the plugin.
                            if (code == 100022006) {
                                mDeviceModel.setOnlineStatus("2");
                            }
                            mInterfaces.onErrorResponse(code, msg, id);
                        }
                    });
            // The config request goes out first with mConfType as the reply type; the run request
            // follows without waiting, so the two replies may arrive in either order.
            new NetworkBuilder<String>(new BaseNetwork<String>())
                    .setListener(deal.getmListener())
                    .setErrorListener(deal.getmErrorListener())
                    .setUrl("v1/device/config/get")
                    .setType(mConfType).setParams(params).setId(id).setMethod(Request.Method.GET).setHttps()
                    .commit();

            BaseDeal<?> deal2 = new DeviceDeal<R>(
                    new ICallback<R>() {
                        @Override
                        public void onSuccess(R t, int id) {
                            mDeviceModel.setOnlineStatus("1");
                            if (t != null) {
                                IBaseDAO<R, String> dao = new BaseDAO<R, String>(
                                        mContext, mRunModel,
                                        mDeviceModel.getDeviceId(),
                                        new IUpdateView<R>() {

                                            @Override
                                            public void update(R model) {
                                                mInterfaces
                                                        .onDBUpdate(null, model);
                                            }
                                        });
                                // Same upsert as the config reply, but the model reaches
                                // onDBUpdate as the run argument, with config null.
                                List<R> datas = dao.queryAll(null);
                                if (datas.size() > 0) {
                                    dao.update(t);
                                } else {
                                    dao.insert(t);
                                }
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg, int id) {
                            if (code == 100022006) {
                                mDeviceModel.setOnlineStatus("2");
                            }
                            mInterfaces.onErrorResponse(code, msg, id);
                        }
                    });
            new NetworkBuilder<String>(new BaseNetwork<String>())
                    .setListener(deal2.getmListener())
                    .setErrorListener(deal2.getmErrorListener())
                    .setUrl("v1/device/data/get")
                    .setType(mRunType).setParams(params).setId(id).setMethod(Request.Method.GET).setHttps()
                    .commit();
        }

    }


    @Override
    public void submit(final T t, final int id) {
        LogUtils.d("提交数据: " + t.toString());

        // Set before the request so that an update call arriving while this submit is in flight
        // returns at once.
        mSyncFlag = true;
        TreeMap<String, String> params = new TreeMap<String, String>();
        // The config travels as a JSON string under "json", together with the device id and a
        // fixed source "4"; the request is also signed.
        params.put("json", ModelUtils.Model2Json2(t));
        params.put("deviceId", mDeviceModel.getDeviceId());
        params.put("source", "4");
        LogUtils.d("大循环提交数据: " + params.toString());
        BaseDeal<?> deal = new DeviceDeal<T>(
                new ICallback<T>() {
                    @Override
                    public void onSuccess(T t1, int id) {
                        mDeviceModel.setOnlineStatus("1");
                        // Stores the submitted t rather than the reply t1, so the local row
                        // matches what was sent; t1 is not used.
                        if (t != null) {
                            IBaseDAO<T, String> dao = new BaseDAO<T, String>(
                                    mContext, t.getClass(),
                                    mDeviceModel.getDeviceId()
                            );
                            dao.update(t);
                            mInterfaces.onSuccessResponse(t, id);
                            // Both outcomes clear the flag, which lets update fetch again.
                            mSyncFlag = false;
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, int id) {
                        if (code == 100022006) {
                            mDeviceModel.setOnlineStatus("2");
                        }
                        mInterfaces.onErrorResponse(code, msg, id);
                        mSyncFlag = false;
                    }
                }
        );

        new NetworkBuilder<String>(new BaseNetwork<String>())
                .setListener(deal.getmListener())
                .setErrorListener(deal.getmErrorListener())
                .setUrl("v1/device/config/set")
                .setType(mConfType).setParams(params).setHttps().setSign()
                .setId(id).commit();
    }



    @Override
    public void startDataUpdate() {
        // Only one DataUpdate runs at a time; calling start while one exists does nothing.
        if (dataUpdate == null) {
            dataUpdate = new DataUpdate<T, R>(this);
            dataUpdate.start();
        }
    }

    @Override
    public void stopDataUpdate() {
        // Must follow startDataUpdate, since dataUpdate is dereferenced here; clearing the field
        // lets the next start create a fresh DataUpdate.
        dataUpdate.setFlag(false);
        dataUpdate = null;
    }

    @Override
    public T getDeviceConfData() {
        IBaseDAO<T, String> dao = new BaseDAO<T, String>(
                mContext, mConfModel,
                mDeviceModel.getDeviceId()
        );
        // Returns the first stored config row for this device, or null when the query gives null
        // or an empty list.
        List<T> datas = dao.queryAll(null);
        if (datas != null && datas.size() > 0) {
            return datas.get(0);
        }
        return null;
    }

    @Override
    public R getDeviceRunData() {
        IBaseDAO<R, String> dao = new BaseDAO<R, String>(
                mContext, mRunModel,
                mDeviceModel.getDeviceId()
        );
        // Same read as getDeviceConfData, but for the run-data table.
        List<R> datas = dao.queryAll(null);
        if (datas != null && datas.size() > 0) {
            return datas.get(0);
        }
        return null;
    }

    private IObserver observer = new IObserver() {
        @Override
        public void receive(PacketModel data) {
            // Forwards each received packet's command and body to the callback given to init;
            // packets are dropped when no callback was given.
            if (mUdpModelCallback != null) mUdpModelCallback.paserB2M(data.getCommand(), data.getBody());
        }
    };
}
