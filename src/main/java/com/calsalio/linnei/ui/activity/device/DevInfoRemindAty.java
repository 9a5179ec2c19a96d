/*
 * Shows four reminder rows for the current device (error, care, change, emergency) with
 * unread-count badges, and opens the message list for the tapped kind. onCreate takes the device
 * model from DeviceManager, then sets up the top bar, requests counts from PushApi and fills
 * mItemList in the fixed order that message types 1 to 4 index into. Tapping a row clears its
 * badge, reports the type through pushRepairMsg and starts CareRemindAty with the same number
 * under "flag".
 */
package com.calsalio.linnei.ui.activity.device;

import android.os.Bundle;
import android.view.View;

import butterknife.InjectView;
import butterknife.OnClick;

import com.calsalio.common.callback.ICallback;
import com.calsalio.common.utils.LogUtils;
import com.calsalio.comres.widget.CommonTopBar;
import com.calsalio.dlplug.sdk.model.DeviceModel;
import com.calsalio.linnei.R;
import com.calsalio.linnei.base.BaseActivity;
import com.calsalio.linnei.manager.DeviceManager;
import com.calsalio.linnei.model.PushMsgModel;
import com.calsalio.linnei.ui.activity.msg.CareRemindAty;
import com.calsalio.linnei.ui.activity.msg.PushApi;
import com.calsalio.linnei.ui.widget.ItemLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息提醒Activity
 */
public class DevInfoRemindAty extends BaseActivity {


    @InjectView(R.id.topbar_device_info_search)
    CommonTopBar mCommonTopBar;
    @InjectView(R.id.ll_remind_error)
    ItemLinearLayout mErrorLayout;
    @InjectView(R.id.ll_remind_care)
    ItemLinearLayout mCareLayout;
    @InjectView(R.id.ll_remind_change)
    ItemLinearLayout mChangeLayout;
    @InjectView(R.id.ll_remind_emergency)
    ItemLinearLayout mEmergencyLayout;
    /**
     * Rows indexed by message type minus one: 0 error, 1 care, 2 change, 3 emergency. refreshItem
     * and handleCircle index into it, so the order in initItem must match.
     */
    private List<ItemLinearLayout> mItemList = new ArrayList<>();
    private Bundle bundle;
    /**
     * Taken once in onCreate from DeviceManager; its device id is used for the count request and
     * for every click.
     */
    private DeviceModel mDeviceModel;
    private DeviceManager mDeviceManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_search);
        mDeviceManager = DeviceManager.getInstance(mContext);
        mDeviceModel = mDeviceManager.getDeviceModel();
        initView();
    }

    private void initView() {
        initTopBar();
        // The count request is asynchronous, and its callback indexes mItemList, which initItem
        // fills right after this call.
        initData();
        initItem();
    }

    private void initData() {
        new PushApi().getMsgCount(new ICallback<List<PushMsgModel>>() {
            @Override
            public void onSuccess(List<PushMsgModel> pushMsgModel, int id) {
                refreshItem(pushMsgModel);
            }

            @Override
            public void onFailure(int code, String msg, int id) {
                // On failure no badge is changed and only the message is logged.
                LogUtils.e(msg);
            }
        }, mDeviceModel.getDeviceId());

    }

    private void refreshItem(List<PushMsgModel> pushMsgModel) {
        // Each model's type selects one row; types outside 1 to 4 match no j and are skipped, and
        // a repeated type overwrites the same badge.
        for (int i = 0; i < pushMsgModel.size(); i++) {
            PushMsgModel msgModel = pushMsgModel.get(i);
            // message types 1..4 map to the four reminder items
            for (int j = 0; j < 4; j++) {
                if (msgModel.getMsgType() == j + 1) {
                    handleCircle(msgModel, j);
                }
            }
        }
    }

    private void handleCircle(PushMsgModel msgModel, int j) {
        // Counts 1 to 99 show as they are, 100 or more are capped to "99", and zero or negative
        // hide the badge; for example 150 shows "99" and 0 hides it.
        if (msgModel.getMsgCount() > 0 && msgModel.getMsgCount() < 100) {
            mItemList.get(j).setCircleText(String.valueOf(msgModel.getMsgCount()));
        } else if (msgModel.getMsgCount() >= 100) {
            mItemList.get(j).setCircleText("99");
        } else {
            mItemList.get(j).setCircleGone();
        }
    }

    private void initItem() {
        mItemList.add(mErrorLayout);
        mItemList.add(mCareLayout);
        mItemList.add(mChangeLayout);
        mItemList.add(mEmergencyLayout);

        mErrorLayout.setLeftImg(R.mipmap.icon_error);
        mCareLayout.setLeftImg(R.mipmap.icon_care);
        mChangeLayout.setLeftImg(R.mipmap.icon_change);
        mEmergencyLayout.setLeftImg(R.mipmap.icon_emergency);
    }

    private void initTopBar() {
        mCommonTopBar.setUpNavigateMode();
        mCommonTopBar.setTitle("信息提醒");
    }

    @OnClick({R.id.ll_remind_error, R.id.ll_remind_care, R.id.ll_remind_change, R.id.ll_remind_emergency})
    @Override
    public void onClick(View v) {
        // Each case hides the tapped badge at once, before any server state changes, and passes
        // the row's type as both the flag and the pushRepairMsg type.
        bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ll_remind_error: {
                mErrorLayout.setCircleGone();
                bundle.putInt("flag", 1);
                mDeviceManager.pushRepairMsg(mDeviceModel.getDeviceId(), "1");
                break;
            }

            case R.id.ll_remind_care: {
                bundle.putInt("flag", 2);
                mCareLayout.setCircleGone();
                mDeviceManager.pushRepairMsg(mDeviceModel.getDeviceId(), "2");
                break;
            }
            case R.id.ll_remind_change: {
                mChangeLayout.setCircleGone();
                bundle.putInt("flag", 3);
                mDeviceManager.pushRepairMsg(mDeviceModel.getDeviceId(), "3");
                break;
            }
            case R.id.ll_remind_emergency: {
                mEmergencyLayout.setCircleGone();
                bundle.putInt("flag", 4);
                mDeviceManager.pushRepairMsg(mDeviceModel.getDeviceId(), "4");
                break;
            }

            default:
                break;
        }
        // Runs after the switch, so even the default case opens CareRemindAty, with an empty
        // bundle.
        startActivity(CareRemindAty.class, bundle);
    }

}
