/*
 * Edits one name, chosen by the integer "flag" extra: 1 renames the logged-in user through
 * UserManager, and 2 renames the current device through DeviceManager. onCreate reads the flag and
 * loads the matching model, then wires the top bar's save button and a 20-character limit on the
 * edit field. Saving shows a progress dialog and sends the change. The outcome arrives as a
 * UserEvent or DeviceEvent in an onEventMainThread handler, which hides the dialog and either
 * closes the screen or shows an error toast.
 */
package com.calsalio.linnei.ui.activity.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import butterknife.InjectView;

import com.calsalio.clife.business.biz.BaseBiz;
import com.calsalio.clife.business.factory.UserFactory;
import com.calsalio.clife.model.user.UserModel;
import com.calsalio.comres.view.DefaultEditText;
import com.calsalio.comres.view.dialog.PromptUtil;
import com.calsalio.comres.widget.CommonTopBar;
import com.calsalio.dlplug.sdk.model.DeviceModel;
import com.calsalio.linnei.R;
import com.calsalio.linnei.base.BaseActivity;
import com.calsalio.linnei.event.DeviceEvent;
import com.calsalio.linnei.event.UserEvent;
import com.calsalio.linnei.manager.DeviceManager;
import com.calsalio.linnei.manager.UserManager;

/**
 *
 * @desc  昵称修改和设备昵称修改
 */
public class NickNameActivity extends BaseActivity {

    @InjectView(R.id.topbar_set_name)
    CommonTopBar mCommonTopBar;
    @InjectView(R.id.set_nick_name)
    DefaultEditText mNickNameET;
    private UserManager mUserManager;
    private UserModel mUserModel;
    private DeviceManager mDeviceManager;
    private DeviceModel mDeviceModel;
    private String mNickName;
    /**
     * 1 means user nickname and 2 means device name; any other value loads no model, and saving
     * then does nothing beyond the empty-name check.
     */
    private int mFlag;//标记
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_name);
        initParams();
        initTopBar();
        bindView();
    }


    private void initParams() {
        // getExtras() returns null for an intent without extras, so starters of this screen must
        // always put "flag".
        mFlag = getIntent().getExtras().getInt("flag");
        switch (mFlag) {
            case 1:
                mUserManager = UserManager.getInstance(mContext);
                // mUserModel stays null when not logged in; saveNickName checks for that before
                // touching it.
                if(BaseBiz.isLogin()) {
                    mUserModel = UserFactory.getInstance().getUserModel();
                }
                break;
            case 2:
                mDeviceManager = DeviceManager.getInstance(mContext);
                mDeviceModel = mDeviceManager.getDeviceModel();
                break;
            default:
                break;
        }
    }

    @SuppressWarnings("UnusedDeclaration")
    public void  onEventMainThread(UserEvent event) {
            // getInfo() carries the event key; UserEvents with other keys fall to default and are
            // ignored.
            switch (event.getInfo()) {
                case "setPersonInfoSuccess":
                    hideDialog();
                    finish();
                    break;
                case "setPersonInfoFailed":
                    hideDialog();
                    // The failure text comes from the event itself, whereas the device path shows
                    // a fixed string.
                    PromptUtil.showToast(mContext, event.getMsg());
                    break;
                default:
                    break;
            }


    }

    @SuppressWarnings("UnusedDeclaration")
    public void onEventMainThread(DeviceEvent event){

            // Device events carry their key in getMsg(), not getInfo(); keys other than these two
            // are ignored.
            switch (event.getMsg()){
                case "setDeviceInfoSuccess":
                    hideDialog();
                    finish();
                    break;
                case "setDeviceInfoFailed":
                    hideDialog();
                    PromptUtil.showToast(mContext, R.string.change_error);
                    break;
            }

    }

    private void initTopBar() {
        mCommonTopBar.setTitle(getString(R.string.nick_name));
        mCommonTopBar.setUpNavigateMode();
        mCommonTopBar.setUpTextOption(-1,
                                      mResources.getString(R.string.save), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveNickName();
                    }
                });
    }
    private void saveNickName() {
            // Checks run in order: empty text first, then a missing user model for flag 1; only
            // after both pass is the model changed and sent. TextUtils.isEmpty lets a name of only
            // spaces through. The model is renamed before the reply, so after a failure it still
            // holds the new name.
            mNickName = mNickNameET.getText().toString();
            if (TextUtils.isEmpty(mNickName)) {
                PromptUtil.showToast(mContext, R.string.please_set_nick_name);
            } else if (mFlag == 1 && mUserModel == null) {
                PromptUtil.showToast(mContext, R.string.login_invalid_comres);// 未登录，没有用户资料可改
            } else {
                if(mFlag == 1) {
                    // The dialog is hidden only by the success or failure event handlers.
                    showDialog();
                    mUserModel.setUserName(mNickName);
                    mUserManager.setPersonInfo(mUserModel);
                } else if(mFlag == 2) {
                    showDialog();
                    mDeviceModel.setDeviceName(mNickName);
                    mDeviceManager.setDeviceInfo(mDeviceModel);
                }
            }

    }

    private void bindView() {
        mNickNameET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // The limit counts the trimmed length, so leading and trailing spaces are free.
                // When it is exceeded, the last character is removed even if the insertion was
                // mid-text. Deleting from s re-enters afterTextChanged, so pasting 25 characters
                // leads to five deletions and five toasts before the length is back to 20.
                if(s.toString().trim().length() > 20) {
                    int selStart = s.length() - 1;
                    int selEnd = selStart + 1;
                    s.delete(selStart,selEnd);
                    PromptUtil.showToast(mContext,
                            R.string.userinfo_nickname_toolong);
                }
            }
        });
    }
}
