/*
 * Adapts the binding library's ISmartCallBack to the SmartLinkManipualtor singleton that scans for
 * and binds devices. Each method first runs asserts(), which fetches the singleton whenever the
 * field is null, so calls after release() work on a fresh reference. setBindNeedModel stores the
 * model and at once runs initBindData, which checks and pushes server ip, port and user key. The
 * other methods forward the password, selections and scan or bind calls. The listener wrappers
 * reshape device models into the library's callback arguments.
 */
package com.calsalio.linnei.ui.activity.bind;

import com.calsalio.UdpCore.smartlink.SmartLinkManipualtor;
import com.calsalio.UdpCore.smartlink.bind.IBindListener;
import com.calsalio.UdpCore.smartlink.bind.IScanListener;
import com.calsalio.wifi.common.model.DeviceModel;
import com.rendara.binding.ISmartCallBack;
import com.rendara.binding.OnBindListener;
import com.rendara.binding.OnScanListener;
import com.rendara.binding.model.BindNeedModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class SmartCallBackImpl implements ISmartCallBack<String, Object> {
    private SmartLinkManipualtor smart;
    private BindNeedModel bindNeedModel;

    /**
     * The field starts null and release() nulls it again; this restores it before use.
     */
    private void asserts() {
        if (smart == null) {
            smart = SmartLinkManipualtor.getInstence();
        }
    }

    public SmartCallBackImpl() {
        asserts();
    }

    public void setBindNeedModel(BindNeedModel bindNeedModel) throws Exception {
        this.bindNeedModel = bindNeedModel;
        initBindData();
    }

    @Override
    public void initBindData() throws Exception {
        asserts();
        // All checks run before any setter, so a rejected model leaves the singleton's earlier
        // server settings as they were. An empty ip or port is rejected, but only a null user key
        // is.
        if (bindNeedModel == null) {
            throw new Exception("bindNeedModel is null");
        }
        if (bindNeedModel.getServerIp() == null || bindNeedModel.getServerIp().equals("")) {
            throw new Exception("serverIp is null or empty");
        }
        if (bindNeedModel.getServerPort() == null || bindNeedModel.getServerPort().equals("")) {
            throw new Exception("server port is null or empty");
        }
        if (bindNeedModel.getUserKey() == null) {
            throw new Exception("user key is null");
        }
        smart.setServerIp(bindNeedModel.getServerIp());
        smart.setServerPort(bindNeedModel.getServerPort());
        smart.setKey(bindNeedModel.getUserKey());

    }

    @Override
    public void setRouterPassword(String password) throws Exception {
        asserts();
        smart.setSsid_pwd(password);
    }

    @Override
    public void setOnScanListener(final OnScanListener onScanListener) {
        asserts();
        smart.setOnScanListener(new IScanListener() {

            @Override
            public void onFind(DeviceModel deviceModel) {
                // Passes mac, customer id, type and subtype in the order onDiscover takes them.
                onScanListener.onDiscover(deviceModel.deviceMac, deviceModel.getCustomerId(),
                        deviceModel.getDeviceType(), deviceModel.getDeviceSubType());

            }

            @Override
            public void onScanProgress(int presnet) {
                onScanListener.onScanProgress(presnet);
            }
        });

    }

    @Override
    public void scan() throws Exception {
        asserts();
        smart.scan();
    }

    @Override
    public void addSelect(String macAddress) throws Exception {
        asserts();
        smart.addSelcet(macAddress);
    }

    @Override
    public void deleteSelect(String macAddress) throws Exception {
        asserts();
        smart.deleteSelcet(macAddress);
    }

    @Override
    public Set<String> getSelectSet() throws Exception {
        asserts();
        return null;
    }

    @Override
    public void setOnBindListener(final OnBindListener<Object> onBindListener) {
        asserts();
        smart.setOnBindListener(new IBindListener() {

            @Override
            public void onBindProgress(int presnet) {
                onBindListener.onBindProgress(presnet);
            }

            @Override
            public void onBindFinish(HashMap<String, DeviceModel> hashMap) {
                // A null map produces no onFinish call, and null entries are skipped.
                if (hashMap != null) {
                    Iterator<DeviceModel> it = hashMap.values().iterator();
                    ArrayList<Object> arrayList = new ArrayList<Object>();
                    while (it.hasNext()) {
                        DeviceModel deviceModel = it.next();

                        if (deviceModel != null) {
                            // Each device becomes a two-element array {mac, bindStatus}. Example:
                            // two bound devices give onFinish an Object[2] holding two such
                            // arrays.
                            Object[] macAndStatus = new Object[]{
                                    deviceModel.getDeviceMac(), deviceModel.getBindStatus()
                            };
                            arrayList.add(macAndStatus);
                        }

                    }
                    onBindListener.onFinish(arrayList.toArray());
                }
            }
        });
    }

    @Override
    public void bind() throws Exception {
        asserts();
        smart.bind();
    }

    @Override
    public void release() throws Exception {
        asserts();
        smart.release();
        // A later call's asserts() fetches the instance again, so this object stays usable after
        // release.
        smart = null;
    }
}
