/*
 * Shows a device's four push-notification switches and keeps them in step with the server.
 * onCreate sets the layout, reads the current device, starts an asynchronous fetch and draws every
 * switch off; a successful fetch replaces mMsgSetModel and repaints the switch icons. Tapping a
 * row opens a progress dialog and has SetHelper send the flipped value. The outcome comes back as
 * a FuncEvent to onEventMainThread, which closes the dialog and refetches on success. A stored
 * value of 0 shows a switch on; any other value shows it off.
 */
package com.calsalio.linnei.ui.activity.msg;

import android.os.Bundle;
import android.view.View;

import butterknife.InjectView;
import butterknife.OnClick;

import com.calsalio.common.callback.ICallback;
import com.calsalio.comres.view.dialog.PromptUtil;
import com.calsalio.comres.widget.CommonTopBar;
import com.calsalio.dlplug.sdk.model.DeviceModel;
import com.calsalio.linnei.R;
import com.calsalio.linnei.base.BaseActivity;
import com.calsalio.linnei.manager.SwitchManage;
import com.calsalio.linnei.ui.widget.ItemLinearLayout;

/**
 * 设备有关的提醒信息
 */
public class PushSettingAty extends BaseActivity {

    @InjectView(R.id.topbar_device_info_remind)
    CommonTopBar mCommonTopBar;
    @InjectView(R.id.ll_remind_error)
    ItemLinearLayout mErrorLayout;
    @InjectView(R.id.ll_remind_care)
    ItemLinearLayout mCareLayout;
    @InjectView(R.id.ll_remind_change)
    ItemLinearLayout mChangeLayout;
    @InjectView(R.id.ll_remind_emergency)
    ItemLinearLayout mEmergencyLayout;
    private SwitchManage mSwitchManage;
    private DeviceModel mDeviceModel;

    /**
     * Holds the last settings read from the server. onClick reads it to choose which way to flip
     * and what to send for the other three switches, and only a successful fetch replaces it.
     */
    private MsgSetModel mMsgSetModel = new MsgSetModel();
    private static final int CHECK_IMAGE = R.mipmap.switch_on;
    private static final int UNCHECK_IMAGE = R.mipmap.switch_off;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_info_remind);
        mSwitchManage = SwitchManage.getInstance();
        mDeviceModel = mDeviceManager.getDeviceModel();

        getData();

        initView();

    }

    private void initView() {
        initTopBar();
        initItem();
    }

    /**
     * On failure only a toast appears, so mMsgSetModel and the icons keep their previous state.
     */
    private void getData() {
        new PushApi().getPushSetting(new ICallback<MsgSetModel>() {
            @Override
            public void onSuccess(MsgSetModel msgSetModel, int id) {
                mMsgSetModel = msgSetModel;
                refreshItem();
            }

            @Override
            public void onFailure(int code, String msg, int id) {
                PromptUtil.showToast(mContext, msg);
            }
        }, mDeviceManager.getDeviceModel().getDeviceId());
    }

    /**
     * Maps each func value to an icon through getDrawable: a func1 of 0 gives the error row
     * switch_on, while 1 or any other number gives switch_off.
     */
    private void refreshItem() {
        if (mMsgSetModel.getFunc1() == 0){
            mErrorLayout.setRightImgSrc(getDrawable(true));
        }else{
            mErrorLayout.setRightImgSrc(getDrawable(false));
        }

        if (mMsgSetModel.getFunc2() == 0){
            mCareLayout.setRightImgSrc(getDrawable(true));
        }else{
            mCareLayout.setRightImgSrc(getDrawable(false));
        }

        if (mMsgSetModel.getFunc3() == 0){
            mChangeLayout.setRightImgSrc(getDrawable(true));
        }else{
            mChangeLayout.setRightImgSrc(getDrawable(false));
        }

        if (mMsgSetModel.getFunc4() == 0){
            mEmergencyLayout.setRightImgSrc(getDrawable(true));
        }else{
            mEmergencyLayout.setRightImgSrc(getDrawable(false));
        }


    }

    /**
     * Sets each row's left icon and shows every switch off until refreshItem runs with fetched
     * values.
     */
    private void initItem() {

        mErrorLayout.setLeftImg(R.mipmap.icon_error);
        mErrorLayout.setRightImgSrc(UNCHECK_IMAGE);

        mCareLayout.setLeftImg(R.mipmap.icon_care);
        mCareLayout.setRightImgSrc(UNCHECK_IMAGE);

        mChangeLayout.setLeftImg(R.mipmap.icon_change);
        mChangeLayout.setRightImgSrc(UNCHECK_IMAGE);

        mEmergencyLayout.setLeftImg(R.mipmap.icon_emergency);
        mEmergencyLayout.setRightImgSrc(UNCHECK_IMAGE);

    }

    private void initTopBar() {
        mCommonTopBar.setTitle(getString(R.string.info_remind));
        mCommonTopBar.setUpNavigateMode();
    }

    public int getDrawable(boolean isCheck) {
        return isCheck ? CHECK_IMAGE : UNCHECK_IMAGE;
    }

    /**
     * Flips the tapped switch relative to mMsgSetModel. For example, if func2 is 0 (on),
     * setFunc2Close sends 1 in slot two plus the current func1, func3 and func4. The local model
     * is not changed here, and the dialog shown first stays up until a FuncEvent for this request
     * reaches onEventMainThread.
     */
    @Override
    @OnClick({R.id.ll_remind_error, R.id.ll_remind_care, R.id.ll_remind_change, R.id.ll_remind_emergency})
    public void onClick(View view) {
        showDialog();

        switch (view.getId()) {
            case R.id.ll_remind_error:
                if(mMsgSetModel.getFunc1() == 0){
                    SetHelper.setFunc1Close(mDeviceModel.getDeviceId(),mMsgSetModel);
                }else{
                    SetHelper.setFunc1Open(mDeviceModel.getDeviceId(),mMsgSetModel);
                }
                break;
            case R.id.ll_remind_care:
                if(mMsgSetModel.getFunc2() == 0){
                    SetHelper.setFunc2Close(mDeviceModel.getDeviceId(),mMsgSetModel);
                }else{
                    SetHelper.setFunc2Open(mDeviceModel.getDeviceId(),mMsgSetModel);
                }
                break;
            case R.id.ll_remind_change:
                if(mMsgSetModel.getFunc3() == 0){
                    SetHelper.setFunc3Close(mDeviceModel.getDeviceId(),mMsgSetModel);
                }else{
                    SetHelper.setFunc3Open(mDeviceModel.getDeviceId(),mMsgSetModel);
                }
                break;
            case R.id.ll_remind_emergency:
                if(mMsgSetModel.getFunc4() == 0){
                    SetHelper.setFunc4Close(mDeviceModel.getDeviceId(),mMsgSetModel);
                }else{
                    SetHelper.setFunc4Open(mDeviceModel.getDeviceId(),mMsgSetModel);
                }
                break;
        }

    }

    /**
     * The method name makes EventBus deliver these events on the main thread, so the dialog and
     * views can be touched here. The strings must match those posted in SetHelper exactly, and any
     * other message is ignored.
     */
    public void onEventMainThread(FuncEvent event) {
        switch (event.getMsg()) {

            case "setFunc1CloseSuccess":
            case "setFunc1OpenSuccess":
            case "setFunc2CloseSuccess":
            case "setFunc2OpenSuccess":
            case "setFunc3CloseSuccess":
            case "setFunc3OpenSuccess":
            case "setFunc4CloseSuccess":
            case "setFunc4OpenSuccess":
                // Refetches instead of editing mMsgSetModel locally, so the icons show what the
                // server now holds.
                hideDialog();
                getData();
                PromptUtil.showToast(mContext,"更改成功");
                break;

            case "setFunc1CloseFailed":
            case "setFunc1OpenFailed":
            case "setFunc2CloseFailed":
            case "setFunc2OpenFailed":
            case "setFunc3CloseFailed":
            case "setFunc3OpenFailed":
            case "setFunc4CloseFailed":
            case "setFunc4OpenFailed":
                // No refetch on failure: the model and icons still show the state from before the
                // tap, and the toast shows the message from the failure callback.
                hideDialog();
                PromptUtil.showToast(mContext,event.getInfo());
                break;
        }
    }

}
