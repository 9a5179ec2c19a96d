/*
 * Screen for changing the password by entering the old password, the new one and a confirmation.
 * Text watchers recolour the submit button as the fields fill, and each checkbox toggles
 * plain-text display of its own field. On submit, onClick checks the fields in a fixed order and
 * then the network before calling PasswordBiz.updatePassword. The result line shows validation and
 * server errors, and a successful change closes the screen.
 */
package com.calsalio.linnei.ui.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.InjectView;

import com.calsalio.clife.business.biz.user.PasswordBiz;
import com.calsalio.common.callback.ICallback;
import com.calsalio.common.utils.NetworkUtils;
import com.calsalio.comres.view.DefaultEditText;
import com.calsalio.comres.view.dialog.CommonToast;
import com.calsalio.comres.widget.CommonTopBar;
import com.calsalio.linnei.R;
import com.calsalio.linnei.base.BaseActivity;

/**
 * @des 更改密码界面
 */

public class ChangePwdAty extends BaseActivity {

    @InjectView(R.id.common_top_bar)
    CommonTopBar mCommonTopBar;
    @InjectView(R.id.change_pwd_older)
    DefaultEditText mOldPwdEt;
    @InjectView(R.id.change_pwd_newpwd)
    DefaultEditText mNewPwdEt;
    @InjectView(R.id.change_pwd_newpwd_confirm)
    DefaultEditText mConfirmEt;
    @InjectView(R.id.iv_change_pwd_older)
    CheckBox mCheckBoxPwdOlder;
    @InjectView(R.id.iv_change_pwd_newpwd)
    CheckBox mCheckBoxPwdNewpwd;
    @InjectView(R.id.iv_change_pwd_newpwd_confirm)
    CheckBox mCheckBoxPwdNewpwdConfirm;
    @InjectView(R.id.change_pwd_result)
    TextView mTextViewResult;
    @InjectView(R.id.change_pwd_submit)
    Button mBtnChangePwdSubmit;

    /**
     * Scratch copies of the three inputs that the watchers and onClick overwrite on each use; they
     * hold no state between calls.
     */
    private String oldPwd, newPwd, newPwdConfirm;
    /**
     * Holds the caret position across an input-type change inside showPassword only.
     */
    private int mCurrentCursorIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_change_pwd);
        mCommonTopBar.setTitle("修改密码");
        mCommonTopBar.setUpNavigateMode();
        bindView();
    }

    /**
     * The button starts in the disabled colour, but that only changes its look, so onClick still
     * runs and validates when tapped early.
     */
    private void bindView() {
        disableBtn();
        setTextChangeListener(mOldPwdEt);
        setTextChangeListener(mNewPwdEt);
        setTextChangeListener(mConfirmEt);
        showPassword(mCheckBoxPwdOlder);
        showPassword(mCheckBoxPwdNewpwd);
        showPassword(mCheckBoxPwdNewpwdConfirm);
        mBtnChangePwdSubmit.setOnClickListener(this);
    }

    /**
     * Picks the edit field that matches the checkbox id, then switches it between visible and
     * masked password input. An id outside the three cases would leave the field null and fail at
     * getSelectionStart.
     */
    private void showPassword(final CheckBox checkBox) {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DefaultEditText defaultEditText = null;
                switch (checkBox.getId()) {
                    case R.id.iv_change_pwd_older:
                        defaultEditText = mOldPwdEt;
                        break;
                    case R.id.iv_change_pwd_newpwd:
                        defaultEditText = mNewPwdEt;
                        break;
                    case R.id.iv_change_pwd_newpwd_confirm:
                        defaultEditText = mConfirmEt;
                        break;
                }
                // The caret position is saved before the input type changes and set again
                // afterwards, so the caret stays where the user left it.
                mCurrentCursorIndex = defaultEditText.getSelectionStart();
                if (isChecked) {
                    defaultEditText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    defaultEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                defaultEditText.setSelection(mCurrentCursorIndex);
            }
        });
    }

    /**
     * Gives the button the enabled colour only when the other two fields are non-empty and the
     * edited field has at least 6 characters. For example, typing a 3-character old password while
     * both new fields are filled keeps it grey. Only the edited field's length is checked, so a
     * short value in another field does not grey the button.
     */
    private void setTextChangeListener(final DefaultEditText defaultEditText) {
        defaultEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                switch (defaultEditText.getId()) {
                    case R.id.change_pwd_older:
                        newPwd = mNewPwdEt.getText().toString();
                        newPwdConfirm = mConfirmEt.getText().toString();
                        if (TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(newPwdConfirm) || s.length() < 6) {
                            disableBtn();
                        } else {
                            enableBtn();
                        }
                        break;
                    case R.id.change_pwd_newpwd:
                        oldPwd = mOldPwdEt.getText().toString();
                        newPwdConfirm = mConfirmEt.getText().toString();
                        if (TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwdConfirm) || s.length() < 6) {
                            disableBtn();
                        } else {
                            enableBtn();
                        }
                        break;
                    case R.id.change_pwd_newpwd_confirm:
                        oldPwd = mOldPwdEt.getText().toString();
                        newPwd = mNewPwdEt.getText().toString();
                        if (TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwd) || s.length() < 6) {
                            disableBtn();
                        } else {
                            enableBtn();
                        }
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying any field hides an earlier error message, but typing alone never hides
                // it.
                if (TextUtils.isEmpty(defaultEditText.getText().toString())) {
                    mTextViewResult.setVisibility(View.INVISIBLE);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Checks run in a fixed order: old, new and confirm must each be non-empty, then new and
        // confirm must match, then the network must be up. Only the first failing check is
        // reported.
        oldPwd = mOldPwdEt.getText().toString();
        newPwd = mNewPwdEt.getText().toString();
        newPwdConfirm = mConfirmEt.getText().toString();
        if (TextUtils.isEmpty(oldPwd)) {
            CommonToast.showToast(mContext, "请输入旧密码");
        } else if (TextUtils.isEmpty(newPwd)) {
            CommonToast.showToast(mContext, "请输入新密码");
        } else if (TextUtils.isEmpty(newPwdConfirm)) {
            CommonToast.showToast(mContext, "请再次输入新密码");
        } else {
            if (newPwd.equals(newPwdConfirm)) {
                // Network failure returns before showDialog, so no progress dialog is left open.
                if(!NetworkUtils.isNetworkAvailable(mContext)){
                    showResult("网络错误");
                    return;
                }
                // Both callbacks call hideDialog, so the dialog closes whether the update succeeds
                // or fails.
                showDialog();
                new PasswordBiz().updatePassword(new ICallback<String>() {
                    @Override
                    public void onSuccess(String s, int i) {
                        hideDialog();
                        CommonToast.showToast(mContext, "修改密码成功");
                        finish();
                    }

                    @Override
                    public void onFailure(int code, String msg, int id) {
                        hideDialog();
                        // The server code 100021500 means the old password was wrong; any other
                        // failure code shows the generic network message.
                        if(code == 100021500){
                            showResult("旧密码输入错误");
                        }else {
                            showResult("网络错误");
                        }

                    }
                }, oldPwd, newPwd);
            } else {
                showResult("两次密码输入不一致");
            }
        }
    }

    /**
     * Sets the message first, then makes the result line visible, since afterTextChanged may have
     * hidden it.
     */
    private void showResult(String info) {
        mTextViewResult.setText(info);
        mTextViewResult.setVisibility(View.VISIBLE);
    }

    /**
     * Only swaps the background to the blue selector; clickability is unchanged.
     */
    private void enableBtn() {
        mBtnChangePwdSubmit.setBackground(mContext.getResources().getDrawable(R.drawable.btn_blue_selector));
    }

    /**
     * Only paints the subtitle text colour as the background; the button stays clickable.
     */
    private void disableBtn() {
        mBtnChangePwdSubmit.setBackgroundColor(getResources().getColor(R.color.text_color_item_subtitle));
    }

}
