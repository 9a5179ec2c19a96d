/*
 * Drives a Wi-Fi device binding session by coordinating two parts of the WifiBindManager
 * singleton: the smart callback, which scans for devices and talks to the selected ones, and the
 * HTTP callback, which registers devices with a server and reports their bind status. The caller
 * calls init with the router password, then scan, then addSelect or deleteSelect per device, then
 * bind; discovered and selected devices are both keyed by upper-case MAC. bind submits every
 * selected device to the server, starts device communication after the first accepted submission,
 * and once the smart callback reports completion polls the server per device until success,
 * failure or a retry limit. Results from callback threads become numbered messages to a Handler,
 * which forwards them to the OnBindCallBack on the Handler's thread.
 */
package com.rendara.binding.biz;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.calsalio.clife.AppContext;
import com.calsalio.common.utils.LogUtils;
import com.rendara.Utils.Logc;
import com.rendara.binding.IHttpReqListener;
import com.rendara.binding.OnBindCallBack;
import com.rendara.binding.OnBindListener;
import com.rendara.binding.OnScanListener;
import com.rendara.binding.impl.WifiBindManager;
import com.rendara.model.DeviceModel;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

/**
 * 云端绑定服务
 **/
public class BindBiz {
    private static final String TAG = "BindBiz";
    /**
     * Message codes placed in Message.what by onEventMainThread and switched on in handler; each
     * maps to one OnBindCallBack method, BIND_TIPS carries a String in obj and the two progress
     * codes carry the percentage in arg1.
     */
    public static final int BIND_TIPS = 0x01;
    public static final int BIND_UPDATE_SCAN = 0x02;
    public static final int BIND_PROGRASS_SCAN = 0x03;
    public static final int BIND_TIME_OUT_SCAN = 0x04;
    public static final int BIND_PROGRASS_BIND = 0x05;
    public static final int BIND_BIND_SUCESS = 0x06;
    public static final int BIND_BIND_FALIED = 0x07;

    /**
     * Receiver of all forwarded events; while it is null the handler drops every message, and
     * onScanProgress, onBindProgress and calcCount post nothing.
     */
    private OnBindCallBack onBindManager;

    /**
     * The caller's list for its scan view; scan replaces it with the given list and onDiscover
     * appends to it, creating an ArrayList if none was given, so the caller's own list grows as
     * devices appear.
     */
    private List<DeviceModel> mDataList;
    /**
     * Devices found in the current scan round, used only to skip repeat discoveries; scan clears
     * it.
     */
    private Hashtable<String, DeviceModel> discoverHashtable = new Hashtable<String, DeviceModel>();
    /**
     * Devices chosen for binding; its size is the total every counter below is compared to, and
     * the whole table is what bindSuccess receives.
     */
    private Hashtable<String, DeviceModel> waitBindHashMap = new Hashtable<String, DeviceModel>();

    private int subServerFailCount = 0; // 提交设备到服务器失败数
    private int failConnCount = 0;       // 快连失败数
    private int sucessConnCount = 0;     // 快连数
    private int unConnCount = 0;         // 快连过程中没有连接数
    /**
     * Holds the last flag passed to releaseLock; true until then.
     */
    private boolean checkRunning = true;
    /**
     * Zero-length array used only as a monitor object for releaseLock's notifyAll.
     */
    private byte lock[] = new byte[0];

    /**
     * Static, so it is fetched once when the class loads and shared by every BindBiz instance.
     */
    private static WifiBindManager wifiBindManager = WifiBindManager.getInstance();


    /**
     * Scan progress value at which onScanProgress also reports the scan as finished; the test is
     * equality, so a progress sequence that skips 60 never triggers scanFinish.
     */
    private static final int BIND_SCAN_TIME_OUT = 60;

    private Context mContext;
    /**
     * The context must be an Activity because tips casts it to one; the two Handler fields are
     * created with this object, so it has to be built on a thread with a Looper, normally the main
     * thread, which then runs every callback.
     */
    public BindBiz(Context context) {
        this.mContext = context;
    }

    /**
     * Set this before scanning or binding; events handled while it is null are discarded, not
     * kept.
     */
    public void setOnBindManager(OnBindCallBack callBack) {
        this.onBindManager = callBack;
    }

    /**
     * Shows a short toast from any thread by posting to the Activity's UI thread.
     */
    private void tips(final String msg) {
        Activity activity = (Activity) mContext;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Must run before scan and bind: it resets the smart callback's bind data, stores the router
     * password and attaches this object's listeners, without which no discovery, progress or
     * finish events arrive here. Exceptions are only shown as a toast.
     */
    public void init(String password) {
        try {
            wifiBindManager.getSmartCallBack().initBindData();
            wifiBindManager.getSmartCallBack().setRouterPassword(password);
            wifiBindManager.getSmartCallBack().setOnScanListener(onScanListener);
            wifiBindManager.getSmartCallBack().setOnBindListener(onBindListener);
        } catch (Exception e) {
            e.printStackTrace();
            tips(e.getMessage());
        }
    }

    /**
     * Clearing discoverHashtable lets devices from an earlier round be reported again, while
     * entries already in dataList stay.
     */
    public void scan(List<DeviceModel> dataList) {
        mDataList = dataList;
        discoverHashtable.clear();
        try {
            wifiBindManager.getSmartCallBack().scan();
        } catch (Exception e) {
            e.printStackTrace();
            Logc.e(e.getMessage());
            tips(e.getMessage());
        }
    }

    /**
     * Zeros the four result counters so a new attempt is not judged by the previous one, then
     * submits the selection to the server; device communication starts later, from the first
     * accepted submission.
     */
    public void bind() {
        sucessConnCount = 0;
        failConnCount = 0;
        unConnCount = 0;
        subServerFailCount = 0;
        submitDevice2Server();
    }

    /**
     * The MAC is registered with the smart callback first and stored in waitBindHashMap only if
     * that does not throw; selecting the same MAC twice, in any case, keeps one entry holding the
     * newer model.
     */
    public void addSelect(DeviceModel device) {
        try {
            wifiBindManager.getSmartCallBack().addSelect(device.getDeviceMac());
            waitBindHashMap.put(device.getDeviceMac().toUpperCase(), device);
        } catch (Exception e) {
            e.printStackTrace();
            Logc.e(e.getMessage());
            tips(e.getMessage());
        }
    }

    /**
     * Removal uses the upper-case key, so it matches however the MAC was cased when selected.
     */
    public void deleteSelect(DeviceModel device) {
        try {
            wifiBindManager.getSmartCallBack().deleteSelect(device.getDeviceMac());
            waitBindHashMap.remove(device.getDeviceMac().toUpperCase());
        } catch (Exception e) {
            e.printStackTrace();
            Logc.e(e.getMessage());
            tips(e.getMessage());
        }
    }

    public void release() {
        try {
            wifiBindManager.getSmartCallBack().release();
        } catch (Exception e) {
            e.printStackTrace();
            Logc.e(e.getMessage());
            tips(e.getMessage());
        }
    }

    /**
     * Posts an event to handler so the OnBindCallBack runs on the handler's thread, not the
     * caller's; the object goes in obj.
     */
    private void onEventMainThread(int event, Object msg) {
        Message message = Message.obtain();
        message.what = event;
        message.obj = msg;
        handler.sendMessage(message);
    }

    /**
     * Same as above, but the int goes in arg1, which handler reads for the two progress events.
     */
    private void onEventMainThread(int event, int msg) {
        Message message = Message.obtain();
        message.what = event;
        message.arg1 = msg;
        handler.sendMessage(message);
    }

    private OnScanListener<Object> onScanListener = new OnScanListener<Object>() {
        @Override
        public void onDiscover(Object... device) {
            // Arguments are positional: a String MAC, an Integer brand id, then Byte type and Byte
            // subtype; a cast throws if a position holds another type, and missing trailing
            // positions leave those fields unset.
            DeviceModel dm = new DeviceModel();
            if (device.length >= 1) {
                String deviceMac = (String) device[0];
                dm.setDeviceMac(deviceMac);
            }

            if (device.length >= 2) {
                int brandId = (int) device[1];
                dm.setDeviceBrandId(brandId);
            }

            if (device.length >= 3) {
                byte deviceType = (byte) device[2];
                // The byte is stored as signed decimal text, so 5 becomes "5" and 0xFF becomes
                // "-1".
                dm.setDeviceType("" + deviceType);
            }

            if (device.length >= 4) {
                byte deviceSubType = (byte) device[3];
                dm.setDeviceSubType("" + deviceSubType);
            }

            // A device without a MAC is ignored, and a MAC already seen this round is not added
            // again because comparison is upper-case, so "ab:cd" and "AB:CD" match; only a new
            // device grows the list and refreshes the view.
            if (!TextUtils.isEmpty(dm.getDeviceMac()) && !discoverHashtable.containsKey(dm.getDeviceMac().toUpperCase())) {
                discoverHashtable.put(dm.getDeviceMac().toUpperCase(),dm);
                if (null == mDataList) {
                    mDataList = new ArrayList<>();
                }
                mDataList.add(dm);
                onEventMainThread(BIND_UPDATE_SCAN, null);
            }
        }

        @Override
        public void onScanProgress(int persent) {
            if (null != onBindManager) {
                onEventMainThread(BIND_PROGRASS_SCAN, persent);
                if (persent == BIND_SCAN_TIME_OUT) {
                    onEventMainThread(BIND_TIME_OUT_SCAN, null);
                }
            }
        }
    };

    private OnBindListener<Object> onBindListener=new OnBindListener<Object>() {
        @Override
        public void onBindProgress(int persent) {
            Logc.d("onBindProgress=" + persent);
            if (null != onBindManager) {
                onEventMainThread(BIND_PROGRASS_BIND, persent);
                bindTips("与设备通讯中...");
            }
        }

        @Override
        public void onFinish(Object... bindDevice) {
            if (bindDevice!=null) {
                Logc.d("onFinish=***onBindFinish.size="+bindDevice.length);
                for (Object  obj: bindDevice) {
                    if (obj != null) {//{设备mac地址,绑定状态}
                        Object[] device = (Object[])obj;
                        if (device != null && device.length >= 2) {
                            if (device[0]!=null){
                                DeviceModel dm = waitBindHashMap.get(device[0].toString().toUpperCase());
                                if (dm != null){
                                    dm.setBindStatus((int)device[1]);
                                }
                            }
                        }
                    }
                }
                // Polling starts whenever anything is selected, whatever statuses were just
                // written; the smart callback is released first, and a release error is only
                // logged so polling still runs.
                if (waitBindHashMap.size() > 0) {
                    if (wifiBindManager != null) {
                        try {
                            wifiBindManager.getSmartCallBack().release();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logc.e("注销异常：" + e.getMessage());
                        }
                    }
                    queryBind();//轮询设备绑定状态
                } else {
                    // With nothing selected there is nothing to poll, so the attempt fails at
                    // once.
                    tips("绑定失败");
                    System.out.println("waitBindHashMap size = "+waitBindHashMap.size());
                    onEventMainThread(BIND_BIND_FALIED,null);
                }
            }
        }
    };

    /**
     * Turns each message code into one OnBindCallBack call on the Looper of the thread that built
     * this object; other codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (null == onBindManager) {
                return;
            }
            switch (msg.what) {
                case BIND_TIPS:
                    // A BIND_TIPS message without obj is dropped; a non-String obj would throw on
                    // the cast.
                    if (msg.obj != null) {
                        String tips = (String) msg.obj;
                        if (tips != null) {
                            onBindManager.bindTips(tips);
                        }
                    }
                    break;
                case BIND_UPDATE_SCAN:
                    onBindManager.updateScanView();
                    break;
                case BIND_PROGRASS_SCAN:
                    onBindManager.scanProgress(msg.arg1);
                    break;
                case BIND_TIME_OUT_SCAN:
                    onBindManager.scanFinish();
                    break;
                case BIND_PROGRASS_BIND:
                    onBindManager.bindProgress(msg.arg1);
                    break;
                case BIND_BIND_SUCESS:
                    // msg.obj is ignored here; the callback always gets the whole waitBindHashMap,
                    // whose models carry any ids and statuses set during binding.
                    onBindManager.bindSuccess(waitBindHashMap);
                    break;
                case BIND_BIND_FALIED:
                    onBindManager.bindFailed();
                    break;
            }
        }
    };
    /**
     * Routes progress text to OnBindCallBack.bindTips through handler rather than to a toast.
     */
    private void bindTips(String tips) {
        onEventMainThread(BIND_TIPS, tips);
    }
    /**
     * 提交设备信息到服务器
     */
    private void submitDevice2Server() {
        // The stored "deviceId" string, or an empty string when none is saved, is sent with every
        // device's request.
        SharedPreferences sp = AppContext.getInstance().getApplication().getSharedPreferences("ChangeController", Context.MODE_PRIVATE);
        if (waitBindHashMap != null  && wifiBindManager != null) {
            bindTips("提交设备信息到服务器...");
            Iterator<String> it = waitBindHashMap.keySet().iterator();
            // An array because the anonymous listener can capture only effectively final locals:
            // index 0 counts devices the server answered with a non-zero code, index 1 counts
            // accepted ones.
            final int[] subSerCount = {0, 0};
            while (it.hasNext()) {
                String key = it.next();
                final DeviceModel deviceModel = waitBindHashMap.get(key.toUpperCase());
                if (deviceModel != null) {
                    try {
                        // One asynchronous request per selected device, passing the MAC, the fixed
                        // string argument, the type and subtype from discovery and the saved id
                        // unchanged.
                        wifiBindManager.getHttpCallBack().bind(deviceModel.getDeviceMac(), "50043",
                                deviceModel.getDeviceType(),
                                deviceModel.getDeviceSubType(),
                                sp.getString("deviceId", ""),
                                new IHttpReqListener() {
                                    @Override
                                    public void bindSuccess(int code, Object object) {
                                        if(code==0){
                                            if (deviceModel.getDeviceMac()!=null){
                                                DeviceModel item=waitBindHashMap.get(deviceModel.getDeviceMac().toUpperCase());
                                                if (object != null){
                                                    // The returned value becomes the device id, which
                                                    // queryBind requires before it polls that device.
                                                    item.setDeviceId(object.toString());//设备id
                                                }
                                                Logc.e("设备信息提交服务器成功:"+deviceModel.toString());
                                                System.out.println("设备信息提交成功" +deviceModel.toString());
                                                // The post-increment compares before adding, so with
                                                // three accepted devices the values seen are 0, 1
                                                // and 2 and only the first starts device
                                                // communication.
                                                if (subSerCount[1]++ == 0) startBind();//开始与设备通讯(只一次, 选中的设备一起)
                                            }
                                        }else {
                                            if (object != null && object instanceof String) {
                                                tips((String) object);
                                            }
                                            // Failure is posted only when every selected device
                                            // was refused: with three devices the third refusal
                                            // makes index 0 equal 3, while any mix including an
                                            // acceptance posts nothing here.
                                            subSerCount[0]++;
                                            if (waitBindHashMap.size() == subSerCount[0]) {
                                                if (onBindManager != null) {
                                                    bindTips("提交设备信息至服务器失败，请联系后台管理员");
                                                    onEventMainThread(BIND_BIND_FALIED,null);
                                                }
                                            }
                                            Logc.e("http.bind() fail:"+object);
                                        }
                                    }

                                    @Override
                                    public void bindFailure(int code, Object msg) {
                                        Logc.e("设备信息上传服务器失败:"+deviceModel.getDeviceMac()+msg);
                                        // Transport failures are counted in a field rather than
                                        // the array and reset after reporting; the two kinds are
                                        // counted apart, so with three devices two refusals and
                                        // one transport failure report nothing.
                                        subServerFailCount++;
                                        if (subServerFailCount == waitBindHashMap.size()) {
                                            onEventMainThread(BIND_BIND_FALIED,null);
                                            subServerFailCount = 0;
                                        }
                                    }
                                });
                    } catch (Exception e) {
                        // A request that cannot be issued posts failure immediately, even while
                        // other devices are still being submitted, and the loop goes on with the
                        // rest.
                        e.printStackTrace();
                        Logc.e("设备信息上传接口调用异常:"+e.getMessage());
                        tips(e.getMessage());
                        onEventMainThread(BIND_BIND_FALIED,null);
                    }
                }
            }
        } else {
            tips("绑定实例不能为空..");
        }
    }

    /**
     * 开始绑定
     */
    private void startBind() {
        // One call makes the smart callback talk to every selected device; an exception ends the
        // attempt as failed.
        if (wifiBindManager != null) {
            try {
                bindTips("与设备通讯中...");
                Logc.e("与设备通讯中....");
                wifiBindManager.getSmartCallBack().bind();
            } catch (Exception e) {
                e.printStackTrace();
                Logc.e("smartlink.bind() exception:" + e.getMessage());
                onEventMainThread(BIND_BIND_FALIED,null);
            }
        }
    }

    private void queryBind() {
        // Polls on a new thread named "queryBind" so the caller is not blocked; each device with a
        // server id starts its own poll chain through check.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Iterator<String> ket = waitBindHashMap.keySet().iterator();
                int requestCount = 0;
                while (ket.hasNext()) {
                    String key = ket.next();
                    DeviceModel item = waitBindHashMap.get(key.toUpperCase());
                    // Devices without an id are skipped; only when none has one does requestCount
                    // reach the table size and post failure, so with two devices of which one has
                    // an id, requestCount stops at 1 and that device's poll decides.
                    if (item != null && !TextUtils.isEmpty(item.getDeviceId())) {
                        multiBindStatusChecks(item);// 设备绑定轮询
                        Logc.e(item.toString());
                    } else {
                        requestCount++;
                        if (requestCount == waitBindHashMap.size()) {
                            onEventMainThread(BIND_BIND_FALIED, null);
                            break;
                        }
                    }
                }
            }
        }, "queryBind").start();
    }


    /**
     * Stores the flag and wakes every thread waiting on lock; the new thread must hold the monitor
     * before notifyAll is allowed.
     */
    private void releaseLock(boolean relese) {
        checkRunning = relese;
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    lock.notifyAll();
                }
            }
        }).start();
    }

    /**
     * Each delayed message carries one DeviceModel and runs that device's next status check on
     * this Handler's thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            DeviceModel deviceModel = (DeviceModel) msg.obj;
            multiBindStatusChecks(deviceModel);
        }
    };

    /**
     * Single entry for polling one device, used by queryBind and by mHandler for each retry.
     */
    private void multiBindStatusChecks(DeviceModel item) {
        check(item);
    }

    private void check(final DeviceModel item) {

        try {
            wifiBindManager.getHttpCallBack().checkBindStatus(item.getDeviceId(), new IHttpReqListener() {

                @Override
                public void bindSuccess(int code, Object obj) {
                    LogUtils.e("check", "bindSuccess");
                    if (code != 0) {// 服务器返回非0: 尚未绑定, 继续查询
                        bindFailure(code, obj);
                        return;
                    }
                    // A single device confirmed bound posts success for the whole attempt; other
                    // devices' poll chains keep running until their own success or limit.
                    onEventMainThread(BIND_BIND_SUCESS, null);
                }

                @Override
                public void bindFailure(int code, Object msg) {
                    LogUtils.e("check", "bindFailure");
                    item.autoMatic();// 每台设备各自计数
                    // Retries go on while this device's own count is at most 20; once it exceeds
                    // 20 failure is posted, even if other devices are still being polled.
                    if (item.getReqCount() <= 20) {
                        String tips = "正在查询[" + (null == item.getDeviceMac() ? "设备" : item.getDeviceMac()) + "]绑定状态." + item.getReqCount() + "次";
                        bindTips(tips);
                        Message message = Message.obtain();
                        message.obj = item;
                        // The next check is queued 500 ms later on mHandler's thread instead of
                        // blocking the thread running this callback.
                        mHandler.sendMessageDelayed(message, 500);
                    } else {
                        onEventMainThread(BIND_BIND_FALIED, null);
                    }
                }
            });
        } catch (Exception e) {
            // An exception while issuing the request ends the attempt as failed without a retry.
            e.printStackTrace();
            onEventMainThread(BIND_BIND_FALIED, null);
        }
    }

    /**
     * Checks one device and folds the answer into the shared counters: code 0 adds to
     * sucessConnCount, passing 30 tries adds to failConnCount, and calcCount decides once the
     * counters cover every selected device.
     */
    private void requestCheck(final DeviceModel item) {
        try {
            String tips = "正在查询[" + (null == item.getDeviceMac() ? "设备" : item.getDeviceMac()) + "]绑定状态." + item.getReqCount() + "次";
            Logc.e(tips);
            bindTips(tips);

            if (wifiBindManager == null){
                tips("wifiBindManager is null");
                return;
            }

            wifiBindManager.getHttpCallBack().checkBindStatus(item.getDeviceId(), new IHttpReqListener() {
                @Override
                public void bindSuccess(int code, Object obj) {
                	String macAddr = item.getDeviceMac();
                    // On code 0 the selected model found by upper-case MAC is marked with status 0
                    // before the success is counted.
                    if (code == 0) {
                        if (!TextUtils.isEmpty(macAddr)){
                            DeviceModel dm = waitBindHashMap.get(macAddr.toUpperCase());
                            if (dm != null){
                                dm.setBindStatus(0);
                            }
                        }
                        Logc.d("查询绑定成功。。。" + obj);
                        bindTips("设备[" + item.getDeviceMac() + "]绑定成功");
                        sucessConnCount++;
                        calcCount();
                    } else {
                        Logc.d("查询绑定失败:" + obj);
                        item.autoMatic();
                        if(item.getReqCount() <= 30){//最多查询30次
                            // Within the limit releaseLock(true) only wakes threads waiting on
                            // lock; this method queues no retry itself.
                            releaseLock(true);
                        }else{
                            releaseLock(false);//释放锁
                            failConnCount ++;
                            calcCount(item);
                            // Past the limit the device counts as failed; this equality test only
                            // logs.
                            if(failConnCount == waitBindHashMap.size()){
                                Logc.d("connCount == waitBindHashMap.size(),跳转至绑定失败bindFailed()");
                            }
                        }

                    }
                }

                @Override
                public void bindFailure(int code, Object msg) {
                    // Transport failures follow the same limit and counting as a non-zero code.
                    Logc.d("查询绑定失败bindFailure:" + msg);
                    item.autoMatic();
                    if(item.getReqCount() <= 30){//最多查询30次
                        releaseLock(true);
                    }else{
                        releaseLock(false);//释放锁
                        failConnCount ++;
                        calcCount(item);
                        if(failConnCount == waitBindHashMap.size()){
                            Logc.d("connCount == waitBindHashMap.size(),跳转至绑定失败bindFailed()");
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void calcCount(DeviceModel deviceModel) {
        // Adds up every finished device; once that reaches the selection size, any success posts
        // BIND_BIND_SUCESS, otherwise failure. Example: three selected, one success and two
        // failures give 3, so success is posted.
        int nCount = failConnCount + sucessConnCount + unConnCount;

        Logc.d("calcCount failConnCount="+failConnCount+" sucessConnCount="+sucessConnCount + " unConnCount="+ unConnCount+" waitBindHashMap.size="+waitBindHashMap.size());

        if (waitBindHashMap.size() <= nCount) {
            if (onBindManager != null) {
                if(sucessConnCount > 0){
                    onEventMainThread(BIND_BIND_SUCESS, deviceModel);
                }else {
                    onEventMainThread(BIND_BIND_FALIED, null);
                }
            }
        }
    }
    /**
     * Same decision as the overload above without a model; both read the counter fields that bind
     * resets.
     */
    private void calcCount() {
        int nCount = failConnCount + sucessConnCount + unConnCount;
        if (waitBindHashMap.size() <= nCount) {
            if (onBindManager != null) {
                if(sucessConnCount > 0){
                    onEventMainThread(BIND_BIND_SUCESS, null);
                }else {
                    onEventMainThread(BIND_BIND_FALIED, null);
                }
            }
        }
    }


    /**
     * Its run body is empty, so posting it has no effect.
     */
    private Runnable mQueryRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };


}
