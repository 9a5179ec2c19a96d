/*
 * Lets the user pick a device model and gas type before entering the Wi-Fi password. initSpinner
 * runs before initData because the fetch callback notifies mDeviceTypeAdapter. Selections are
 * written to mACache as 1-based ids. The next-step button needs a loaded model list and an
 * available network before it starts BeforeScanAty.
 */
package com.calsalio.linnei.ui.activity.bind;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.InjectView;
import butterknife.OnClick;

import com.calsalio.clife.business.biz.device.DeviceBiz;
import com.calsalio.clife.model.device.msg.MachineModel;
import com.calsalio.common.callback.ICallback;
import com.calsalio.common.utils.LogUtils;
import com.calsalio.common.utils.NetworkUtils;
import com.calsalio.comres.view.dialog.PromptUtil;
import com.calsalio.comres.widget.CommonTopBar;
import com.calsalio.linnei.R;
import com.calsalio.linnei.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class DeviceTypeSelectAty extends BaseActivity {
    @InjectView(R.id.topabr_add_device)
    CommonTopBar mCommonTopBar;
    @InjectView(R.id.sp_device_type)
    Spinner mDeviceTypeSp;
    @InjectView(R.id.sp_fire_type)
    Spinner mFireTypeSp;

    /**
     * Static, so every instance shares these model names. The adapter is built on this list
     * itself, so clear/add followed by notifyDataSetChanged updates the spinner.
     */
    private static final List<String> mDeviceTypeStr = new ArrayList<>();
    /**
     * Order matters: index 0 maps to gas id "1" and index 1 to "2" in the listener below.
     */
    private static final String[] mFireTypeStr = {"LPG", "NG"};
    private ArrayAdapter<String> mDeviceTypeAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_type_select);
        initView();

    }

    private void initView() {
        initTopBar();
        initSpinner();
        initData();
    }

    private void initData() {
        DeviceBiz biz = new DeviceBiz();
        biz.machineInfoGet(new ICallback<List<MachineModel>>() {
            @Override
            public void onSuccess(List<MachineModel> data, int tag) {
                LogUtils.e("machineInfoGet", "onSuccess");
                mDeviceTypeStr.clear();
                for (MachineModel model : data) {
                    mDeviceTypeStr.add(model.getMachineModelName());
                }
                mDeviceTypeAdapter.notifyDataSetChanged();
                // Seeds the cache in case no selection callback fires. getSelectedItemPosition
                // returns -1 when nothing is selected, so the max clamp turns that into "1".
                // Example: position 2 gives "3".
                mACache.put("deviceTypeId", String.valueOf(Math.max(mDeviceTypeSp.getSelectedItemPosition(), 0) + 1));
                // The gas spinner always has two items, so its position is not clamped; position 0
                // gives "1".
                mACache.put("gasTypeId", String.valueOf(mFireTypeSp.getSelectedItemPosition() + 1));

            }

            @Override
            public void onFailure(int erroCode, String errorMessage, int tag) {
                LogUtils.e("machineInfoGet", "onFailure");
                PromptUtil.showToast(mContext, errorMessage);
            }
        }, -1);
    }

    private void initSpinner() {
        mDeviceTypeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, mDeviceTypeStr);
        mDeviceTypeSp.setAdapter(mDeviceTypeAdapter);

        ArrayAdapter<String> fireTypeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, mFireTypeStr);
        mFireTypeSp.setAdapter(fireTypeAdapter);

        mDeviceTypeSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The id is the 1-based list position, so the third name stores "3"; it follows
                // the order machineInfoGet returned.
                mACache.put("deviceTypeId", String.valueOf(position+1));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        mFireTypeSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores both the gas name and its id; the two-item array allows only positions 0
                // and 1.
                if (position == 0) {
                    mACache.put("gasType", "LPG");
                    mACache.put("gasTypeId", "1");
                } else if (position == 1) {
                    mACache.put("gasType", "NG");
                    mACache.put("gasTypeId", "2");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void initTopBar() {
        mCommonTopBar.setTitle(getString(R.string.add_device));
        mCommonTopBar.setUpNavigateMode();
    }

    @OnClick(R.id.bt_next_step)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_next_step:
                //下一步
                if (mDeviceTypeStr.isEmpty()) {
                    PromptUtil.showToast(mContext, "请选择设备型号");
                } else if (NetworkUtils.isNetworkAvailable(this)) {
                    startActivity(BeforeScanAty.class);
                } else {
                    PromptUtil.showToast(mContext, "网络不可用,请检查网络");
                }
                break;
        }
    }
}
