/*
 * Collects the router password for device Wi-Fi setup and passes it on to SmartLinkAty. onCreate
 * starts an asynchronous bind-config fetch, shows the current SSID, restores a remembered password
 * and registers a connectivity receiver. Receiver events and onResume both lead to setSsid. The
 * next-step click goes on only after the config fetch has succeeded and the service manager
 * reports ready. checkText then checks the network and password length, saves the SSID/password
 * pair and starts the next screen with the password and config. onDestroy unregisters the
 * receiver.
 */
package com.calsalio.linnei.ui.activity.bind;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calsalio.clife.AppContext;
import com.calsalio.clife.model.device.BindConfigModel;
import com.calsalio.clife.network.api.device.DeviceBindApi;
import com.calsalio.common.utils.LogUtils;
import com.calsalio.common.utils.NetworkUtils;
import com.calsalio.comres.view.dialog.CommonToast;
import com.calsalio.comres.view.dialog.PromptUtil;
import com.calsalio.comres.widget.CommonTopBar;
import com.calsalio.dlplug.sdk.model.RetModel;
import com.calsalio.linnei.R;
import com.calsalio.linnei.base.BaseActivity;
import com.calsalio.linnei.broadcast.NetWorkBroadcastReceiver;
import com.rendara.Utils.Utils;
import com.rendara.widget.HidePwdEditText;

/**
 * 输入路由器密码
 */
public class BeforeScanAty extends BaseActivity {

    @InjectView(R.id.topbar_smart_link)
    CommonTopBar mCommonTopBar;
    @InjectView(R.id.et_wifi_password)
    HidePwdEditText mPassWordEt;
    @InjectView(R.id.tv_choose_wifi)
    TextView mChooseWifiTv;
    /**
     * SSID last shown; setSsid compares the current SSID against it to decide whether the text and
     * password box must be refreshed.
     */
    private String mSsid;
    private String mPassword;
    NetWorkBroadcastReceiver receiver;

    private BindConfigModel mBindConfigModel;
    /**
     * Set true only in getBindConfig's success callback, after mBindConfigModel is stored; the
     * error callback sets it false, and the next-step click checks it.
     */
    private boolean bindFlag;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request is asynchronous, so bindFlag stays false until the response arrives; a click
        // before then shows a toast and starts another fetch.
        getBindConfig(-1);
        setContentView(R.layout.activity_smart_link);
        initParams();
        initView();
        receiver = new NetWorkBroadcastReceiver();
        receiver.setNetWorkStatusListener(new NetWorkBroadcastReceiver.NetWorkStatusListener() {
            @Override
            public void onNetWorkChanged(boolean isConnected) {
                // Connectivity changes are posted to the handler with a 10 ms delay; handleMessage
                // ignores what and obj and just re-reads the SSID.
                Message msg = Message.obtain();
                msg.obj = isConnected;
                msg.what = 1;
                handler.sendMessageDelayed(msg, 10);
            }
        });
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(receiver, filter);
    }

    private void initParams() {
        mSsid = Utils.getSSid(this);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            setSsid();
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        setSsid();
    }

    private void setSsid() {
        if (Utils.getSSid(this).equals(mSsid)) return;   // 仍是同一网络：保留已输入的密码
        mSsid = Utils.getSSid(this);
        mChooseWifiTv.setText(mSsid);
        // Clearing first means a network without a saved password shows an empty box; the single
        // stored SSID/password pair refills it only when its SSID matches.
        mPassWordEt.setText("");
        if (mSsid.equals(getSharedPreferences("wifiInfo", MODE_PRIVATE).getString("ssid", ""))) {
            mPassWordEt.setText(getSharedPreferences("wifiInfo", MODE_PRIVATE).getString("pass", ""));
        }
    }

    /**
     * 获取Bind消息
     */
    private void getBindConfig(int tag) {
        DeviceBindApi.getBindConfig(new Response.Listener<RetModel>() {
                                        @Override
                                        public void onResponse(RetModel response, int tag) {
                                            LogUtils.i("getBindConfig....onResponse", response.toString());
                                            mBindConfigModel = (BindConfigModel)response.getData();
                                            bindFlag = true;
                                        }
                                    }, new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error, int tag) {
                                            bindFlag = false;
                                        }
                                    }
                , tag);
    }

    @OnClick({R.id.bt_smart_link_next_step, R.id.tv_choose_wifi})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_smart_link_next_step:
                // Example: the config fetch failed, so the first click toasts and refetches; after
                // a successful response, a later click reaches toNextStep.
                if(bindFlag){
                    if(AppContext.getInstance().initServiceManager()){
                        //下一步
                        toNextStep();
                    }else{
                        CommonToast.showToast(mContext, "服务正在重启");
                        AppContext.getInstance().initServiceManager();
                    }
                }else{
                    CommonToast.showToast(mContext, "获取配置信息");
                    getBindConfig(-1);
                }
                break;
            case R.id.tv_choose_wifi:
                //跳转到系统wifi
                toSysWifiManager();
                break;
        }
    }

    private void initView() {
        mCommonTopBar.setTitle("设备绑定");
        mCommonTopBar.setUpNavigateMode();
        mChooseWifiTv.setText(mSsid);
        if (mSsid.equals(getSharedPreferences("wifiInfo", MODE_PRIVATE).getString("ssid", ""))) {
            mPassWordEt.setText(getSharedPreferences("wifiInfo", MODE_PRIVATE).getString("pass", ""));
        }
    }

    /**
     * 跳转到下一个界面
     */
    private void toNextStep() {
        // The password is read at click time, so checkText and saveWifiInfo use the latest text in
        // the box.
        mPassword = mPassWordEt.getText().toString();
        checkText(mPassword);
    }

    /**
     * 判断wifi和密码是否正确可用
     */
    private void checkText(String wifiPsw) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Network availability is checked first, so with no network the password messages
            // never show.
            if (TextUtils.isEmpty(wifiPsw)) {
                PromptUtil.showToast(mContext, "请输入密码");
            } else if (wifiPsw.length() < 8) {
                PromptUtil.showToast(mContext, "密码长度至少为8位,请重新输入");
            } else {
                saveWifiInfo();
                Bundle bundle = new Bundle();
                bundle.putString("password", mPassword);
                bundle.putSerializable("bindConfigModel", mBindConfigModel);
                startActivity(SmartLinkAty.class, bundle);
            }
        } else {
            PromptUtil.showToast(mContext, "网络不可用,请检查网络");
        }

    }


    private void saveWifiInfo() {
        // Overwrites the one stored pair, so only the most recent network's password can be
        // refilled by initView and setSsid; commit writes synchronously before the next screen
        // starts.
        getSharedPreferences("wifiInfo", MODE_PRIVATE).edit().putString("ssid", mSsid).putString("pass", mPassword).commit();
    }

    /**
     * 打开系统wifi选择界面
     */
    private void toSysWifiManager() {
        Intent intent = new Intent();
        // Opens the system Wi-Fi picker; when the user returns, onResume calls setSsid, which
        // picks up the newly joined network.
        intent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
        intent.putExtra("extra_prefs_show_button_bar", true);
        intent.putExtra("wifi_enable_next_on_connect", true);
        startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registerReceiver done in onCreate.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }
}
