/*
 * Lists the user's devices with their online state and supports pull-to-refresh; on this screen
 * the back key must be pressed twice to leave. onResume asks DeviceManager for the device list and
 * onPause stops its data fetching. Results arrive as DeviceEvent or ShareEvent messages, and
 * notifyDataChanged copies DeviceManager's list into the adapter's list. Tapping a device icon
 * shows a dialog and hands that device to DeviceManager; the setDeviceModelSuccess event then
 * opens DevDetailAty.
 */
package com.calsalio.linnei.ui.activity.device;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calsalio.clife.AppContext;
import com.calsalio.clife.business.biz.user.RoomBiz;
import com.calsalio.clife.business.factory.RoomFactory;
import com.calsalio.clife.model.user.FamilyModel;
import com.calsalio.clife.model.user.HouseModel;
import com.calsalio.clife.model.user.RoomModel;
import com.calsalio.common.callback.ICallback;
import com.calsalio.comres.view.dialog.PromptUtil;
import com.calsalio.comres.widget.CommonTopBar;
import com.calsalio.dlplug.sdk.model.DeviceModel;
import com.calsalio.linnei.R;
import com.calsalio.comres.adapter.CommonAdapter;
import com.calsalio.comres.adapter.MyViewHolder;
import com.calsalio.linnei.base.BaseActivity;
import com.calsalio.linnei.event.DeviceEvent;
import com.calsalio.linnei.share.ShareEvent;
import com.calsalio.linnei.ui.activity.bind.DeviceTypeSelectAty;
import com.calsalio.linnei.ui.activity.login.LoginActivity;
import com.calsalio.linnei.ui.activity.msg.PushMsgAty;
import com.calsalio.linnei.ui.activity.user.UserCenterActivity;
import com.calsalio.linnei.util.PullAsyncTaskHelper;
import com.calsalio.linnei.util.PullRefreshLvUtil;

import java.util.LinkedList;
import java.util.List;

public class DevMainAty extends BaseActivity {

    private static final String TAG = DevMainAty.class.getSimpleName();

    @InjectView(R.id.topbar_device_main)
    CommonTopBar mCommonTopBar;        //顶部栏布局
    @InjectView(R.id.lv_device_own)
    PullToRefreshListView mPullRefreshListView;   //刷新布局

    private CommonAdapter<DeviceModel> mAdapter;
    /**
     * The adapter's backing list. Only notifyDataChanged refills it, in place, from DeviceManager.
     */
    private List<DeviceModel> mDeviceModelList = new LinkedList<>();    //列表数据

    /**
     * Time of the last back press in milliseconds. Because it starts at 0, the first press always
     * shows the exit toast.
     */
    private long mLastKedDownTime = 0;

    /**
     * Opened in onCreate from the app-wide ChangeController preferences; the add-device click
     * writes to it.
     */
    SharedPreferences preferences;//存储变量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_detail_main);

        initTopBar();
        initListView();

        preferences = AppContext.getInstance().getApplication().getSharedPreferences(
                "ChangeController", MODE_PRIVATE);
    }

    /**
     * Replaces RoomFactory's rooms with those of the first house of the first family returned. It
     * expects at least one family with at least one house, and on failure it leaves RoomFactory
     * empty.
     */
    private void getRoom(int familyId) {
        RoomBiz roomBiz = new RoomBiz();

        roomBiz.list(new ICallback<List<FamilyModel>>() {

            @Override
            public void onSuccess(List<FamilyModel> familyModels, int id) {
                RoomFactory.getInstance().deleteAll();
                FamilyModel familyModel = familyModels.get(0);
                HouseModel houseModel = familyModel.getHouses().get(0);
                List<RoomModel> roomModels = houseModel.getRooms();
                for (RoomModel roomModel : roomModels) {
                    RoomFactory.getInstance().setRoomModel(roomModel);
                }
            }

            @Override
            public void onFailure(int code, String msg, int id) {
                RoomFactory.getInstance().deleteAll();
            }
        }, null, null, familyId);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping here and requesting again in onResume means the list is fetched anew each time
        // the screen comes back to the front.
        mDeviceManager.stopGetData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initTopBar() {
        mCommonTopBar.setTitle("我的设备");
        mCommonTopBar.setUpNavigate(R.mipmap.icon_msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(PushMsgAty.class);
            }
        });
        mCommonTopBar.setUpImgOption(R.mipmap.icon_user_center, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(UserCenterActivity.class);
            }
        });
    }

    private void initData() {
        mDeviceManager.requestMyDevice();
    }

    private void initListView() {
        //初始化适配器
        mAdapter = new CommonAdapter<DeviceModel>(this, mDeviceModelList, R.layout.activity_device_own_item) {
            @Override
            public void convert(MyViewHolder helper, final DeviceModel item) {
                //设置联网状态
                if (item.getOnlineStatus().equals("1")) {
                    helper.setTextBackground(R.id.tv_current_network, R.mipmap.bg_network);
                    helper.setText(R.id.tv_current_network, "联网");
                    helper.setImageResource(R.id.iv_device_icon, R.mipmap.icon_device_heating);
                } else {
                    helper.setText(R.id.tv_current_network, "离线");
                    helper.setImageResource(R.id.iv_device_icon, R.mipmap.icon_device_wait);
                    helper.setTextBackground(R.id.tv_current_network, R.mipmap.bg_network_off);
                }
                //设置设备名称
                helper.setText(R.id.tv_device_name, item.getDeviceName());
                //设置跳转监听
                helper.getView(R.id.iv_device_icon).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialog();
                        // Only the device is handed over here. The detail screen opens later, when
                        // DeviceManager reports setDeviceModelSuccess, which also hides this
                        // dialog.
                        mDeviceManager.setDeviceModel(item);


                    }
                });
            }
        };
        mPullRefreshListView.setAdapter(mAdapter);
        PullRefreshLvUtil.initStartLayout(mPullRefreshListView);
        //设置下拉刷新监听
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // 更新最后刷新时间
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Do work to refresh the list here.
                mPullRefreshListView.setScrollingWhileRefreshingEnabled(true);
                // After the helper's callback, a pull from the start repeats the device request.
                // onRefreshComplete runs in every mode to end the refresh animation.
                new PullAsyncTaskHelper(new PullAsyncTaskHelper.Callback() {

                    @Override
                    public void onPostExecute() {
                        PullToRefreshBase.Mode mode = mPullRefreshListView.getCurrentMode();
                        if (mode == PullToRefreshBase.Mode.PULL_FROM_START) {
                            //设置为下拉刷新数据
                            initData();
                        }
                        mPullRefreshListView.onRefreshComplete();
                    }
                }).execute();
            }
        });
    }

    /**
     * Messages are matched by exact string, and any message not listed is ignored. List-success,
     * run-data and offline events redraw from DeviceManager's list. Device-info changes and
     * unbinds trigger a new request, whose success then redraws.
     */
    public void onEventMainThread(DeviceEvent event) {
        switch (event.getMsg()) {
            case "requestDeviceListSuccess":   //请求设备列表成功
                notifyDataChanged();
                break;
            case "please re login":
                mDeviceManager.stopGetData();
                // The dialog's positive button opens LoginActivity with FLAG_ACTIVITY_CLEAR_TOP.
                // Meanwhile the list is redrawn from whatever DeviceManager still holds.
                PromptUtil.showUnCancelDialog(mContext, new PromptUtil.ClickCallBack() {
                    @Override
                    public void positiveClick() {
                        startActivity(LoginActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    }
                });
                notifyDataChanged();
                break;
            case "setDeviceInfoSuccess":    //更新数据成功
                mDeviceManager.requestMyDevice();
                break;
            case "setDeviceInfoFailed":    //更新数据失败
                PromptUtil.showToast(mContext, "更改设备信息失败");
                break;
            case "unbindDeviceSuccess":    //解绑设备成功
                mDeviceManager.requestMyDevice();
                break;
            case "unbindDeviceFailed":    //解绑设备失败
                PromptUtil.showToast(mContext, "解绑设备信息失败");
                break;
            case "setDeviceModelSuccess":  //设置设备成功
                // Opens the detail screen for the device chosen by an icon tap, then closes the
                // dialog shown at that tap.
                startActivity(DevDetailAty.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
                hideDialog();
                break;
            case "getRunDataSuccess":
                notifyDataChanged();
                break;
            case "device offline":
                notifyDataChanged();
                break;
        }
    }

    public void onEventMainThread(ShareEvent event) {
        switch (event.getMsg()) {
            case "deviceAgreeSuccess":
                mDeviceManager.requestMyDevice();
                break;
        }
    }

    private void notifyDataChanged() {
        mDeviceModelList.clear();
        mDeviceModelList.addAll(mDeviceManager.getDeviceList());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    @OnClick({R.id.btn_add_device})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_device:
                // Resets the stored deviceId entry in ChangeController before device type
                // selection begins.
                preferences.edit().putString("deviceId","").apply();

                startActivity(DeviceTypeSelectAty.class);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Only a first back event (repeat count 0) goes to doExit, and super is skipped for it so
        // the default back handling does not run. Other keys and repeated events go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            doExit();
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    private void doExit() {
        final long GAP = 2000L;
        long differTime = System.currentTimeMillis() - mLastKedDownTime;
        if (differTime > GAP) {  // 与上次按键间隔超过2000毫秒时只提示，间隔内再按一次才退出
            PromptUtil.showToast(mContext, getString(R.string.quit_toast_msg));  // 提示：再按一次退出
        } else { // 退出
            exit();
        }

        // The press time is recorded in both branches. Presses at 0 and 1500 ms exit, while
        // presses at 0 and 2500 ms only show the toast twice.
        mLastKedDownTime = System.currentTimeMillis();
    }
}
