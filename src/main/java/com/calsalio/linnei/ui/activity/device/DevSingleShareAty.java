/*
 * Shows the users one device has been shared with and lets the owner remove one by swiping a row.
 * On create it resolves the device from the launching intent or from the device manager, sets up
 * the top bar, requests the user list and binds it to a swipe list that has a single delete
 * action. Results arrive as DeviceEvent messages: a fetched list refreshes the rows, and a
 * successful delete drops that user, refreshes the list and requests the device list again. The
 * add button opens the search screen with flag 1.
 */
package com.calsalio.linnei.ui.activity.device;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import butterknife.InjectView;

import com.calsalio.common.utils.TimeUtils;
import com.calsalio.comres.adapter.CommonAdapter;
import com.calsalio.comres.adapter.MyViewHolder;
import com.calsalio.comres.view.dialog.PromptUtil;
import com.calsalio.comres.widget.CommonTopBar;
import com.calsalio.dlplug.sdk.model.DeviceModel;
import com.calsalio.dlplug.sdk.model.DeviceUserModel;
import com.calsalio.linnei.R;
import com.calsalio.linnei.base.BaseActivity;
import com.calsalio.linnei.event.DeviceEvent;
import com.calsalio.linnei.ui.widget.SwipeListView.SwipeMenu;
import com.calsalio.linnei.ui.widget.SwipeListView.SwipeMenuCreator;
import com.calsalio.linnei.ui.widget.SwipeListView.SwipeMenuItem;
import com.calsalio.linnei.ui.widget.SwipeListView.SwipeMenuListView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Description : 设备单独分享
 */
public class DevSingleShareAty extends BaseActivity {

    @InjectView(R.id.topbar_device_single_share)
    CommonTopBar mCommonTopBar;
    @InjectView(R.id.smlv_device_single_share)
    SwipeMenuListView mListView;
    /**
     * Adapter created in initAdapter over the current user list; the event handler calls
     * notifyDataSetChanged on it after each change.
     */
    private CommonAdapter<DeviceUserModel> mAdapter;
    /**
     * Rows shown on screen; the swipe handler reads the user at the tapped position from this
     * list.
     */
    private List<DeviceUserModel> mDeviceUserModelList = new ArrayList<>();

    /**
     * Set once in initParams, before initTopBar reads its name and the delete action reads its id.
     */
    private DeviceModel mDeviceModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_device_single_share);

        initParams();
        initView();
    }

    private void initParams() {
        // A deviceModel extra takes precedence; without it the device manager's current device is
        // used.
        mDeviceModel = getIntent().hasExtra("deviceModel")
                ? (DeviceModel) getIntent().getSerializableExtra("deviceModel") : mDeviceManager.getDeviceModel();
    }

    private void initView() {
        initTopBar();
        initListView();
    }

    /**
     * initData must fill the list before initAdapter hands that list to the adapter.
     */
    private void initListView() {
        initData();
        initAdapter();
        initListRight();
    }

    private void initTopBar() {
        mCommonTopBar.setTitle(mDeviceModel.getDeviceName());
        mCommonTopBar.setUpNavigateMode();
        mCommonTopBar.setUpImgOption(R.mipmap.icon_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Flag 1 marks a start from this single-device screen; DevToShareAty passes 2
                // together with a device list.
                bundle.putInt("flag", 1);
                startActivity(DevShareFindAty.class, bundle);
            }
        });

    }

    private void initData() {
        // The list the manager holds right now is shown at once; the refreshed list is read again
        // when the getDeviceAuthUserSuccess event arrives.
        mDeviceManager.requestDeviceAuthUserList(mDeviceModel);
        mDeviceUserModelList = mDeviceManager.getDeviceAuthUserList();
    }

    /**
     * Dispatches on the event's message string; messages not listed here are ignored.
     */
    public void onEventMainThread(DeviceEvent event) {
        switch (event.getMsg()) {
            case "getDeviceAuthUserSuccess":
                mDeviceUserModelList = mDeviceManager.getDeviceAuthUserList();
                mAdapter.notifyDataSetChanged();
                break;
            case "getDeviceAuthUserFailed":
                PromptUtil.showToast(mContext,"获取设备分享过的用户列表失败");
                break;
            case "deviceDeleteSuccess":
                // Closes the dialog that showDialog opened before deleteDevice was called.
                hideDialog();
                // The user carried by the event is removed by equals; the device list is then
                // requested again after the row disappears.
                mDeviceUserModelList.remove(event.getDeviceUserModel());
                mAdapter.notifyDataSetChanged();
                PromptUtil.showToast(mContext,"删除成功");
                mDeviceManager.requestMyDevice();
                break;
            case "deviceDeleteFailed":
                hideDialog();
                PromptUtil.showToast(mContext,"删除失败");
                break;
        }
    }

    private void initAdapter() {
        mAdapter = new CommonAdapter<DeviceUserModel>(mContext, mDeviceUserModelList,
                R.layout.activity_device_single_share_item) {
            @Override
            public void convert(MyViewHolder helper, DeviceUserModel item) {
                helper.setText(R.id.tv_user_name, item.getUserName());
                helper.setImageURI(R.id.user_icon, Uri.parse((item.getAvatar())));
                // A ParseException is only printed, so the bind-time view keeps whatever text it
                // already had.
                try {
                    helper.setText(R.id.tv_bind_time,
                            TimeUtils.getUserZoneDateTimeString(item.getAuthTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        };
        mListView.setAdapter(mAdapter);
    }


    private void initListRight() {
        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        mContext);
                // set item background
                deleteItem.setBackground(R.color.top_bar_light_red);
                // set item width
                deleteItem.setWidth(dp2px(90));
                // set item title
                deleteItem.setTitle("删除");
                // set item title fontsize
                deleteItem.setTitleSize(16);
                // set item title font color
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
// set creator
        mListView.setMenuCreator(creator);

// step 2. listener item click event
        mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                // position indexes mDeviceUserModelList, and index 0 is the only menu item, the
                // delete button built in create.
                DeviceUserModel item = mDeviceUserModelList.get(position);
                switch (index) {
                    case 0:
                        // delete
                        showDialog();
                        // The dialog stays open until a deviceDeleteSuccess or deviceDeleteFailed
                        // event hides it.
                        mDeviceManager.deleteDevice(mDeviceModel.getDeviceId(),item);
                        break;
                }
            }
        });

    }


    /**
     * Scales dp by the display density and truncates the float result; for example, 90 dp at
     * density 1.5 gives 135.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

}
