package com.calsalio.linnei.upgrade;

import android.os.Bundle;
import android.widget.ProgressBar;

import butterknife.InjectView;

import com.calsalio.comres.widget.CommonTopBar;
import com.calsalio.linnei.R;
import com.calsalio.linnei.ui.activity.device.AbsDevAty;

/**
 * 固件升级
 */
public class FirmUpgradeAty extends AbsDevAty {

    @InjectView(R.id.common_top_bar)
    CommonTopBar mCommonTopBar;
    @InjectView(R.id.pb_firmware_upgrade)
    ProgressBar mProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firmware_upgrade);
        initView();
    }
    private void initView(){
        mCommonTopBar.setTitle("固件升级");
        mCommonTopBar.setUpNavigateMode();
    }
}
