/*
 * Shows one of two failure panels, chosen by the int extra "fail". A value of 0 shows the
 * scan-failure panel and its error text, while any other value, including the default -1 when the
 * extra is absent, shows the bind-failure panel. Three buttons restart the flow at
 * SmartLinkActivity and two just close this screen. One opens the system Wi-Fi settings on top of
 * it.
 */
package com.rendara.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.rendara.R;

/**
 * 绑定设备失败或者没有扫描到设备Activity
 */
public class SmartLinkScanFailActivity extends BaseActivity {
	/** 没有扫描到设备X */
	private View tv_scan_none;
	/** 重新绑定 */
	private View tv_rescan2;
	private View tv_rescan3;
	private View tv_rescan4;
	/** 去WIFI设置界面 */
	private View tv_settting;
	private View tv_cancel;
	private View scanFailView,bindFailView;
	private TextView error;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.het_smartlink_config_scan_none_layout);
		initview();
		// These lookups need the layout set above; initview runs first but touches only the
		// buttons.
		scanFailView = findViewById(R.id.lay2);
		bindFailView = findViewById(R.id.lay3);
		error = (TextView) findViewById(R.id.error_msg);
		int ret = getIntent().getIntExtra("fail", -1);
		if (ret == 0) {
			scanFailView.setVisibility(View.VISIBLE);
			bindFailView.setVisibility(View.GONE);
			error.setText("扫描设备失败!");
		} else {
			scanFailView.setVisibility(View.GONE);
			bindFailView.setVisibility(View.VISIBLE);
			error.setText("绑定设备失败!");
		}

	}

	private void initview() {
		tv_scan_none = findViewById(R.id.smartlink_back_scan_none);
		tv_scan_none.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				gotoStartActivity();
			}
		});
		tv_rescan2 = findViewById(R.id.rescan2_none);
		tv_rescan2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				gotoStartActivity();
			}
		});
		tv_rescan3 = findViewById(R.id.rescan_none);
		tv_rescan3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				gotoStartActivity();
			}
		});
		tv_rescan4 = findViewById(R.id.rescan4);
		tv_rescan4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		tv_settting = findViewById(R.id.gotosetting);
		tv_settting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Uses the platform Wi-Fi settings action; this screen is not finished, so
				// returning from settings lands back here.
				Intent wifiSettingsIntent = new Intent("android.settings.WIFI_SETTINGS");
				startActivity(wifiSettingsIntent);
			}
		});
		tv_cancel = findViewById(R.id.bind_cancel);
		tv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

	}

	/**
	 * Starts the first screen and then finishes this one, so pressing back from there does not
	 * return to the failure screen.
	 */
	private void gotoStartActivity(){
		Intent to = new Intent(SmartLinkScanFailActivity.this,SmartLinkActivity.class);
		startActivity(to);
		finish();
	}

}
