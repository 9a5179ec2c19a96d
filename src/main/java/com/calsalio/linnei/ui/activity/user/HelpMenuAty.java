package com.calsalio.linnei.ui.activity.user;

import android.os.Bundle;

import com.calsalio.comres.widget.CommonTopBar;
import com.calsalio.linnei.R;
import com.calsalio.linnei.base.BaseActivity;

/**
 * 帮助说明界面
 */
public class HelpMenuAty extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_menu);
        CommonTopBar topBar = (CommonTopBar) findViewById(R.id.topbar_help_menu);
        topBar.setTitle(R.string.help_menu);
        topBar.setUpNavigateMode();
    }
}
