/*
 * Background thread that calls update(-1) on its DeviceImpl at once and then about every 15
 * seconds until setFlag(false), skipping the call while the SmartLink flag is set. Both flags are
 * volatile so the loop sees changes made by other threads.
 */
package com.calsalio.clife.network.plug;

import java.io.Serializable;

/**
 * description:定时刷新设备数据，SmartLink 期间暂停刷新
 */
public class DataUpdate<T extends Serializable, R extends Serializable> extends Thread {
    private volatile boolean mFlag = true;
    private DeviceImpl<T, R> mDeviceImpl;
    private volatile boolean mSmartLinkFlag = false;

    public DataUpdate(DeviceImpl<T, R> deviceImpl) {
        mDeviceImpl = deviceImpl;
    }

    public void setSmartLinkFlag(boolean flag) {
        mSmartLinkFlag = flag;
    }

    public void setFlag(boolean flag) {
        mFlag = flag;
    }

    @Override
    public void run() {
        while (mFlag) {
            if (mSmartLinkFlag == false) {
                mDeviceImpl.update(-1);
            }
            try {
                Thread.sleep(15000L);
            } catch (InterruptedException e) {
                // An interrupt only cuts the sleep short and does not end the loop; setFlag(false)
                // is noticed at the next check.
                e.printStackTrace();
            }
        }
    }
}
