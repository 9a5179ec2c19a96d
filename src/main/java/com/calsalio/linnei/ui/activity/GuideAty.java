package com.calsalio.linnei.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.calsalio.linnei.R;
import com.calsalio.linnei.base.BaseActivity;
import com.calsalio.linnei.ui.activity.login.LoginActivity;

/**
 * 首次启动的引导页，点击进入登录
 */
public class GuideAty extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_guide);
        findViewById(R.id.bt_guide_enter).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        startActivity(LoginActivity.class);
        finish();
    }
}
