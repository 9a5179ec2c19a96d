/*
 * Runs a firmware upgrade for the current device and shows its progress. onCreate reads the
 * FirmUpgradeModel extra and starts confirmUpgrade. When the server accepts, a Timer polls
 * progress every second, starting at once, and updates the bar. The first reply at 100 stops the
 * timer and calls confirmSuccess, whose success shows a toast and closes the screen. A failed poll
 * stops the timer, and onDestroy stops it too. mDeviceModel and mContext are inherited from
 * AbsDevAty.
 */
package com.calsalio.linnei.upgrade;

import android.os.Bundle;
import android.widget.ProgressBar;

import butterknife.InjectView;

import com.calsalio.common.callback.ICallback;
import com.calsalio.comres.view.dialog.PromptUtil;
import com.calsalio.comres.widget.CommonTopBar;
import com.calsalio.linnei.R;
import com.calsalio.linnei.ui.activity.device.AbsDevAty;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 固件升级
 */
public class FirmUpgradeAty extends AbsDevAty {

    @InjectView(R.id.common_top_bar)
    CommonTopBar mCommonTopBar;
    @InjectView(R.id.pb_firmware_upgrade)
    ProgressBar mProgress;
    private String mDeviceVersionId;
    /**
     * Created only after confirmUpgrade succeeds, so it is null until then.
     */
    private Timer mTimer;
    private boolean mConfirmed;   // 已确认升级成功（重叠的进度请求只确认一次）

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firmware_upgrade);
        initView();
        FirmUpgradeModel firmUpgradeModel = (FirmUpgradeModel) getIntent().getSerializableExtra("firmUpgradeModel");
        // The screen must be started with a "firmUpgradeModel" extra; its int version id is kept
        // as a string for the request parameters.
        mDeviceVersionId = String.valueOf(firmUpgradeModel.getDeviceVersionId());
        confirmUpgrade();
    }
    private void initView(){
        mCommonTopBar.setTitle("固件升级");
        mCommonTopBar.setUpNavigateMode();
    }

    /**
     * 确认升级，成功后每秒查询一次升级进度
     */
    private void confirmUpgrade() {
        new FirmUpgradeApi().confirmUpgrade(new ICallback<String>() {
            @Override
            public void onSuccess(String s, int id) {
                mTimer = new Timer();
                // Delay 0 and period 1000 mean the first poll is sent at once, then one each
                // second, even if earlier replies have not arrived yet.
                mTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        getUpgradeProgress();
                    }
                }, 0, 1000);
            }

            @Override
            public void onFailure(int code, String msg, int id) {
                PromptUtil.showToast(mContext, msg);
            }
        }, mDeviceModel.getDeviceId(), "1", mDeviceVersionId);
    }

    private void getUpgradeProgress() {
        new FirmUpgradeApi().getUpgradeProgress(new ICallback<ProgressModel>() {
            @Override
            public void onSuccess(ProgressModel progressModel, int id) {
                mProgress.setProgress(progressModel.getProgress());
                // Polls can overlap, so two replies may both report 100; the first sets mConfirmed
                // and the second skips, so confirmSuccess runs once.
                if (progressModel.getProgress() == 100 && !mConfirmed) {
                    mConfirmed = true;
                    mTimer.cancel();
                    confirmSuccess();
                }
            }

            @Override
            public void onFailure(int code, String msg, int id) {
                // Any poll failure stops polling for good; nothing restarts the timer.
                mTimer.cancel();
                PromptUtil.showToast(mContext, msg);
            }
        }, mDeviceModel.getDeviceId(), mDeviceVersionId);
    }

    private void confirmSuccess() {
        FirmUpgradeApi.confirmSuccess(new ICallback<String>() {
            @Override
            public void onSuccess(String s, int id) {
                PromptUtil.showToast(mContext, "固件升级成功");
                finish();
            }

            @Override
            public void onFailure(int code, String msg, int id) {
                PromptUtil.showToast(mContext, msg);
            }
        }, mDeviceModel.getDeviceId(), mDeviceVersionId);
    }

    @Override
    protected void onDestroy() {
        // The null check covers leaving the screen before the confirm request succeeded.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }
}
