/*
 * Shares either the current device or a passed list of devices with another user found by account.
 * The intent's flag extra picks single or multi mode in initParams, and the row buttons later read
 * mShareFlag, mDeviceModel and mDeviceToShareList. A search click checks the typed phone number or
 * email, stores it in mAccount and calls findUser, whose callback replaces the one-row result
 * list. Each row's share state decides whether its button is active. Confirming starts either a
 * single-device request, which this class follows up only in onEventMainThread, or a multi-device
 * invite handled in its own callback.
 */
package com.calsalio.linnei.ui.activity.device;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.calsalio.clife.business.biz.device.DeviceBiz;
import com.calsalio.clife.model.user.UserModel;
import com.calsalio.common.callback.ICallback;
import com.calsalio.common.utils.StringUtils;
import com.calsalio.comres.adapter.CommonAdapter;
import com.calsalio.comres.adapter.MyViewHolder;
import com.calsalio.comres.view.DefaultEditText;
import com.calsalio.comres.view.dialog.PromptUtil;
import com.calsalio.comres.widget.CommonTopBar;
import com.calsalio.dlplug.sdk.model.DeviceModel;
import com.calsalio.linnei.R;
import com.calsalio.linnei.base.BaseActivity;
import com.calsalio.linnei.share.ShareApi;
import com.calsalio.linnei.share.ShareEvent;
import com.calsalio.linnei.ui.activity.user.UserCenterActivity;
import com.calsalio.linnei.util.HtmlTextUtils;
import com.calsalio.linnei.util.TextHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备分享
 */
public class DevShareFindAty extends BaseActivity {

    /**
     * These are the values of the flag extra; any other value leaves both mDeviceModel and
     * mDeviceToShareList unset.
     */
    public static final int SINGLE_SHARE = 1;
    public static final int MULTI_SHARE = 2;

    @InjectView(R.id.topbar_device_to_share)
    CommonTopBar mCommonTopBar;
    @InjectView(R.id.et_search_account)
    DefaultEditText mEditText;
    @InjectView(R.id.tv_search_result)
    TextView mSearchResultTv;
    @InjectView(R.id.lv_get_user_by_account)
    ListView mListView;

    private CommonAdapter<UserModel> mAdapter;
    /**
     * Backs the adapter and holds at most one user, because each search clears it and each success
     * adds the single returned UserModel.
     */
    private List<UserModel> mUserModelList = new ArrayList<>();

    /**
     * Set only in multi mode from the devices extra. Its first element also becomes mDeviceModel,
     * so an empty list throws in initParams.
     */
    private List<DeviceModel> mDeviceToShareList;
    private DeviceModel mDeviceModel;
    private int mShareFlag;
    /**
     * Holds the last typed account and is replaced on every search click, even when the check then
     * fails. Rows display this value rather than a field of their UserModel, and both share paths
     * send it.
     */
    private String mAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_share_find);
        // initParams runs first so the mode and device fields are set before any row can be bound
        // or any search sent.
        initParams();
        initView();
    }

    private void initParams() {
        Bundle bundle = getIntent().getExtras();
        // getInt returns 0 when the flag key is missing, and 0 matches neither mode.
        mShareFlag = bundle.getInt("flag");

        if (mShareFlag == SINGLE_SHARE) {
            // In single mode the device comes from mDeviceManager rather than from the intent.
            mDeviceModel = mDeviceManager.getDeviceModel();
        }

        if (mShareFlag == MULTI_SHARE) {
            // The cast is unchecked, so the extra must hold a serialized List of DeviceModel.
            mDeviceToShareList = (List<DeviceModel>) bundle.getSerializable("devices");
            mDeviceModel = mDeviceToShareList.get(0);
        }
    }

    private void initView() {
        initTopBar();
        initListView();
    }

    private void initTopBar() {
        mCommonTopBar.setTitle(R.string.device_to_share);
        mCommonTopBar.setUpNavigateMode();
    }

    private void initListView() {
        mAdapter = new CommonAdapter<UserModel>(mContext, mUserModelList, R.layout
                .activity_device_share_find_item) {
            @Override
            public void convert(MyViewHolder helper, UserModel item) {
                helper.setText(R.id.tv_user_account, mAccount);
                helper.setText(R.id.tv_user_name, item.getUserName());
                // A null avatar clears the image, so a reused row does not keep the previous
                // user's picture.
                if (item.getAvatar() != null) {
                    helper.setImageURI(R.id.iv_user_icon, Uri.parse(item.getAvatar()));
                } else {
                    helper.setImageURI(R.id.iv_user_icon, null);
                }
                // Only state "1" enables the button and attaches the share listener. States "2"
                // and "3" disable it with a status label, and any other value leaves the button as
                // its last use styled it.
                if ("1".equals(item.getShare())) {
                    //条目会被复用：恢复可分享的按钮
                    Button button = helper.getView(R.id.bt_agree);
                    button.setBackgroundResource(R.drawable.btn_blue_selector);
                    button.setTextColor(getResources().getColor(R.color.common_white));
                    button.setText(R.string.share);
                    button.setEnabled(true);
                    // The listener is replaced on every bind. It reads mShareFlag, mAccount and
                    // the device fields when clicked, not when bound.
                    helper.getView(R.id.bt_agree).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Single mode asks for confirmation and then calls mShareManager with
                            // no callback, so the loading dialog shown here is hidden only in
                            // onEventMainThread.
                            if (mShareFlag == SINGLE_SHARE) {
                                // The hint joins the typed account and the device name into one
                                // message, and String.valueOf turns the styled Spanned into plain
                                // text for the dialog.
                                Spanned msg = HtmlTextUtils.formatShareHint("您申请向", mAccount,
                                        "用户分享", mDeviceModel.getDeviceName(), "设备,是否继续?");
                                PromptUtil.showPromptDialog(mContext, "设备分享"
                                        , String.valueOf(msg), "确定", new
                                                DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog,
                                                                        int which) {
                                                        dialog.dismiss();
                                                        showDialog();
                                                        mShareManager.oneDeviceShare
                                                                (mDeviceModel.getDeviceId(), mAccount);
                                                    }
                                                });
                            }

                            // Multi mode names every device in the prompt and sends all device ids
                            // in one multiInvite call together with the typed account.
                            if (mShareFlag == MULTI_SHARE) {
                                Spanned msg = HtmlTextUtils.formatShareHint("您申请向", mAccount, "用户分享",
                                        TextHelper.getDeviceNames(mDeviceToShareList), "设备," +
                                                "是否继续?");
                                PromptUtil.showPromptDialog(mContext, "设备分享"
                                        , String.valueOf(msg), "确定", new
                                                DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog,
                                                                        int which) {
                                                        dialog.dismiss();
                                                        showDialog();
                                                        new DeviceBiz().multiInvite(new ICallback<String>() {
                                                            @Override
                                                            public void onSuccess(String s, int
                                                                    id) {
                                                                // On success the stack is cleared back to
                                                                // UserCenterActivity, while the single-device
                                                                // success event returns to DevDetailMoreAty.
                                                                hideDialog();
                                                                PromptUtil.showToast(mContext, "已发送邀请");
                                                                startActivity(UserCenterActivity
                                                                        .class, Intent
                                                                        .FLAG_ACTIVITY_CLEAR_TOP);
                                                            }

                                                            @Override
                                                            public void onFailure(int code, String msg,
                                                                                  int id) {
                                                                // On failure the row and its active button stay as
                                                                // they were, so the user can confirm again.
                                                                hideDialog();
                                                                PromptUtil.showToast(mContext, msg);
                                                            }
                                                        }, TextHelper.getDeviceIds(mDeviceToShareList)
                                                                , mAccount, -1);
                                                    }
                                                });
                            }
                        }
                    });
                }

                if ("2".equals(item.getShare())) {
                    Button button = helper.getView(R.id.bt_agree);
                    // State "2" shows a disabled, transparent button labelled as waiting for
                    // confirmation. Its old listener stays attached, but a disabled button
                    // delivers no clicks.
                    button.setBackgroundColor((getResources().getColor(R.color.transparent)));
                    button.setTextColor((getResources().getColor(R.color.text_color_item_subtitle
                            )));
                    button.setText("等待确认");
                    button.setEnabled(false);
                }

                // State "3" uses the same disabled style with an already-shared label.
                if ("3".equals(item.getShare())) {
                    Button button = helper.getView(R.id.bt_agree);
                    button.setBackgroundColor((getResources().getColor(R.color.transparent)));
                    button.setTextColor((getResources().getColor(R.color.text_color_item_subtitle
                            )));
                    button.setText("已分享");
                    button.setEnabled(false);
                }
            }
        };
        mListView.setAdapter(mAdapter);
    }

    @OnClick({R.id.tv_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                mAccount = mEditText.getText().toString();
                if (checkAccount(mAccount)) {
                    // The old result is cleared and shown empty before the request, so a failed
                    // search leaves an empty list.
                    mUserModelList.clear();
                    mAdapter.notifyDataSetChanged();
                    // The dialog shown here is hidden in both findUser callbacks.
                    showDialog();
                    findUser();
                }
                break;
        }
    }

    private void findUser() {
        // Both modes call the same lookup and handle its result the same way. Single mode also
        // passes the current device id, and multi mode passes an empty string.
        if (mShareFlag == SINGLE_SHARE) {
            new ShareApi().getUserByAccount(new ICallback<UserModel>() {
                @Override
                public void onSuccess(UserModel userModel, int id) {
                    hideDialog();
                    mUserModelList.clear();
                    mUserModelList.add(userModel);
                    mAdapter.notifyDataSetChanged();
                    // The result header is made visible on the first success, and this class never
                    // hides it again.
                    mSearchResultTv.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFailure(int code, String msg, int id) {
                    // A failed lookup shows the server message and keeps the list empty.
                    hideDialog();
                    PromptUtil.showToast(mContext, msg);
                }
            }, mAccount, mDeviceModel.getDeviceId());
        }

        if (mShareFlag == MULTI_SHARE) {
            new ShareApi().getUserByAccount(new ICallback<UserModel>() {
                @Override
                public void onSuccess(UserModel userModel, int id) {
                    hideDialog();
                    mUserModelList.clear();
                    mUserModelList.add(userModel);
                    mAdapter.notifyDataSetChanged();
                    mSearchResultTv.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFailure(int code, String msg, int id) {
                    hideDialog();
                    PromptUtil.showToast(mContext, msg);
                }
            }, mAccount, "");
        }
    }

    /**
     * Returns true only for a non-empty account that StringUtils accepts as an email or a phone
     * number. An empty input and a badly formed input each show their own toast.
     */
    private boolean checkAccount(String account) {
        boolean flag = false;
        if (TextUtils.isEmpty(account)) {
            PromptUtil.showToast(mContext, R.string.common_tell_null);
        } else if (StringUtils.isEmail(account) || StringUtils.isPhoneNum(account)) {
            flag = true;
        } else {
            PromptUtil.showToast(mContext, R.string.common_tell_format_wrong);
        }
        return flag;
    }

    /**
     * Nothing in this class calls this method. It hides the loading dialog for every event,
     * including messages other than the two handled below.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(ShareEvent event) {
        hideDialog();
        switch (event.getMsg()) {
            case "deviceSharedSuccess":
                PromptUtil.showToast(mContext, "已发送邀请");
                // A success clears the stack back to DevDetailMoreAty, while a failure stays on
                // this screen with the event's info as a toast.
                startActivity(DevDetailMoreAty.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;
            case "deviceSharedFailed":
                PromptUtil.showToast(mContext, event.getInfo());
                break;
        }
    }
}
