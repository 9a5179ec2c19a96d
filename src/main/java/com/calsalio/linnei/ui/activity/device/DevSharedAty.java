/*
 * Lists the devices the user has shared, filtered by type id and subtype id, and lets each one be
 * opened or have its sharing closed. onCreate builds the top bar, then initListView starts the
 * fetch, creates the adapter over mList and installs the swipe menu. The fetch callback refills
 * mList in place, so the adapter shows the new rows after notifyDataSetChanged. Tapping a row
 * opens DevSingleShareAty with a minimal DeviceModel, swiping shows one close-share action that
 * deletes remotely and then drops the row, and the top bar's add icon opens DevToShareAty.
 */
package com.calsalio.linnei.ui.activity.device;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;

import butterknife.InjectView;

import com.calsalio.clife.business.biz.device.DeviceBiz;
import com.calsalio.common.callback.ICallback;
import com.calsalio.common.utils.TimeUtils;
import com.calsalio.comres.adapter.CommonAdapter;
import com.calsalio.comres.adapter.MyViewHolder;
import com.calsalio.comres.view.dialog.PromptUtil;
import com.calsalio.comres.widget.CommonTopBar;
import com.calsalio.dlplug.sdk.model.DeviceModel;
import com.calsalio.linnei.R;
import com.calsalio.linnei.base.BaseActivity;
import com.calsalio.linnei.share.ShareApi;
import com.calsalio.linnei.share.SharedDevModel;
import com.calsalio.linnei.ui.widget.SwipeListView.SwipeMenu;
import com.calsalio.linnei.ui.widget.SwipeListView.SwipeMenuCreator;
import com.calsalio.linnei.ui.widget.SwipeListView.SwipeMenuItem;
import com.calsalio.linnei.ui.widget.SwipeListView.SwipeMenuListView;

import java.text.ParseException;
import java.util.LinkedList;
import java.util.List;

/**
 * 分享设备管理
 */
public class DevSharedAty extends BaseActivity {

    @InjectView(R.id.topbar_device_shared)
    CommonTopBar mCommonTopBar;
    @InjectView(R.id.smlv_shared_manage)
    SwipeMenuListView mListView;

    /**
     * This is the adapter's backing list. Every change is made in place and followed by
     * notifyDataSetChanged, so the reference is never replaced.
     */
    private List<SharedDevModel> mList = new LinkedList<>();
    private CommonAdapter<SharedDevModel> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_shared_manage);
        initView();
    }

    private void initView() {
        initTopBar();
        initListView();
    }

    private void initListView() {
        initData();
        initAdapter();
        initListRight();
    }

    private void initAdapter() {
        mAdapter = new CommonAdapter<SharedDevModel>(DevSharedAty.this, mList, R.layout.activity_device_shared_manage_item) {
            @Override
            public void convert(MyViewHolder helper, SharedDevModel item) {
                helper.setText(R.id.tv_device_name, item.getDeviceName());
                // If the auth time cannot be parsed, setText is skipped and the bind-time view
                // keeps whatever a reused row showed before.
                try {
                    helper.setText(R.id.tv_bind_time, TimeUtils.getUserZoneDateTimeString(item.getAuthTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        };
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the id and name are copied from the row into a new DeviceModel, which the
                // next screen receives under the deviceModel key.
                DeviceModel device = new DeviceModel();
                device.setDeviceId(mList.get(position).getDeviceId());
                device.setDeviceName(mList.get(position).getDeviceName());
                Bundle bundle = new Bundle();
                bundle.putSerializable("deviceModel", device);
                startActivity(DevSingleShareAty.class, bundle);
            }
        });
    }

    private void initListRight() {
        // create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            // Called by the list to build each row's swipe menu. The menu holds a single item, so
            // that item arrives as index 0 in the click listener.
            @Override
            public void create(SwipeMenu menu) {
                // create "close share" item
                final SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
                // set item background
                deleteItem.setBackground(R.color.top_bar_light_red);
                // set item width
                deleteItem.setWidth(dp2px(90));
                // set item title
                deleteItem.setTitle("关闭分享");
                // set item title font size
                deleteItem.setTitleSize(16);
                // set item title font color
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        mListView.setMenuCreator(creator);
        // The click listener is installed after the creator and acts only on index 0, the
        // close-share item.
        setItemClick();
    }

    private void setItemClick() {
        mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The row is taken before the asynchronous call, so the later remove(Object) drops
                // that same model even if positions shift meanwhile.
                final SharedDevModel sharedModel = mList.get(position);
                switch (index) {
                    case 0:
                        showDialog();
                        new DeviceBiz().del(new ICallback<String>() {
                            @Override
                            public void onSuccess(String result, int id) {
                                hideDialog();
                                mList.remove(sharedModel);
                                mAdapter.notifyDataSetChanged();
                                PromptUtil.showToast(mContext, "关闭分享成功");
                            }

                            @Override
                            public void onFailure(int code, String msg, int id) {
                                hideDialog();
                                PromptUtil.showToast(mContext, msg);
                            }
                        }, sharedModel.getDeviceId(), "", -1);
                        break;
                }
            }
        });
    }

    private void initData() {
        new ShareApi().getSharedDevices(new ICallback<List<SharedDevModel>>() {
            @Override
            public void onSuccess(List<SharedDevModel> sharedDevModels, int id) {
                // Each successful fetch replaces all rows and keeps only models for which isLinnei
                // holds. A failure shows a toast and leaves the current rows.
                mList.clear();
                for (SharedDevModel model : sharedDevModels) {
                    if (isLinnei(model)) {
                        mList.add(model);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String msg, int id) {
                PromptUtil.showToast(mContext, msg);
            }
        });
    }

    private boolean isLinnei(SharedDevModel m) {
        // True only when the device type id is 8 and the subtype id is 23.
        return m.getDeviceTypeId() == 8 && m.getDeviceSubtypeId() == 23;
    }

    private void initTopBar() {
        mCommonTopBar.setTitle(getString(R.string.shared_device));
        mCommonTopBar.setUpNavigateMode();
        // The add icon opens DevToShareAty without extras.
        mCommonTopBar.setUpImgOption(R.mipmap.icon_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(DevToShareAty.class);
            }
        });
    }

    /**
     * TypedValue scales by the screen density. For example, 90 dp at density 3.0 gives 270.0,
     * which the cast truncates to 270 px.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

}
