/*
 * Shows the result of a configuration run. The devices passed in through the "connDeviceMap"
 * intent extra are copied into a map, flattened into a list, counted in a header and listed one
 * row per device. onCreate fills deviceList before initView attaches DeviceAdapter, and each row
 * gets an icon and a name chosen from the device type, plus the device MAC. Tapping a row opens
 * the settings screen for that device. The done button returns RESULT_OK to the caller, while the
 * back image only finishes.
 */
package com.rendara.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.rendara.R;
import com.rendara.model.DeviceModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 配置完成Activity
 */
public class SmartLinkDoneActivity extends BaseActivity {
	/**
	 * Holds the devices received in the intent, keyed as the sender keyed them; its size, not the
	 * list's, feeds the success count in the header.
	 */
	public HashMap<String , DeviceModel> connDeviceMap = new HashMap<String, DeviceModel>();
	private Context mContext;
	/**
	 * Row source for DeviceAdapter; it stays empty when the intent carries no map, which gives an
	 * empty list and a count of 0.
	 */
	private List<DeviceModel> deviceList = new ArrayList<DeviceModel>();
	private DeviceAdapter mDeviceAdapter;
	private ListView device_list;
	private View  tv_done;
	private ImageView mImageViewBack;
	private TextView tv_sucess_device_count;
	/**
	 * Turns any message carrying a non-null obj into a tip and drops messages whose obj is null;
	 * obj must be a String or the cast throws ClassCastException.
	 */
	private Handler mHandler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			if(msg.obj != null){
				System.out.println("---test" + deviceList.toString());
				tips((String)msg.obj);
			}
		}
	};
	
	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		// The extra arrives as Serializable, so it is cast to a Map; the unchecked cast is what
		// the annotation above silences, and an extra of another type fails here with
		// ClassCastException.
		Serializable obj = getIntent().getSerializableExtra("connDeviceMap");
		if(obj!=null){
			connDeviceMap.putAll((java.util.Map<String, DeviceModel>) obj);
			// The list is built from the map's values, so row order follows HashMap iteration
			// order rather than the order the devices were found.
			deviceList = new ArrayList<DeviceModel>(connDeviceMap.values());
		}
		// Must run before setContentView, because window features cannot be requested once content
		// has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.het_smartlink_done_layout);
		// initView assigns tv_sucess_device_count, so the header can only be set after it; a map
		// of 3 entries shows 成功绑定3个设备.
		initView();
		tv_sucess_device_count.setText("成功绑定"+connDeviceMap.size()+"个设备");
		
	}
	
	
	/**
	 * Reads the outer deviceList directly on every call, so getCount and getView always reflect
	 * whichever list the field currently holds.
	 */
	class DeviceAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return deviceList.size();
		}

		@Override
		public Object getItem(int position) {
			return deviceList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Ids are just positions, so an id names a row only while the list order stays the
			// same.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHold mViewHold = null;
			// A row is inflated only when the ListView offers no recycled view; the ViewHold kept
			// as the tag spares repeated findViewById lookups when rows are reused.
			if(convertView == null){
				convertView = LayoutInflater.from(mContext).inflate(R.layout.het_smartlink_wifi_edit_item_showtitle, null);
				mViewHold = new ViewHold();
				mViewHold.iv_wifi_name_e = (ImageView)convertView.findViewById(R.id.iv_wifi_name_e);
				mViewHold.tv_device_name = (TextView)convertView.findViewById(R.id.tv_device_name);
				mViewHold.tv_device_mac = (TextView)convertView.findViewById(R.id.tv_device_mac);
				mViewHold.iv_wifi_sigle = (ImageView)convertView.findViewById(R.id.iv_wifi_sigle);
				mViewHold.iv_arr = (ImageView)convertView.findViewById(R.id.iv_arr);
				convertView.setTag(mViewHold);
			}else{
				mViewHold = (ViewHold)convertView.getTag();
			}
			DeviceModel model = deviceList.get(position);
			fill(mViewHold,model);
			return convertView;
		}
		
		/**
		 * Every branch sets both the icon and the name, and the MAC and both visibilities are set
		 * on every call, so a recycled row never keeps another device's values.
		 */
		private void fill(ViewHold mViewHold,DeviceModel model){
			// Type codes not matched below, for example 6, 9 or 20, fall through to the last
			// branch, which uses the default icon and shows the text 未知.
			int type = Integer.valueOf(model.getDeviceType());
			if (type == 1) {
				mViewHold.iv_wifi_name_e.setBackgroundResource(R.drawable.het_smartlink_iv_fridge);//冰箱
				mViewHold.tv_device_name.setText(R.string.het_smartlink_device_activity_fridge);
			}else if (type == 2) {
				mViewHold.iv_wifi_name_e.setBackgroundResource(R.drawable.het_smartlink_iv_washer);
				mViewHold.tv_device_name.setText(R.string.het_smartlink_device_activity_washer);
			} else if (type == 3) {
				mViewHold.iv_wifi_name_e.setBackgroundResource(R.drawable.het_smartlink_iv_fridge);
				mViewHold.tv_device_name.setText(R.string.het_smartlink_device_activity_air_con);
			} else if (type == 4) {
				mViewHold.iv_wifi_name_e.setBackgroundResource(R.drawable.het_smartlink_iv_air_controller);
				mViewHold.tv_device_name.setText(R.string.het_smartlink_device_activity_fan_heater);
			} else if (type == 5) {
				mViewHold.iv_wifi_name_e.setBackgroundResource(R.drawable.het_smartlink_iv_air_controller);
				mViewHold.tv_device_name.setText(R.string.het_smartlink_device_activity_humidifier);
			} else if (type == 7) {
				mViewHold.iv_wifi_name_e.setBackgroundResource(R.drawable.het_smartlink_iv_air_controller);
				mViewHold.tv_device_name.setText(R.string.het_smartlink_air_purifier_activity_air_purifier);
			} else if (type == 8) {
				mViewHold.iv_wifi_name_e.setBackgroundResource(R.drawable.het_smartlink_iv_air_controller);
				mViewHold.tv_device_name.setText(R.string.het_smartlink_device_activity_calorifier);
			} else if (type == 11) {
				mViewHold.iv_wifi_name_e.setBackgroundResource(R.drawable.het_smartlink_iv_air_controller);
				mViewHold.tv_device_name.setText(R.string.het_smartlink_device_activity_aroma);
			} else if (type == 13) {
				mViewHold.iv_wifi_name_e.setBackgroundResource(R.drawable.het_smartlink_iv_air_controller);
				mViewHold.tv_device_name.setText(R.string.het_smartlink_device_activity_thermostat);
			} else if (type == 14) {
				mViewHold.iv_wifi_name_e.setBackgroundResource(R.drawable.het_smartlink_iv_air_controller);
				mViewHold.tv_device_name.setText(R.string.het_smartlink_device_activity_led);
			} else if (type == 16) {
				mViewHold.iv_wifi_name_e.setBackgroundResource(R.drawable.het_smartlink_iv_air_controller);
				mViewHold.tv_device_name.setText(R.string.het_smartlink_device_activity_air_box);
			} else if (type == 17) {
				mViewHold.iv_wifi_name_e.setBackgroundResource(R.drawable.het_smartlink_iv_air_controller);
				mViewHold.tv_device_name.setText(R.string.het_smartlink_device_activity_fan);
			} else if (type == 19) {
				mViewHold.iv_wifi_name_e.setBackgroundResource(R.drawable.het_smartlink_pic_dunguo);
				mViewHold.tv_device_name.setText(R.string.het_smartlink_device_muilt_cooker);
			} else {
				mViewHold.iv_wifi_name_e.setBackgroundResource(R.drawable.het_smartlink_iv_air_controller);
				mViewHold.tv_device_name.setText("未知");
			}
			mViewHold.tv_device_mac.setText(model.getDeviceMac());
			// Rows in this list always hide the signal icon and always show the arrow, matching
			// the item click that opens the settings screen.
			mViewHold.iv_wifi_sigle.setVisibility(View.GONE);
			mViewHold.iv_arr.setVisibility(View.VISIBLE);
		}
		
	}
	
	/**
	 * Caches a row's child views so each inflated row looks them up only once.
	 */
	static class ViewHold{
		ImageView iv_wifi_name_e;
		TextView tv_device_name;
		TextView tv_device_mac;
		ImageView iv_wifi_sigle;
		ImageView iv_arr;
	}

	/**
	 * Called from onCreate after setContentView; it wires the list, the header text view and the
	 * three click targets.
	 */
	private void initView() {
		device_list = (ListView) findViewById(R.id.device_list);
		mDeviceAdapter = new DeviceAdapter();
		device_list.setAdapter(mDeviceAdapter);
		tv_sucess_device_count = (TextView) findViewById(R.id.sucess_device_count);
		device_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The tapped DeviceModel goes in the "toSetting" extra, which the settings screen
				// reads back with getSerializableExtra.
				tips("pos = " + position);
				DeviceModel dm=deviceList.get(position);
				Intent toSetting=new Intent(SmartLinkDoneActivity.this,SmartLinkSetttingActivity.class);
				toSetting.putExtra("toSetting", dm);
				startActivity(toSetting);
			}
		});
		tv_done = findViewById(R.id.done);
		tv_done.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {				
				// The caller receives RESULT_OK with an empty intent; the back image below
				// finishes without setting a result, so the caller then sees RESULT_CANCELED.
				Intent it = new Intent();
				setResult(RESULT_OK, it);
				finish();				
			}
		});
		
        mImageViewBack = (ImageView) findViewById(R.id.smartlink_back3);
        mImageViewBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}
}
