/*
 * Shows the live state of one device, polling its run data while the screen is in the foreground
 * and stopping while it is paused. Bus events drive the view: run-data success calls
 * refreshRunView, which sets the network, temperature, mode, heating, water-volume, power and
 * fault views. Offline events reset them to fixed placeholder text. Four flame images pulse in
 * looping animators that are created in onCreate and cancelled in onDestroy. Device state and
 * polling come from mDeviceManager, mDeviceModel and mDeviceRunModel, which this class uses but
 * does not declare.
 */
package com.calsalio.linnei.ui.activity.device;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.calsalio.common.utils.LogUtils;
import com.calsalio.comres.view.dialog.PromptUtil;
import com.calsalio.comres.widget.CommonTopBar;
import com.calsalio.linnei.R;
import com.calsalio.linnei.event.DeviceEvent;
import com.calsalio.linnei.event.NetStatEvent;
import com.calsalio.linnei.ui.widget.ItemLinearLayout;
import com.calsalio.linnei.util.WorkModeHelper;

import java.util.ArrayList;
import java.util.List;

public class DevDetailAty extends AbsDevAty {


    @InjectView(R.id.tv_current_network)
    TextView mNetworkStateTv;

    @InjectView(R.id.ll_info_remind)
    ItemLinearLayout mInfoRemindLayout;

    @InjectView(R.id.ll_info_search)
    ItemLinearLayout mInfoSearchLayout;

    @InjectView(R.id.topbar_device_detail)
    CommonTopBar mCommonTopBar;

    @InjectView(R.id.iv_fire_1)
    ImageView mFireOne;

    @InjectView(R.id.iv_fire_2)
    ImageView mFireTwo;

    @InjectView(R.id.iv_fire_3)
    ImageView mFireThree;

    @InjectView(R.id.iv_fire_4)
    ImageView mFireFour;

    @InjectView(R.id.curTemperTv)
    TextView mCurTemperTv;

    @InjectView(R.id.workModeTv)
    TextView mWorkModeTv;

    @InjectView(R.id.layout_fire_anim)
    RelativeLayout mFireLayout;

    @InjectView(R.id.ll_work_mode)
    LinearLayout mWorkModeLayout;

    @InjectView(R.id.tv_error_code)
    TextView mErrorCodeTv;

    @InjectView(R.id.tv_error_detail)
    TextView mErrorDetailTv;

    @InjectView(R.id.iv_work_mode)
    ImageView mWorkModeIv;

    @InjectView(R.id.tv_work_state)
    TextView mWorkStateTv;

    @InjectView(R.id.iv_work_state)
    ImageView mWorkStateIv;

    @InjectView(R.id.bg_close)
    ImageView mClosedBgIv;

    @InjectView(R.id.layout_error_detail)
    RelativeLayout mErrorLayout;

    @InjectView(R.id.tv_water_volum)
    TextView mWaterVolum;

    //火焰动画，界面销毁时取消
    private List<ObjectAnimator> mFireAnimators = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before initView and initFireAnim, since both dereference
        // the injected view fields.
        setContentView(R.layout.activity_device_detail);
        initView();
        initFireAnim();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Polling is paused here and restarted in onResume, so run-data events arrive only while
        // the screen is visible.
        mDeviceManager.stopGetData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mDeviceManager.getData();

    }

    @Override
    protected void onDestroy() {
        // Cancelling each stored animator stops the infinite repeats before the activity goes
        // away.
        for (ObjectAnimator animator : mFireAnimators) {
            animator.cancel();
        }
        super.onDestroy();
    }

    // ===================事件回调===================
    public void onEventMainThread(DeviceEvent event) {
        // The switch is on exact message strings, so any other message, including a spelling
        // variant, falls through to default and is ignored.
        switch (event.getMsg()) {
            case "setDeviceInfoSuccess":
                hideDialog();
                mDeviceModel = event.getDeviceModel();
                refreshView();
                break;
            case "setDeviceInfoFailed":
                hideDialog();
                PromptUtil.showToast(mContext, "更改设备失败");
                break;
            case "getPushInfoSearchSuccess":
                hideDialog();
                startActivity(DevInfoSearchAty.class);
                break;
            case "getPushInfoSearchFailed":
                hideDialog();
                break;
            case "getRunDataSuccess":
                refreshRunView();
                break;
            case "device offline":
                LogUtils.e("已知设备不在线");
                // The offline branch resets the labels to fixed placeholder text and hides the
                // live panels. It does not change mClosedBgIv, so a shutdown background shown
                // earlier stays visible.
                mNetworkStateTv.setText("离线");
                mNetworkStateTv.setBackgroundResource(R.drawable.shape_tv_bg_gray);
                mCurTemperTv.setVisibility(View.INVISIBLE);
                mErrorLayout.setVisibility(View.INVISIBLE);
                mFireLayout.setVisibility(View.INVISIBLE);
                mWorkModeLayout.setVisibility(View.INVISIBLE);
                mWorkModeTv.setText("浴缸模式");
                mWorkModeIv.setImageResource(R.mipmap.moshi_1);
                mWorkStateTv.setText("正在加热");
                mWorkStateIv.setImageResource(R.mipmap.zhengzjiare);
                mWaterVolum.setVisibility(View.GONE);
                mWaterVolum.setText("水量80%");
                break;
            default:
                break;
        }
    }

    @Override
    public void onEventMainThread(NetStatEvent event) {
        // The message "Network is validate" is treated as the loss case: the device shows offline
        // and polling stops until a "Network is ok" message restarts it.
        if (event.getMsg().equals("Network is validate")) {
            mNetworkStateTv.setText("离线");
            mNetworkStateTv.setBackgroundResource(R.drawable.shape_tv_bg_gray);
            mDeviceManager.stopGetData();
        } else if (event.getMsg().equals("Network is ok")) {
            mDeviceManager.getData();
        }
    }

    /**
     * 刷新设备状态
     */
    private void refreshRunView() {
        // The run model is read from mDeviceManager on every refresh, and each string flag is
        // compared against "2" with equals, so a null field throws NullPointerException.
        mDeviceRunModel = mDeviceManager.getDeviceRunModel();
        mNetworkStateTv.setText("联网");
        mNetworkStateTv.setBackgroundResource(R.drawable.shape_tv_bg_green);
        mCurTemperTv.setVisibility(View.VISIBLE);
        mCurTemperTv.setText(mDeviceRunModel.getHotWaterTemp());
        mWorkModeTv.setText(WorkModeHelper.getWorkModeText(mDeviceRunModel.getWorkMode()));
        mWorkModeIv.setImageResource(WorkModeHelper.getWorkModePic(mDeviceRunModel.getWorkMode()));
        // 加热状态
        if (mDeviceRunModel.getBurning().equals("2")) {
            mWorkStateTv.setText("正在加热");
            mWorkStateIv.setImageResource(R.mipmap.zhengzjiare);
        } else {
            mWorkStateTv.setText("停止加热");
            mWorkStateIv.setImageResource(R.mipmap.icon_tzjr);
        }

        //有水量信息的模式
        if (mDeviceRunModel.getWorkMode().equals("6")) {
            mWaterVolum.setVisibility(View.VISIBLE);
            //设定总水量
            float setWater = Float.parseFloat(mDeviceRunModel.getSetWaterYield());
            //剩余水量
            float surWater = Float.parseFloat(mDeviceRunModel.getSurplusWater());
            float per = surWater / setWater;
            float remain = 1 - per;
            String percent = String.valueOf(Math.round(remain * 100));
            StringBuilder waterText = new StringBuilder("水量");
            waterText.append(percent);
            waterText.append("%");
            mWaterVolum.setText(waterText);
        } else {
            mWaterVolum.setVisibility(View.GONE);
        }
        // 关机状态
        if (mDeviceRunModel.getWorkStatus().equals("2")) {
            mFireLayout.setVisibility(View.INVISIBLE);
            mWorkModeLayout.setVisibility(View.INVISIBLE);
            mClosedBgIv.setVisibility(View.VISIBLE);
            mNetworkStateTv.setText("关机");
            mNetworkStateTv.setBackgroundResource(R.drawable.shape_tv_bg_gray);
        } else {
            showNormalView();
        }
        // 故障状态
        if (mDeviceRunModel.getBreakDown().equals("2")) {
            showUnNormalView();
            //设备当前故障码，使用十进制表达，需要转成十六进制
            LogUtils.e("10进制故障代码:", mDeviceRunModel.getErrorCode());
            // The decimal string from the run model is parsed with Integer.parseInt and mapped
            // through WorkModeHelper.getErrorCode. That result is both displayed and used as the
            // key for the error text.
            int errorCode = WorkModeHelper.getErrorCode(Integer.parseInt(mDeviceRunModel.getErrorCode()));
            LogUtils.e("16进制故障代码:", "" + errorCode);
            mErrorCodeTv.setText("" + errorCode);
            mErrorDetailTv.setText(WorkModeHelper.getErrorText(errorCode));
            mNetworkStateTv.setText("故障");
            mNetworkStateTv.setBackgroundResource(R.drawable.shape_tv_bg_red);
        } else {
            // With no fault the error layout is hidden here, which also covers the shutdown case
            // where showNormalView did not run.
            mErrorLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 正常视图
     */
    private void showNormalView() {
        // mClosedBgIv is hidden only here, so the shutdown background stays until a run refresh
        // reports a work status other than "2".
        mClosedBgIv.setVisibility(View.GONE);
        mErrorLayout.setVisibility(View.GONE);
        mFireLayout.setVisibility(View.VISIBLE);
        mWorkModeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 非正常视图
     */
    private void showUnNormalView() {
        mFireLayout.setVisibility(View.INVISIBLE);
        mWorkModeLayout.setVisibility(View.INVISIBLE);
        mErrorLayout.setVisibility(View.VISIBLE);
    }

    private void refreshView() {
        mCommonTopBar.setTitle(mDeviceModel.getDeviceName());
    }

    private void initView() {
        initTopBar();
        initItem();
        // The error panel starts hidden and becomes visible only when a run refresh reports a
        // fault.
        mErrorLayout.setVisibility(View.GONE);
    }

    private void initItem() {
        mInfoRemindLayout.setLeftImg(R.mipmap.icon_alarm_clock);
        mInfoRemindLayout.setNoDivider();
        mInfoSearchLayout.setLeftImg(R.mipmap.icon_search);
        mInfoSearchLayout.setNoDivider();
    }

    private void initTopBar() {
        // The title is set here only when the device model and its name already exist. Later name
        // changes reach the title through refreshView after a setDeviceInfoSuccess event.
        if (mDeviceModel != null && mDeviceModel.getDeviceName() != null) {
            mCommonTopBar.setTitle(mDeviceModel.getDeviceName());
        }
        mCommonTopBar.setUpNavigateMode();
        mCommonTopBar.setUpImgOption(R.mipmap.icon_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(DevDetailMoreAty.class);
            }
        });
    }

    @Override
    @OnClick({R.id.ll_info_remind, R.id.ll_info_search})
    public void onClick(View view) {
        // Both item rows share this handler through their view ids, and any other id is ignored.
        switch (view.getId()) {
            case R.id.ll_info_remind:
                startActivity(DevInfoRemindAty.class);
                break;
            case R.id.ll_info_search:
                startActivity(DevInfoSearchAty.class);
                break;
            default:
                break;
        }
    }

    private void initFireAnim() {
        // With rotations of 0, 45, 90 and 135 degrees, the four copies of the flame image form a
        // spread-out burst.
        mFireTwo.setRotation(45);
        mFireThree.setRotation(90);
        mFireFour.setRotation(135);

        // Each flame gets slightly different scale and alpha keyframes, so the four pulses drift
        // out of step.
        propertyValuesHolder(mFireOne, 0.99f, 0.95f, 1.0f, 0.6f, 0.4f, 0.5f);
        propertyValuesHolder(mFireTwo, 0.98f, 1.0f, 0.95f, 0.4f, 0.6f, 0.5f);
        propertyValuesHolder(mFireThree, 0.96f, 0.95f, 1.0f, 0.6f, 0.4f, 0.5f);
        propertyValuesHolder(mFireFour, 0.95f, 1.0f, 0.98f, 0.4f, 0.6f, 0.5f);
    }

    /**
     * 火焰抖动动画
     *
     * @param scaleFrom  缩放开始值
     * @param scaleTo    缩放结束值
     * @param scaleBack  缩放最终值
     * @param alphaFrom  透明度开始值
     * @param alphaTo    透明度结束值
     * @param alphaBack  透明度最终值
     */
    public void propertyValuesHolder(View view, float scaleFrom, float scaleTo, float scaleBack, float alphaFrom, float alphaTo, float alphaBack) {
        PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat("alpha", alphaFrom, alphaTo, alphaBack);
        PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", scaleFrom, scaleTo, scaleBack);
        PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", scaleFrom, scaleTo, scaleBack);
        // Each animator runs from the first keyframe through the middle one to the last over 3000
        // ms at a linear rate. REVERSE with INFINITE repeat then plays it backwards and forwards
        // without end.
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, alphaHolder, scaleXHolder, scaleYHolder)
                .setDuration(3000);
        objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();
        // Storing the animator lets onDestroy cancel it. Each call to this method adds one more
        // entry.
        mFireAnimators.add(objectAnimator);
    }
}
