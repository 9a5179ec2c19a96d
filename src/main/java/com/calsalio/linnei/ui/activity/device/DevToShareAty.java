/*
 * Lets the user pick several devices to share at once. It lists the devices from the device
 * manager whose share value is "2" and shows a checkbox on each row. Checked devices are kept in
 * mDeviceToShareList, and their number is kept in mCount. The add-user row stays hidden until the
 * count is positive. Tapping it opens DevShareFindAty with flag 2 and the chosen devices, and
 * onDestroy sets the count back to zero.
 */
package com.calsalio.linnei.ui.activity.device;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.calsalio.comres.widget.CommonTopBar;
import com.calsalio.dlplug.sdk.model.DeviceModel;
import com.calsalio.linnei.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DevToShareAty extends AbsDevAty {
    @InjectView(R.id.topbar_device_to_share)
    CommonTopBar mCommonTopBar;
    @InjectView(R.id.ll_add_user)
    LinearLayout mAddUserll;
    @InjectView(R.id.lv_device_to_share)
    ListView mListView;

    /**
     * Checked devices; each row's checkbox state on redraw comes from membership here, matched by
     * equals.
     */
    private List<DeviceModel> mDeviceToShareList = new ArrayList<>();
    /**
     * Devices offered for sharing, filled once by initData from the manager's list.
     */
    private List<DeviceModel> mDeviceModelList = new ArrayList<>();

    /**
     * Number of checked rows, which drives the add-user row's visibility; it is static, so all
     * instances share it.
     */
    private static int mCount = 0;
    private BaseAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_to_share);
        initView();
    }

    private void initData() {
        for (DeviceModel deviceModel : mDeviceManager.getDeviceList()) {
            // Only a share value equal to the string "2" is listed; a null share value throws
            // NullPointerException here.
            if (deviceModel.getShare().equals("2")) {
                mDeviceModelList.add(deviceModel);
            }
        }
    }

    private void initView() {
        initTopBar();
        initBottom();
        initListView();
    }

    private void initBottom() {
        // Hidden at first because nothing is checked yet; notifyView shows it later.
        mAddUserll.setVisibility(View.GONE);
    }

    private void initTopBar() {
        mCommonTopBar.setUpNavigateMode();
        mCommonTopBar.setTitle(getString(R.string.device_to_share));
    }

    private void initListView() {
        initData();
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mDeviceModelList.size();
            }

            @Override
            public Object getItem(int position) {
                return mDeviceModelList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                Holder holder = null;
                final DeviceModel deviceModel = mDeviceModelList.get(position);
                if (convertView == null) {
                    holder = new Holder();
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_device_share_item, null);
                    holder.nameTv = convertView.findViewById(R.id.tv_device_share_name);
                    holder.timeTv = convertView.findViewById(R.id.tv_bind_time);
                    holder.isBindCk = convertView.findViewById(R.id.ck_to_share);
                    convertView.setTag(holder);
                } else {
                    holder = (Holder) convertView.getTag();
                }

                holder.nameTv.setText(deviceModel.getDeviceName());
                holder.timeTv.setText(deviceModel.getBindTime());
                // The old listener is cleared before setChecked, so restoring a recycled row's
                // state does not fire it and change the count or the list.
                holder.isBindCk.setOnCheckedChangeListener(null);
                holder.isBindCk.setChecked(mDeviceToShareList.contains(deviceModel));
                holder.isBindCk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            // Checking two rows gives a count of 2 and shows the add-user row;
                            // unchecking both brings the count to 0 and hides the row.
                            mCount++;
                            notifyView(mCount);
                            mDeviceToShareList.add(deviceModel);
                        } else {
                            mCount--;
                            notifyView(mCount);
                            mDeviceToShareList.remove(deviceModel);
                        }
                    }
                });
                return convertView;
            }
        };
        mListView.setAdapter(mAdapter);
    }

    private void notifyView(int count) {
        // Any positive count shows the row; zero or below hides it.
        if (count > 0) {
            mAddUserll.setVisibility(View.VISIBLE);
        } else {
            mAddUserll.setVisibility(View.GONE);
        }
    }

    @Override
    @OnClick(R.id.ll_add_user)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_add_user:
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 2);
                // The list is created as an ArrayList and never reassigned, so the cast to
                // Serializable holds.
                bundle.putSerializable("devices", (Serializable) mDeviceToShareList);
                startActivity(DevShareFindAty.class, bundle);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Without this reset, the static count would carry into the next opening of this screen.
        mCount = 0;
        super.onDestroy();
    }

    /**
     * Kept in the row's tag, so findViewById runs only once for each inflated row.
     */
    static class Holder {
        TextView nameTv;
        TextView timeTv;
        CheckBox isBindCk;
    }
}
