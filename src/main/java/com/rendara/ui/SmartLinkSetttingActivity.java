/*
 * Edits a just-bound device. The DeviceModel from the "toSetting" extra gets a name typed by the
 * user and a room id picked in RoomListActivity, then both are sent with
 * bindManager.updateAfterBind. The typed name is copied into the model only when the room picker
 * is opened with a non-empty name, so the picker has to be used before submitting for a new name
 * to be sent. Holding the round button plays three expanding, fading waves, started one second
 * apart through delayed handler messages, and releasing it cancels them.
 */
package com.rendara.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.rendara.R;
import com.rendara.Utils.Utils;
import com.rendara.binding.IHttpReqListener;
import com.rendara.model.DeviceModel;

public class SmartLinkSetttingActivity extends BaseActivity {
	private DeviceModel dm;
	private ImageView wave1,wave2,wave3;
	private ImageView btn;
	private View iv_back;
	private View chosePosView;
	private AnimationSet aniSet,aniSet2,aniSet3;
	private View rl_wave;
	/**
	 * Delay in milliseconds between wave starts: wave2 starts 1000 ms and wave3 2000 ms after
	 * wave1.
	 */
	private static final int ANIMATIONEACHOFFSET = 1000;
	private TextView tv_done;
	private TextView tv_place;
	private TextView rescan2;
	private EditText et_name;
	/**
	 * Starts the second or third wave when its delayed message arrives; cancalWaveAnimation
	 * removes both codes, so a cancelled press starts nothing late.
	 */
	private Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {

			if (msg.what == (0x222)) {
				wave2.startAnimation(aniSet2);
			} else if (msg.what == (0x333)) {
				wave3.startAnimation(aniSet3);
			}
			super.handleMessage(msg);
		}

	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//设置键盘不顶起布局
		getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.het_smartlink_change_device);
		// The submit buttons and the room picker all use dm, so the extra has to be present when
		// this screen starts.
		dm=(DeviceModel) getIntent().getSerializableExtra("toSetting");
		initView();
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 2 matches the room picker launch, and result code 2 is what that screen
		// must return to reach this branch; roomId must parse as an int, or parseInt throws
		// NumberFormatException.
		if(requestCode == 2 && resultCode == 2){
			String roomName = data.getStringExtra("roomName");
			String roomId = data.getStringExtra("roomId");
			tv_place.setText(roomName);
			dm.setDefaultId(Integer.parseInt(roomId));
		}
	}

	private void initView() {
		chosePosView = findViewById(R.id.chooseposition);
		tv_place = (TextView) findViewById(R.id.place);
		btn = (ImageView)findViewById(R.id._devide_btn);
		wave1=(ImageView)findViewById(R.id.wave1);
		wave2=(ImageView)findViewById(R.id.wave2);
		wave3=(ImageView)findViewById(R.id.wave3);
		et_name = (EditText) findViewById(R.id.et_name);
		// rl_wave and btn refer to the same view id, so the click listener and the touch listener
		// are set on one view.
		rl_wave=findViewById(R.id._devide_btn);
		aniSet=getNewAnimationSet();
		aniSet2=getNewAnimationSet();
		aniSet3=getNewAnimationSet();
		iv_back = findViewById(R.id.smartlink_back_change_device);
		tv_done = (TextView) findViewById(R.id.chyange_done);
		rescan2 = (TextView) findViewById(R.id.rescan2);
		setListner();
	}
	
	private void setListner(){
		rl_wave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showWaveAnimation();
			}
		});
		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		tv_done.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					// The room id is sent as a string through +""; on success a toast shows and
					// the screen closes, and on failure msg is cast to String for the toast while
					// the screen stays open.
					bindManager.updateAfterBind(dm.getDeviceId(),dm.getDeviceName(), dm.getDefaultId()+"", new IHttpReqListener() {
						@Override
						public void bindSuccess(int code, Object obj) {
							Toast.makeText(SmartLinkSetttingActivity.this,"设置成功",Toast.LENGTH_SHORT).show();
							finish();
						}
						@Override
						public void bindFailure(int code, Object msg) {
							Toast.makeText(SmartLinkSetttingActivity.this,(String)msg,Toast.LENGTH_SHORT).show();
						}
					});
				} catch (Exception e) {
					// Exceptions thrown while making the call are printed, and their message is
					// shown as a tip.
					e.printStackTrace();
					if (e != null) {
						tips(e.getMessage());
					}
				}
			}
		});
		chosePosView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// An empty name stops here with a prompt; otherwise the name is stored in dm
				// before the room list opens, which is the only place the typed name reaches the
				// model.
				if(Utils.isNull(et_name.getText().toString())){
					tips("请输入设备名称!");
				}else{
					dm.setDeviceName(et_name.getText().toString());
					if(dm != null) {
						Intent intent_t = new Intent(SmartLinkSetttingActivity.this, RoomListActivity.class);
						startActivityForResult(intent_t, 2);
					}
				}

			}
		});
		rescan2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Sends the same update as the done button, but on success the screen stays
					// open with no message.
					bindManager.updateAfterBind(dm.getDeviceId(),dm.getDeviceName(), dm.getDefaultId()+"", new IHttpReqListener() {
						@Override
						public void bindSuccess(int code, Object obj) {
						}
						@Override
						public void bindFailure(int code, Object msg) {
							Toast.makeText(SmartLinkSetttingActivity.this,(String)msg,Toast.LENGTH_SHORT).show();
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
					if (e != null) {
						tips(e.getMessage());
					}
				}
			}
		});
		btn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					showWaveAnimation();
					break;
				case MotionEvent.ACTION_CANCEL:
					cancalWaveAnimation();
					break;
				case MotionEvent.ACTION_UP:
					cancalWaveAnimation();
					break;
				}
				// Returning true keeps this view receiving the rest of the gesture, so UP and
				// CANCEL arrive and stop the waves.
				return true;
			}
		});
	}
	/**
	 * Each wave gets its own set: a scale from 1 to 1.8 about its centre and an alpha from 1.0 to
	 * 0.1, with the set's 3000 ms duration applied to both.
	 */
	private AnimationSet getNewAnimationSet() {
		AnimationSet animationSet = new AnimationSet(true);
		ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1.8f, 1, 1.8f,
				Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF,
				.5f);
		scaleAnimation.setDuration(3000);
		scaleAnimation.setRepeatCount(1);
		AlphaAnimation aniAlp = new AlphaAnimation(1.0f, 0.1f);
		aniAlp.setRepeatCount(1);
		animationSet.setDuration(3000);
		animationSet.addAnimation(scaleAnimation);
		animationSet.addAnimation(aniAlp);
		return animationSet;
	}

	private void showWaveAnimation() {
		// Clearing first drops any pending wave messages from an earlier press, so repeated
		// presses never stack delayed starts.
		cancalWaveAnimation();
		wave1.startAnimation(aniSet);
		handler.sendEmptyMessageDelayed(0x222, ANIMATIONEACHOFFSET);
		handler.sendEmptyMessageDelayed(0x333, ANIMATIONEACHOFFSET * 2);
	}

	private void cancalWaveAnimation() {
		wave1.clearAnimation();
		wave2.clearAnimation();
		wave3.clearAnimation();
		handler.removeMessages(0x222);
		handler.removeMessages(0x333);
	}
}
