/*
 * Runs the scan-and-bind step of the SmartLink flow. It reads the password passed by
 * SmartLinkActivity, sets up BindBiz with it, registers itself as the OnBindCallBack and starts a
 * scan into scanDeviceList. The adapter, the click handlers and the callbacks all read that one
 * list instance. Selecting rows flips each model's bCheck and mirrors the change into bindBiz
 * through addSelect or deleteSelect. Pressing done shows a progress dialog and calls bind. The
 * callbacks then update the animation and the dialog and move on to the done screen, or to the
 * fail screen with fail code 0 (nothing found) or 1 (bind failed).
 */
package com.rendara.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.rendara.R;
import com.rendara.binding.OnBindCallBack;
import com.rendara.binding.biz.BindBiz;
import com.rendara.model.DeviceModel;
import com.rendara.widget.LauncherAnimation;
import com.rendara.widget.NetProgressDialog;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class SmartLinkConfigActivity extends BaseActivity implements
		View.OnClickListener, OnBindCallBack {

	public static final String TAG = SmartLinkConfigActivity.class.getName();
	private String password = null;
	private View noDeviceView, deviceListView;
	private TextView mScanDone;
	private ListView canBindListView;
	private DeviceAdapter mDeviceAdapter;
	private View tv_rescan, tv_bind, tv_select_all, footer;
	private View gallery_lay;
	/**
	 * The same instance is passed to bindBiz.scan and read by the adapter and scanFinish, so it
	 * must not be replaced with a new list.
	 */
	private List<DeviceModel> scanDeviceList = new ArrayList<DeviceModel>();
	private BindBiz bindBiz;
	private LauncherAnimation mAnimation;
	private NetProgressDialog switcherNetDialog;
	private Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Holds null if the screen was started without the "password" extra.
		password = getIntent().getStringExtra("password");
		mContext = this;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.het_smartlink_config_layout);
		// Views, the adapter and the animation are created before bindBiz exists. The callback
		// methods below dereference mAnimation, mScanDone and the adapter.
		initView();
		bindBiz = new BindBiz(this);
		// The order is init with the password, then register this activity for callbacks, then
		// start the scan.
		bindBiz.init(password);
		bindBiz.setOnBindManager(this);
		bindBiz.scan(scanDeviceList);
	}

	/**
	 * The dialog is created once on first use and reused afterwards. Each call resets its text to
	 * the configuring message and shows it.
	 */
	private void initProgress() {
		if (switcherNetDialog == null) {
			switcherNetDialog = NetProgressDialog
					.createDialog(SmartLinkConfigActivity.this);
		}
		if (switcherNetDialog != null) {
			switcherNetDialog.setMessage(getResources().getString(
					R.string.het_smartlink_config_device_ing));
			switcherNetDialog.show();
		}
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		// The animation and done label are fetched first so that initProgressBar can start the
		// animation before any scan callback arrives.
		gallery_lay = findViewById(R.id.gallery_lay);
		initProgressBar();
		canBindListView = (ListView) findViewById(R.id.can_bind_device_list);
		// 初始化可绑定列表所需的adapter
		mDeviceAdapter = new DeviceAdapter();
		canBindListView.setAdapter(mDeviceAdapter);
		noDeviceView = findViewById(R.id.no_device);
		deviceListView = findViewById(R.id.bind_list);
		// 初始化列表，设置默认都为非绑定列表UI
		noDeviceView.setVisibility(View.VISIBLE);
		deviceListView.setVisibility(View.GONE);
		footer = LayoutInflater.from(mContext).inflate(
				R.layout.het_smartlink_footer, null);
		canBindListView.addFooterView(footer);
		tv_rescan = findViewById(R.id.rescan);
		tv_bind = findViewById(R.id.smartlink_back_bind_config);
		tv_select_all = findViewById(R.id.select_all);
		setListener();
	}

	private void setListener() {
		canBindListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Position indexes scanDeviceList directly. This matches adapter order because the
				// list has no header view.
				DeviceModel item = scanDeviceList.get(position);
				if (item != null) {
					boolean bCheck = item.isbCheck();
					item.setbCheck(!bCheck); // 点击后改变CheckBox 选中、非选中状态
					bCheck = item.isbCheck();
					// A selected row gets the gray background and a deselected one gets white. The
					// adapter refresh then updates the checkbox from bCheck.
					if (bCheck) {
						view.setBackgroundResource(R.color.het_smartlink_gray);
					} else {
						view.setBackgroundResource(R.color.het_smartlink_white);
					}
					initAdapter();
				}
				if (bindBiz != null) { // 隐藏进度条，显示绑定按钮
					mAnimation.setVisibility(View.GONE);
					mScanDone.setVisibility(View.VISIBLE);
					mScanDone.setText("绑定");
					// A selected row is added to bindBiz and a deselected one is removed. If
					// either call throws, the exception is only printed, so bCheck can then differ
					// from bindBiz's selection.
					if (item.isbCheck()) {
						try {
							bindBiz.addSelect(item); // 将选中的设备加入到容器中
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						try {
							bindBiz.deleteSelect(item);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

				}

			}

		});
		// The footer leaves for the fail screen with code 0, the same code scanFinish sends when
		// nothing was found.
		footer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (bindBiz != null) {
					mAnimation.setVisibility(View.GONE);
					mScanDone.setVisibility(View.VISIBLE);
					mScanDone.setText("绑定");
					Intent to = new Intent(SmartLinkConfigActivity.this,
							SmartLinkScanFailActivity.class);
					to.putExtra("fail", 0);
					startActivity(to);
					finish();
				}
			}
		});

	}

	/**
	 * Keeps one adapter for the list's lifetime. After the first call it only asks the list to
	 * redraw from scanDeviceList.
	 */
	public void initAdapter() {
		if (mDeviceAdapter == null) {
			mDeviceAdapter = new DeviceAdapter();
			canBindListView.setAdapter(mDeviceAdapter);
		} else {
			mDeviceAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * The animation starts flashing as soon as the views exist. scanFinish stops it and
	 * scanProgress feeds it percentages.
	 */
	private void initProgressBar() {
		mAnimation = (LauncherAnimation) findViewById(R.id.smartlink_progress);
		mScanDone = (TextView) findViewById(R.id.smartlink_done);
		mAnimation.startFlash();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Lets bindBiz free whatever it holds once this screen is gone.
		if (bindBiz != null) {
			bindBiz.release();
			Log.d(TAG, "***onDestroy..");
		}
	}

	/**
	 * Swaps from the empty view to the list only the first time. Every call redraws the rows from
	 * the shared list.
	 */
	private void visibleScanDeviceListView() {
		if (noDeviceView.getVisibility() == View.VISIBLE
				|| deviceListView.getVisibility() == View.GONE) {
			noDeviceView.setVisibility(View.GONE);
			deviceListView.setVisibility(View.VISIBLE);
		}
		mDeviceAdapter.notifyDataSetChanged();
	}

	/**
	 * Dispatches on view id. Back and rescan both restart SmartLinkActivity and close this screen.
	 * Select-all marks every scanned device and adds each one to bindBiz. Done shows the dialog
	 * and starts binding.
	 */
	@Override
	public void onClick(View v) {
		if (v != null) {
			int id = v.getId();
			if (id == R.id.smartlink_back_bind_config) {
				Intent step1 = new Intent(this, SmartLinkActivity.class);
				startActivity(step1);
				finish();
			} else if (id == R.id.rescan) {
				Intent step2 = new Intent(this, SmartLinkActivity.class);
				startActivity(step2);
				finish();
			} else if (id == R.id.select_all) {
				// 选择所有设备进行绑定
				for (DeviceModel item : scanDeviceList) {
					item.setbCheck(true);
					if (bindBiz != null) {
						try {
							bindBiz.addSelect(item);
						} catch (Exception e) {
							e.printStackTrace();
							Log.e(TAG,
									"全选异常:" + e.getMessage());
						}
					}
				}
				mScanDone.setText("绑定");
				initAdapter();
			} else if (id == R.id.smartlink_done) {
				initProgress();
				// The outcome arrives through bindTips, bindSuccess or bindFailed below.
				bindBiz.bind();
			}
		}
	}

	/**
	 * Reads scanDeviceList live on every call and uses the position as the item id.
	 */
	class DeviceAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return scanDeviceList.size();
		}

		@Override
		public Object getItem(int position) {
			return scanDeviceList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row keeps its child views in a ViewHold tag, so findViewById runs only
			// when a row is first inflated.
			ViewHold mViewHold = null;
			if (convertView == null) {
				mViewHold = new ViewHold();
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.het_smartlink_can_bind_list, null);
				mViewHold.iv_wifi_name_e = (ImageView) convertView
						.findViewById(R.id.iv_wifi_name_e);
				mViewHold.tv_device_name = (TextView) convertView
						.findViewById(R.id.tv_device_name);
				mViewHold.tv_device_mac = (TextView) convertView
						.findViewById(R.id.tv_device_mac);
				mViewHold.cb_device = (CheckBox) convertView
						.findViewById(R.id.select_device);

				convertView.setTag(mViewHold);
			} else {
				mViewHold = (ViewHold) convertView.getTag();
			}
			DeviceModel model = (DeviceModel) getItem(position);
			fill(mViewHold, model);
			return convertView;
		}

		private void fill(ViewHold mViewHold, DeviceModel model) {
			// deviceType must hold a decimal integer string, or Integer.valueOf throws. For
			// example "2" gives the washer icon and label.
			int type = Integer.valueOf(model.getDeviceType());
			if (type == 1) {
				mViewHold.iv_wifi_name_e.setBackgroundResource(R.drawable.het_smartlink_iv_fridge);
				mViewHold.tv_device_name
						.setText(R.string.het_smartlink_device_activity_fridge);
			} else if (type == 2) {
				mViewHold.iv_wifi_name_e.setBackgroundResource(R.drawable.het_smartlink_iv_washer);
				mViewHold.tv_device_name
						.setText(R.string.het_smartlink_device_activity_washer);
			} else if (type == 3) {
				mViewHold.iv_wifi_name_e.setBackgroundResource(R.drawable.het_smartlink_iv_fridge);
				mViewHold.tv_device_name
						.setText(R.string.het_smartlink_device_activity_air_con);
			} else if (type == 4) {
				mViewHold.iv_wifi_name_e.setBackgroundResource(R.drawable.het_smartlink_iv_air_controller);
				mViewHold.tv_device_name
						.setText(R.string.het_smartlink_device_activity_fan_heater);
			} else if (type == 5) {
				mViewHold.iv_wifi_name_e.setBackgroundResource(R.drawable.het_smartlink_iv_air_controller);
				mViewHold.tv_device_name
						.setText(R.string.het_smartlink_device_activity_humidifier);
			} else if (type == 7) {
				mViewHold.iv_wifi_name_e.setBackgroundResource(R.drawable.het_smartlink_iv_air_controller);
				mViewHold.tv_device_name
						.setText(R.string.het_smartlink_air_purifier_activity_air_purifier);
			} else if (type == 8) {
				mViewHold.iv_wifi_name_e.setBackgroundResource(R.drawable.het_smartlink_iv_air_controller);
				mViewHold.tv_device_name
						.setText(R.string.het_smartlink_device_activity_calorifier);
			} else if (type == 11) {
				mViewHold.iv_wifi_name_e.setBackgroundResource(R.drawable.het_smartlink_iv_air_controller);
				mViewHold.tv_device_name
						.setText(R.string.het_smartlink_device_activity_aroma);
			} else if (type == 13) {
				mViewHold.iv_wifi_name_e.setBackgroundResource(R.drawable.het_smartlink_iv_air_controller);
				mViewHold.tv_device_name
						.setText(R.string.het_smartlink_device_activity_thermostat);
			} else if (type == 14) {
				mViewHold.iv_wifi_name_e.setBackgroundResource(R.drawable.het_smartlink_iv_air_controller);
				mViewHold.tv_device_name
						.setText(R.string.het_smartlink_device_activity_led);
			} else if (type == 16) {
				mViewHold.iv_wifi_name_e.setBackgroundResource(R.drawable.het_smartlink_iv_air_controller);
				mViewHold.tv_device_name
						.setText(R.string.het_smartlink_device_activity_air_box);
			} else if (type == 17) {
				mViewHold.iv_wifi_name_e.setBackgroundResource(R.drawable.het_smartlink_iv_air_controller);
				mViewHold.tv_device_name
						.setText(R.string.het_smartlink_device_activity_fan);
			} else if (type == 19) {
				mViewHold.iv_wifi_name_e.setBackgroundResource(R.drawable.het_smartlink_pic_dunguo);
				mViewHold.tv_device_name
						.setText(R.string.het_smartlink_device_muilt_cooker);
			} else {
				mViewHold.iv_wifi_name_e.setBackgroundResource(R.drawable.het_smartlink_iv_air_controller);
				mViewHold.tv_device_name.setText("未知");
			}
			mViewHold.tv_device_mac.setText(model.getDeviceMac());
			// The checkbox only mirrors bCheck. Selection changes come from the row click handler,
			// not from this box.
			mViewHold.cb_device.setChecked(model.isbCheck());
		}
	}

	/**
	 * Caches one row's child views so that getView can refill a recycled row directly.
	 */
	public class ViewHold {

		ImageView iv_wifi_name_e;
		TextView tv_device_name;
		TextView tv_device_mac;
		CheckBox cb_device;

	}

	/**
	 * Called to show newly found devices, which makes the list visible and redraws it.
	 */
	@Override
	public void updateScanView() {
		visibleScanDeviceListView();
	}

	/**
	 * Progress values are forwarded to the animation. Before the animation exists they are
	 * dropped.
	 */
	@Override
	public void scanProgress(int persent) {
		if (mAnimation != null) {
			mAnimation.reFreshUI(persent);
		}
	}

	/**
	 * Stops the animation and dismisses any dialog, then branches on the result count. With 0
	 * devices it goes to the fail screen with code 0. With 1 or more it hides the animation and
	 * shows the bind label. With exactly 1, for example a single fridge, that device is also
	 * marked and added to bindBiz, so done can bind it without a tap. With 3 devices none is
	 * preselected.
	 */
	@Override
	public void scanFinish() {
		if (mAnimation != null) {
			mAnimation.stopFlash();
		}
		if (switcherNetDialog != null) {
			switcherNetDialog.cancel();
		}

		if (scanDeviceList.size() == 0) {
			Intent to = new Intent(SmartLinkConfigActivity.this,
					SmartLinkScanFailActivity.class);
			to.putExtra("fail", 0);
			startActivity(to);
			finish();
		} else if (scanDeviceList != null && scanDeviceList.size() > 0) {
			mAnimation.setVisibility(View.GONE);
			mScanDone.setVisibility(View.VISIBLE);
			mScanDone.setText("绑定");

			if (scanDeviceList.size() == 1) {
				for (DeviceModel item : scanDeviceList) {
					item.setbCheck(true);
					if (bindBiz != null) {
						try {
							bindBiz.addSelect(item);
						} catch (Exception e) {
							e.printStackTrace();
							Log.e(TAG, e.getMessage());
						}
					}
				}
				initAdapter();
			}

		} else {
			mAnimation.setVisibility(View.GONE);
			mScanDone.setVisibility(View.GONE);
			mScanDone.setText("设备绑定失败");
		}
	}

	/**
	 * Null or empty tips are ignored. Other tips replace the dialog text, but only after
	 * initProgress has created the dialog.
	 */
	@Override
	public void bindTips(String tips) {
		if (!TextUtils.isEmpty(tips)) {
			if (switcherNetDialog != null) {
				switcherNetDialog.setMessage(tips);
			}
		}
	}

	/**
	 * Bind progress percentages are not shown on this screen.
	 */
	@Override
	public void bindProgress(int persent) {
	}

	/**
	 * The map travels as a Serializable extra under "connDeviceMap", which needs both Hashtable
	 * and DeviceModel to be serializable.
	 */
	@Override
	public void bindSuccess(Hashtable<String, DeviceModel> bindHashTable) {
		if (switcherNetDialog != null) {
			switcherNetDialog.cancel();
		}
		if (switcherNetDialog != null) {
			switcherNetDialog.cancel();
		}
		Intent to = new Intent(SmartLinkConfigActivity.this,
				SmartLinkDoneActivity.class);
		to.putExtra("connDeviceMap", bindHashTable);
		startActivity(to);
		finish();
	}

	/**
	 * Code 1 tells the fail screen that binding failed, as opposed to 0 for an empty scan.
	 */
	@Override
	public void bindFailed() {
		if (switcherNetDialog != null) {
			switcherNetDialog.cancel();
		}
		System.out.println("***bindFailed:");
		Intent to = new Intent(SmartLinkConfigActivity.this,
				SmartLinkScanFailActivity.class);
		to.putExtra("fail", 1);
		startActivity(to);
		finish();
	}
}
