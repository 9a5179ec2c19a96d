/*
 * A process-wide facade that forwards every interface call to one of two delegates taken from the
 * injected IWifiBindManager. The calls with device fields go to its IHttpCallBack: bind,
 * updateAfterBind, the room and device type lists and the status check. The scan, selection,
 * router password, listener, no-argument bind and release calls go to its ISmartCallBack. It keeps
 * no state of its own beyond that manager and a stored BindNeedModel, so selections, listeners and
 * results live in the delegates. setiWifiBindManager must run before any forwarded call, or each
 * one throws.
 */
package com.rendara.binding.impl;

import com.rendara.binding.ICallback;
import com.rendara.binding.IHttpCallBack;
import com.rendara.binding.IHttpReqListener;
import com.rendara.binding.ISmartCallBack;
import com.rendara.binding.IWifiBindManager;
import com.rendara.binding.OnBindListener;
import com.rendara.binding.OnScanListener;
import com.rendara.binding.model.BindNeedModel;

import java.util.Map;
import java.util.Set;

public class WifiBindManager implements ISmartCallBack<String,Object>,IHttpCallBack{

    /**
     * Created lazily by getInstance on first use, then reused for every later call.
     */
    private static WifiBindManager instance=null;

    private IWifiBindManager iWifiBindManager;
    /**
     * Only stored and returned here; none of the forwarding methods read it.
     */
    private BindNeedModel serverInfoModel;

    public static WifiBindManager getInstance(){
        if (null==instance){
            instance=new WifiBindManager();
        }
        return instance;
    }

    public IWifiBindManager getiWifiBindManager() {
        return iWifiBindManager;
    }

    public BindNeedModel getServerInfoModel() {
        return serverInfoModel;
    }

    public void setServerInfoModel(BindNeedModel serverInfoModel) {
        this.serverInfoModel = serverInfoModel;
    }

    public void setiWifiBindManager(IWifiBindManager iWifiBindManager) {
        this.iWifiBindManager = iWifiBindManager;
    }

    /**
     * Re-reads the manager field on every call, so swapping the manager through the setter
     * redirects all later forwarded calls; a null manager raises a checked Exception instead of a
     * NullPointerException.
     */
    public ISmartCallBack<String, Object> getSmartCallBack() throws Exception {
        if (iWifiBindManager==null){
            throw new Exception("iWifiBindManager is null");
        }
        return iWifiBindManager.getSmartCallBack();
    }

    public IHttpCallBack getHttpCallBack() throws Exception {
        if (iWifiBindManager==null){
            throw new Exception("iWifiBindManager is null");
        }
        return iWifiBindManager.getHttpCallBack();
    }


    /**
     * This overload takes device fields and goes to the HTTP delegate, unlike the no-argument bind
     * further down, which goes to the other delegate.
     */
    @Override
    public void bind(String mac,String brandId, String devideType,String subType,String deviceId,IHttpReqListener callback) throws Exception {
        getHttpCallBack().bind(mac,brandId,devideType,subType,deviceId,callback);
    }

    @Override
    public void updateAfterBind(String deviceId,String name,String roomId,IHttpReqListener callback) throws Exception{
        getHttpCallBack().updateAfterBind(deviceId, name, roomId,callback);
    }

    @Override
    public void getRoomList(ICallback<Map<String, String>> callback) throws Exception {
        getHttpCallBack().getRoomList(callback);
    }

    @Override
    public void checkBindStatus(String deviceId, IHttpReqListener callback) throws Exception {
        getHttpCallBack().checkBindStatus(deviceId, callback);
    }

    @Override
    public void getDeviceTypeList(IHttpReqListener callback) throws Exception {
        getHttpCallBack().getDeviceTypeList(callback);
    }

    @Override
    public void getDeviceSubTypeList(String deviceTypeId, IHttpReqListener callback) throws Exception {
        getHttpCallBack().getDeviceSubTypeList(deviceTypeId, callback);
    }

    @Override
    public void initBindData() throws Exception {
        getSmartCallBack().initBindData();
    }

    @Override
    public void setRouterPassword(String password) throws Exception {
        getSmartCallBack().setRouterPassword(password);
    }

    @Override
    public void setOnScanListener(OnScanListener onScanListener) throws Exception {
        getSmartCallBack().setOnScanListener(onScanListener);
    }

    @Override
    public void scan() throws Exception {
        getSmartCallBack().scan();
    }

    @Override
    public void addSelect(String mac) throws Exception {
        getSmartCallBack().addSelect(mac);
    }

    @Override
    public void deleteSelect(String mac) throws Exception {
        getSmartCallBack().deleteSelect(mac);
    }

    /**
     * The set comes straight from the delegate; this class holds no copy of the selected values.
     */
    @Override
    public Set<String> getSelectSet() throws Exception {
        return getSmartCallBack().getSelectSet();
    }



    @Override
    public void setOnBindListener(OnBindListener<Object> onBindListener) throws Exception {
        getSmartCallBack().setOnBindListener(onBindListener);
    }

    @Override
    public void bind() throws Exception {
        getSmartCallBack().bind();
    }

    /**
     * Forwards to the delegate only; the manager and the singleton stay set, so later calls still
     * reach the same delegate.
     */
    @Override
    public void release() throws Exception {
        getSmartCallBack().release();
    }

}
