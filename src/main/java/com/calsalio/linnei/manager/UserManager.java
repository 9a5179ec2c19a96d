/*
 * Wraps the login, logout and profile calls and reports their outcomes as UserEvent posts on the
 * EventBus, keyed by the string in the info field. Success events carry the user model where one
 * exists. Failure events carry the server's message and, for login, its code. Screens subscribe to
 * those keys rather than passing callbacks.
 */
package com.calsalio.linnei.manager;

import android.content.Context;

import com.calsalio.clife.business.biz.user.LoginBiz;
import com.calsalio.clife.business.biz.user.UserBiz;
import com.calsalio.clife.model.user.AuthModel;
import com.calsalio.clife.model.user.UserModel;
import com.calsalio.common.callback.ICallback;
import com.calsalio.common.utils.LogUtils;
import com.calsalio.linnei.event.UserEvent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileInputStream;

public class UserManager {
    private static UserManager mUserManager;
    private static Context mContext;

    private UserManager() {
    }

    /**
     * The static context is overwritten on every call, unlike the instance, which is built only
     * once.
     */
    public static UserManager getInstance(Context context) {
        mContext = context;
        if (mUserManager == null) {
            synchronized (UserManager.class) {
                if (mUserManager == null) {
                    mUserManager = new UserManager();
                }
            }
        }
        return mUserManager;
    }

    /**
     * Success posts loginSuccess with no payload. Failure posts loginFailed with the message and
     * code for the screen to show.
     */
    public void login(final String account, String pwd) {
        new LoginBiz().login(new ICallback<AuthModel>() {
            @Override
            public void onSuccess(AuthModel authModel, int id) {
                EventBus.getDefault().post(new UserEvent("loginSuccess"));
                LogUtils.e("登录成功，发出消息");
            }

            @Override
            public void onFailure(int code, String msg, int id) {
                EventBus.getDefault().post(new UserEvent("loginFailed", msg, code));
            }
        }, account, pwd, -1);
    }

    /**
     * Posts logoutSuccess as soon as the logout call returns; there is no failure event.
     */
    public void loginOut() {
        UserBiz.logout();
        EventBus.getDefault().post(new UserEvent("logoutSuccess"));
    }


    /**
     * Sends the whole model as the update. Success posts the same model back, and failure posts
     * the server message.
     */
    public void setPersonInfo(final UserModel userModel) {
        new UserBiz().update(new ICallback<String>() {
            @Override
            public void onSuccess(String s, int id) {
                EventBus.getDefault().post(new UserEvent("setPersonInfoSuccess", userModel));
            }

            @Override
            public void onFailure(int code, String msg, int id) {
                EventBus.getDefault().post(new UserEvent("setPersonInfoFailed", msg));
            }
        }, userModel, -1);
    }

    /**
     * Uploads the avatar from a file. On success the returned string is written into the given
     * model as its avatar and that model is posted. With a null model the upload still runs, but
     * nothing is posted on success.
     */
    public void uploadAvartar(final UserModel userModel, File file) {
        new UserBiz().uploadAvatar(new ICallback<String>() {
            @Override
            public void onSuccess(String s, int id) {
                if (userModel != null) {
                    userModel.setAvatar(s);
                    EventBus.getDefault().post(new UserEvent("uploadAvatarSuccess", userModel));
                }
            }

            @Override
            public void onFailure(int code, String msg, int id) {
                EventBus.getDefault().post(new UserEvent("uploadAvatarFailed", msg));
            }
        }, file, -1);
    }

    /**
     * Works like the file variant but reads the image from an open stream and sends the file name
     * with it.
     */
    public void uploadAvatar(final UserModel userModel, FileInputStream file, String fileName) {
        new UserBiz().uploadAvatar(new ICallback<String>() {
            @Override
            public void onSuccess(String s, int id) {
                if (userModel != null) {
                    userModel.setAvatar(s);
                    EventBus.getDefault().post(new UserEvent("uploadAvatarSuccess", userModel));
                }
            }

            @Override
            public void onFailure(int code, String msg, int id) {
                EventBus.getDefault().post(new UserEvent("uploadAvatarFailed", msg));
            }
        }, file, fileName, -1);
    }

    /**
     * Looks up a user by account only. Success posts the found model, and failure posts the
     * message.
     */
    public void getUserByAccount(String account, String deviceId) {
        new UserBiz().getUserByAccount(new ICallback<UserModel>() {
            @Override
            public void onSuccess(UserModel userModel, int id) {
                EventBus.getDefault().post(new UserEvent("getUserByAccountSuccess", userModel));
            }

            @Override
            public void onFailure(int code, String msg, int id) {
                EventBus.getDefault().post(new UserEvent("getUserByAccountFailed", msg));
            }
        }, account, -1);
    }
}
