/*
 * Starts user-account requests. Each method wraps the caller's ICallback in a deal object. It
 * passes that deal's success and error listeners, plus the request arguments and id, to the
 * matching UserApi call. The deal then turns the server reply into onSuccess or onFailure on the
 * callback, so results arrive asynchronously and nothing is returned here. Only get and update use
 * specialised deals; the rest use plain BaseDeal, which hands the reply data to the callback
 * unchanged when the server code is 0.
 */
package com.calsalio.clife.business.biz.user;

import com.calsalio.clife.business.biz.BaseBiz;
import com.calsalio.clife.business.deal.BaseDeal;
import com.calsalio.clife.business.deal.UserGetDeal;
import com.calsalio.clife.business.deal.UserSetDeal;
import com.calsalio.clife.model.user.SearchListModel;
import com.calsalio.clife.model.user.UserModel;
import com.calsalio.clife.network.api.user.UserApi;
import com.calsalio.common.callback.ICallback;

import java.io.File;
import java.io.FileInputStream;

/**
 * 用户相关
 */
public class UserBiz extends BaseBiz {

    /**
     * 查询用户详情
     * */
    public void get(ICallback<UserModel> callback,int id){
        // The deal is built first because UserApi takes only its listeners, never the callback
        // itself.
        BaseDeal<UserModel> baseDeal = new UserGetDeal(callback);
        UserApi.get(baseDeal.getmListener(),baseDeal.getmErrorListener(),id);
    }

    /**
     * 更新用户信息
     * */
    public void update(ICallback<String> callback,UserModel userModel,int id){
        // The deal also receives the model being sent, so it has it at hand when the reply
        // arrives.
        BaseDeal<String> baseDeal = new UserSetDeal(callback,userModel);
        UserApi.update(baseDeal.getmListener(),baseDeal.getmErrorListener(),userModel,id);
    }

    /**
     * 设置密码
     * */
    public void setPassword(ICallback<String> callback,String oldPwd,String NewPwd,int id){
        // A plain BaseDeal is used, so the reply string reaches onSuccess as is and errors go
        // through BaseDeal's shared error handling.
        BaseDeal<String> baseDeal = new BaseDeal(callback);
        UserApi.setPassword(baseDeal.getmListener(),baseDeal.getmErrorListener(),oldPwd,NewPwd,id);
    }

    /**
     * 上传头像
     * */
    public void uploadAvatar(ICallback<String> callback,FileInputStream inputStream,String fileName,int id){
        BaseDeal<String> baseDeal = new BaseDeal(callback);
        UserApi.uploadAvatar(baseDeal.getmListener(),baseDeal.getmErrorListener(),inputStream,fileName,id);
    }

    /**
     * 上传头像
     * */
    public void uploadAvatar(ICallback<String> callback,File file,int id){
        // This is the same as the stream overload, except that UserApi receives the File and no
        // separate file name.
        BaseDeal<String> baseDeal = new BaseDeal(callback);
        UserApi.uploadAvatar(baseDeal.getmListener(),baseDeal.getmErrorListener(),file,id);
    }

    /**
     * 根据手机号 邮箱查询用户
     * */
    public void getUserByAccount(ICallback<UserModel> callback,String account,int id){
        BaseDeal<UserModel> baseDeal = new BaseDeal<>(callback);
        UserApi.getUserByAccount(baseDeal.getmListener(),baseDeal.getmErrorListener(),account,id);
    }

    /**
     * 查询联系人
     * */
    public void search(ICallback<SearchListModel> callback,String phoneOrEmail,int id){
        BaseDeal<SearchListModel> baseDeal = new BaseDeal<>(callback);
        UserApi.search(baseDeal.getmListener(),baseDeal.getmErrorListener(),phoneOrEmail,id);
    }
}
