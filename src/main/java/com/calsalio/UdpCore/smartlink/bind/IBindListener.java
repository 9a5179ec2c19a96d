/*
 * Receives binding progress updates and, once binding finishes, a map from string keys to bound
 * device models.
 */
package com.calsalio.UdpCore.smartlink.bind;

import com.calsalio.wifi.common.model.DeviceModel;

import java.util.HashMap;

public interface IBindListener {
    
    /** 绑定成功 */
    public void onBindFinish(HashMap<String, DeviceModel> map);

    /** 绑定进度 */
    public void onBindProgress(int process);

}
