/*
 * Shows whether scanning or binding failed and sends the user back to the password screen.
 * initView and initParams run after setContentView because they write into the injected views. The
 * "msg" extra picks the texts, and "password" is carried back on retry.
 */
package com.calsalio.linnei.ui.activity.bind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.calsalio.comres.widget.CommonTopBar;
import com.calsalio.linnei.R;
import com.calsalio.linnei.base.BaseActivity;

public class BindFailAty extends BaseActivity {

    @InjectView(R.id.topbar_scan_fail)
    CommonTopBar mCommonTopBar;
    @InjectView(R.id.tv_scan_fail)
    TextView mFailTv;
    @InjectView(R.id.bt_rescan)
    Button mRescanBtn;
    private String mPassword;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_fail);
        initView();
        initParams();
    }

    private void initView() {
        mCommonTopBar.setTitle("设备绑定");
    }

    private void initParams() {
        String msg = getIntent().getExtras().getString("msg");
        mPassword = getIntent().getExtras().getString("password");
        // Only "scan_fail" and "bind_fail" change the texts; any other or missing msg keeps the
        // layout's text. getExtras() itself must not be null.
        if (msg != null && msg.equals("scan_fail")) {
            mFailTv.setText("扫描设备失败");
            mRescanBtn.setText("重新扫描");
        } else if (msg != null && msg.equals("bind_fail")) {
            mFailTv.setText("扫描绑定失败");
            mRescanBtn.setText("重新绑定");
        }
    }

    @OnClick({R.id.bt_rescan})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_rescan:
                Bundle bundle = new Bundle();
                bundle.putString("password", mPassword);
                Intent intent = new Intent(this, BeforeScanAty.class);
                intent.putExtras(bundle);
                // CLEAR_TOP brings back an existing BeforeScanAty and drops the screens above it;
                // finish() removes this screen too.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
        }
    }
}
