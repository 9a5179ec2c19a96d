/*
 * Runs the first step of the SmartLink flow. It shows the current Wi-Fi SSID, fills in the router
 * password stored for the router's MAC, and on confirm passes the entered password to
 * SmartLinkConfigActivity. A checkbox, whose state is kept in a private preferences file, decides
 * whether that password is also written through WifiInfoDao. initView must run before initWifiDB,
 * because initWifiDB writes into the pswd field that initView looks up.
 */
package com.rendara.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.rendara.R;
import com.rendara.Utils.Utils;
import com.rendara.dao.WifiInfoDao;
import com.rendara.dao.WifiInfoModel;

import java.util.Date;

public class SmartLinkActivity extends BaseActivity {

	private ImageView mIViewBack;
	private EditText pswd;
	private TextView mSsid;
	private TextView mCancel;
	private String ssid;
	private Button mConfigBtn;
	/**
	 * wifi密码保存到数据库
	 */
	private WifiInfoDao wifiDao;
	private CheckBox save_pwd;
	private boolean bSaveSSID = true;
	/**
	 * These name the private preferences file and the boolean entry that hold the
	 * remember-password choice between launches.
	 */
	final String fileName = "smartlink";
	final String key = "remember_wifi";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.het_smartlink_bind_layout);
		initView();
		initWifiDB();
	}

	// 获取SharedPreferences实例
	private SharedPreferences getShareInstance() {
		return getSharedPreferences(fileName,
				Context.MODE_PRIVATE);
	}

	// 定义一个保存数据的方法
	public void putBoolean(boolean bFlag) {
		// commit() writes the change synchronously before it returns.
		SharedPreferences appPreferences = getShareInstance();
		SharedPreferences.Editor editor = appPreferences.edit();
		editor.putBoolean(key, bFlag);
		editor.commit();
	}

	// 定义一个读取Boolean数据的方法
	public boolean getBoolean() {
		// Defaults to true, so on first launch the box is checked and passwords are saved.
		return getShareInstance().getBoolean(key, true);
	}

	private void initView() {
		this.ssid = Utils.getSSid(this);
		this.mIViewBack = (ImageView) findViewById(R.id.smartlink_back1);
		this.mIViewBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SmartLinkActivity.this.finish();
			}
		});

		mConfigBtn = (Button) findViewById(R.id.button01);
		mConfigBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View paramView) {
				String pass = pswd.getText().toString();
				// When Utils.isNull rejects the text, the tip is shown and the method returns
				// before anything is saved.
				if (Utils.isNull(pass)) {
					tips("请输入路由器密码!");
					return;
				} else {
					toNextStep(pass);
				}
				// This runs after toNextStep has started the next screen and called finish().
				// finish only schedules teardown, so pswd and ssid can still be read here.
				if (bSaveSSID) {
					saveWifiInfo();
				}
			}
		});

		this.pswd = (EditText) findViewById(R.id.pswd);

		this.mCancel = (TextView) findViewById(R.id.cancel);
		this.mCancel.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// 下划线
		this.mCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SmartLinkActivity.this.finish();
			}
		});

		this.mSsid = (TextView) findViewById(R.id.ssid_name);
		mSsid.setText(this.ssid);

		save_pwd = (CheckBox) findViewById(R.id.save_pwd);
		save_pwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				System.out.println("****************onCheckedChanged=" + isChecked);
				// This flag is what the confirm button checks, and the same value is stored so the
				// choice survives a restart.
				bSaveSSID = isChecked;
				putBoolean(isChecked);
			}
		});

		// Restoring the stored value goes through the listener above only when it differs from the
		// box's current state, and in that case it also updates bSaveSSID.
		save_pwd.setChecked(getBoolean());
	}

	private void initWifiDB() {
		wifiDao = new WifiInfoDao(this);
		// The stored password is looked up by the router's MAC address, not by the SSID text. A
		// non-empty result replaces whatever is in the field.
		String ssid_pwd = wifiDao.getSsidPwdForMac(Utils
				.getSSidMacAddr(SmartLinkActivity.this));
		if (!Utils.isNull(ssid_pwd)) {
			pswd.setText(ssid_pwd);
		}
	}

	/**
	 * 保存路由器
	 */
	private void saveWifiInfo() {
		// Builds one record from the current SSID, router MAC and typed password and hands it to
		// the DAO.
		String pass = pswd.getText().toString();
		WifiInfoModel wifi = new WifiInfoModel();
		wifi.setSsid(ssid);
		wifi.setMac(Utils.getSSidMacAddr(SmartLinkActivity.this));
		wifi.setPassword(pass);
		// The timestamp is stored as Date.toString text, in the default time zone format, not as a
		// number.
		wifi.setUpdateTime((new Date()).toString());
		wifiDao.insert(wifi);
	}

	private void toNextStep(String pass) {
		if (pass != null) {
			Intent to = new Intent(SmartLinkActivity.this,
					SmartLinkConfigActivity.class);
			// The key "password" must match the extra that SmartLinkConfigActivity reads in its
			// onCreate.
			to.putExtra("password", pass);
			startActivity(to);
			finish();
		}
	}

	/**
	 * Message 1 relabels the button as StopLink and message 2 as StartLink. Message 3 shows a
	 * toast and then falls into default, which only breaks.
	 */
	private Handler mHander = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				SmartLinkActivity.this.mConfigBtn.setText("StopLink");
				break;
			case 2:
				SmartLinkActivity.this.mConfigBtn.setText("StartLink");
				break;
			case 3:
				Toast.makeText(SmartLinkActivity.this, "vvv", Toast.LENGTH_LONG).show();
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};
}
