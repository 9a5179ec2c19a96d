/*
 * Shows the activity_user_protocal layout with a top bar that gets the instructions title and
 * up-navigation mode. The bar field is set by the matching ViewInjector.
 */
package com.calsalio.linnei.ui.activity.user;

import android.os.Bundle;

import butterknife.InjectView;

import com.calsalio.comres.widget.CommonTopBar;
import com.calsalio.linnei.R;
import com.calsalio.linnei.base.BaseActivity;

public class UserProtocalAty extends BaseActivity {

    @InjectView(R.id.topbar_user_protocal)
    CommonTopBar mCommonTopBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_protocal);
        initTopBar();

    }

    private void initTopBar() {
        mCommonTopBar.setTitle(R.string.instuctions_title);
        mCommonTopBar.setUpNavigateMode();
    }
}
