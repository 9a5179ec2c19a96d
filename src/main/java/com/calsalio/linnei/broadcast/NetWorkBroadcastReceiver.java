/*
 * Reacts to connectivity broadcasts by checking availability once and reporting it two ways: to
 * the single listener set through the setter, which replaces any earlier one, and as a
 * NetStatEvent posted to EventBus.
 */
package com.calsalio.linnei.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calsalio.common.utils.NetworkUtils;
import com.calsalio.linnei.event.NetStatEvent;

import de.greenrobot.event.EventBus;

/**
 * 网络变化广播：通知监听者，并发送 NetStatEvent("Network is ok" / "Network is validate")
 */
public class NetWorkBroadcastReceiver extends BroadcastReceiver {

    private NetWorkStatusListener mListener;

    public void setNetWorkStatusListener(NetWorkStatusListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isConnected = NetworkUtils.isNetworkAvailable(context);
        if (mListener != null) {
            mListener.onNetWorkChanged(isConnected);
        }
        // The listener is called before the event is posted; the event carries only text, so
        // subscribers must compare these exact strings.
        EventBus.getDefault().post(new NetStatEvent(isConnected ? "Network is ok" : "Network is validate"));
    }

    public interface NetWorkStatusListener {
        void onNetWorkChanged(boolean isConnected);
    }
}
