/*
 * Receives each newly found device during a scan, plus periodic scan progress time values.
 */
package com.calsalio.UdpCore.smartlink.bind;

import com.calsalio.wifi.common.model.DeviceModel;

public interface IScanListener {

    /** 发现新设备 */
    public void onFind(DeviceModel dver);

    /** scan进度时间 */
    public void onScanProgress(int time);

}
