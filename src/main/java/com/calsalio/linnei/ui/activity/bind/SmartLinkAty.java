/*
 * Runs the Wi-Fi device-binding screen: it scans for new devices, lets the user pick one, binds
 * it, and then opens either the device main screen or the failure screen. onCreate calls initView
 * before initParams so that mAdapter exists before the scan started in initParams can report
 * through updateScanView. BindBiz reports back through the OnBindCallBack methods, which switch
 * between three layouts: scanning, scan results and binding. Success and failure each start the
 * next screen and then finish this activity.
 */
package com.calsalio.linnei.ui.activity.bind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.calsalio.clife.business.factory.UserFactory;
import com.calsalio.clife.model.device.BindConfigModel;
import com.calsalio.common.callback.ICallback;
import com.calsalio.common.utils.LogUtils;
import com.calsalio.comres.adapter.CommonAdapter;
import com.calsalio.comres.adapter.MyViewHolder;
import com.calsalio.comres.view.dialog.PromptUtil;
import com.calsalio.comres.widget.CommonTopBar;
import com.calsalio.linnei.R;
import com.calsalio.linnei.base.BaseActivity;
import com.calsalio.linnei.device.SpecDeviceApi;
import com.calsalio.linnei.ui.activity.device.DevMainAty;
import com.rendara.binding.OnBindCallBack;
import com.rendara.binding.biz.BindBiz;
import com.rendara.binding.impl.WifiBindManager;
import com.rendara.binding.model.BindNeedModel;
import com.rendara.model.DeviceModel;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class SmartLinkAty extends BaseActivity implements OnBindCallBack, AdapterView.OnItemClickListener {

    @InjectView(R.id.rl_scan)
    RelativeLayout mScanLayout;
    @InjectView(R.id.rl_scan_done)
    RelativeLayout mScanDoneLayout;
    @InjectView(R.id.rl_binding)
    RelativeLayout mBindingLayout;
    @InjectView(R.id.topbar_bind)
    CommonTopBar mCommonTopBar;
    @InjectView(R.id.iv_rotate_circle)
    ImageView mRotateCircle;
    @InjectView(R.id.iv_binding_circle)
    ImageView mBindingCircleIv;
    @InjectView(R.id.tv_scan_progress)
    TextView mProgressTv;
    @InjectView(R.id.tv_bind_tips)
    TextView mBindTipsTv;
    @InjectView(R.id.lv_device)
    ListView mDeviceListLv;

    /**
     * Renders mDeviceList, the same list instance BindBiz scans into.
     */
    private CommonAdapter<DeviceModel> mAdapter;
    /**
     * Handed to BindBiz.scan; the callbacks check its size and onItemClick indexes it by list
     * position.
     */
    private List<DeviceModel> mDeviceList = new ArrayList<DeviceModel>();
    /**
     * Loaded once in initEvent and reused first on the scan circle and then on the binding circle.
     */
    private Animation mAnimation;
    private BindBiz mBindBiz;
    /**
     * Device the user tapped; bindSuccess reads its deviceId, so it is set before bind() is
     * called.
     */
    private DeviceModel mDeviceModel;
    private String mPassword;
    /**
     * Guards bindFailed so BindFailAty is started at most once.
     */
    boolean isStart = false;
    /**
     * Guards bindSuccess so DevMainAty is started at most once.
     */
    private boolean isExcute;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind);
        initView();
        initParams();
        initEvent();
    }

    private void initView() {
        mCommonTopBar.setTitle("设备绑定");
        mCommonTopBar.setUpNavigateMode();
        //配置适配器
        mAdapter = new CommonAdapter<DeviceModel>(mContext, mDeviceList, R.layout.item_device) {
            @Override
            public void convert(MyViewHolder helper, DeviceModel item) {
                // Each row shows a fixed label followed by the device MAC address.
                helper.setText(R.id.tv_device_name, "新设备" + item.getDeviceMac());
            }
        };
        mDeviceListLv.setAdapter(mAdapter);
        mDeviceListLv.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position maps straight into mDeviceList because the adapter is built on that list.
        mDeviceModel = mDeviceList.get(position);
        mBindBiz.addSelect(mDeviceModel);
        mBindBiz.bind();
        toBindingUI();
    }

    /**
     * Hides both scan layouts and stops the scan rotation before the shared animation is started
     * on the binding circle.
     */
    private void toBindingUI(){
        mScanLayout.setVisibility(View.GONE);
        mRotateCircle.clearAnimation();
        mScanDoneLayout.setVisibility(View.GONE);
        mBindingLayout.setVisibility(View.VISIBLE);
        mBindingCircleIv.startAnimation(mAnimation);
    }

    /**
     * Expects intent extras holding "password". A missing bindConfigModel, or an exception while
     * building WifiBindImpl, only shows a toast, and the scan still starts.
     */
    private void initParams() {
        mPassword = getIntent().getExtras().getString("password");
        BindConfigModel bindConfigModel = (BindConfigModel)getIntent().getSerializableExtra("bindConfigModel");
        if(bindConfigModel != null){
            BindNeedModel bindNeedModel = new BindNeedModel();
            bindNeedModel.setServerIp(bindConfigModel.getServerIp());
            bindNeedModel.setServerPort(bindConfigModel.getServerPort());
            // getBytes() without an argument encodes the user key in the platform default charset.
            bindNeedModel.setUserKey(UserFactory.getInstance().getKey().getBytes());

            try {
                WifiBindImpl wifiBind=new WifiBindImpl(bindNeedModel);
                // Registers the bind implementation with the WifiBindManager instance before
                // BindBiz is created and begins scanning.
                WifiBindManager.getInstance().setiWifiBindManager(wifiBind);
            } catch (Exception e) {
                e.printStackTrace();
                PromptUtil.showToast(mContext, "获取绑定信息失败");
            }
        }else{
            PromptUtil.showToast(mContext, "获取绑定信息失败");
        }

        // The binder is initialised with the password and given this activity as its callback
        // before scan starts, so every report has a receiver.
        mBindBiz = new BindBiz(mContext);
        mBindBiz.init(mPassword);
        mBindBiz.setOnBindManager(this);
        mBindBiz.scan(mDeviceList);
    }

    private void initEvent() {
        mAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_bind_circle);
        mRotateCircle.startAnimation(mAnimation);
    }

    @Override
    public void updateScanView() {
        // Switches to the result list only once at least one device is found; with an empty list
        // the scanning view stays up.
        if (mDeviceList.size() > 0) {
            mScanLayout.setVisibility(View.GONE);
            mRotateCircle.clearAnimation();
            mScanDoneLayout.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void scanProgress(int persent) {
        // Shown with an "s" suffix, so 12 is displayed as "12s".
        mProgressTv.setText(persent + "s");
    }

    @Override
    public void scanFinish() {
        // Only an empty result leads to the failure screen, which receives "scan_fail" and the
        // password; otherwise the list stays up for the user to choose.
        if (mDeviceList.size() == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", "scan_fail");
            bundle.putString("password", mPassword);
            startActivity(BindFailAty.class, bundle);
            finish();
        }
    }

    @Override
    public void bindTips(String tips) {
        mBindTipsTv.setText(tips);
    }

    @Override
    public void bindProgress(int persent) {
    }

    @Override
    public void bindSuccess(Hashtable<String, DeviceModel> bindHashTable) {
        // The type ids come from the cache and are posted with the bound device's id. The outcome
        // is only logged, and navigation does not wait for it.
        String deviceTypeId = mACache.getAsString("deviceTypeId");
        String gasTypeId = mACache.getAsString("gasTypeId");
        SpecDeviceApi api=new SpecDeviceApi();
        api.saveDeviceType(new ICallback<String>() {
            @Override
            public void onSuccess(String result, int id) {
                LogUtils.i("提交设备类型和气型到服务器成功");
            }

            @Override
            public void onFailure(int code, String msg, int id) {
                LogUtils.e("提交设备类型和气型到服务器失败");
            }
        },mDeviceModel.deviceId,deviceTypeId,gasTypeId);
        PromptUtil.showToast(mContext, "绑定设备成功!正在与设备通讯...");
        // CLEAR_TOP brings DevMainAty to the top of the task, and the flag keeps a repeated
        // success report from starting it again.
        if(!isExcute){
            startActivity(DevMainAty.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
            isExcute = true;
        }
        finish();
    }

    @Override
    public synchronized void bindFailed() {
        Bundle bundle = new Bundle();
        bundle.putString("msg", "bind_fail");
        bundle.putString("password", mPassword);
        if(!isStart){
            startActivity(BindFailAty.class, bundle);
            isStart = true;
        }
        if (mBindBiz != null) {
            mBindBiz.release();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the binder however the screen is closed.
        if (mBindBiz != null) {
            mBindBiz.release();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }
}
